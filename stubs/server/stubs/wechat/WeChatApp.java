// Stand-in that plays the WeChat app's part (sign-in and payment) for this app under Robolectric.
// WeChat itself is not rebuilt: the real WeChat OpenSDK (com.tencent.mm.opensdk) stays in the app,
// and the backend stand-in answers the two WeChat web calls (sns/oauth2/access_token, sns/userinfo).
// This class replaces only the WeChat app on the phone: it builds, with the SDK's own classes
// (MMessageActV2 and BaseResp.toBundle), the Intent the WeChat app sends back after a SendAuth.Req
// or a PayReq, and starts the app's wxapi entry activity with it.
package stubs.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import cn.lorrilia.quannengwang.wxapi.WXEntryActivity;
import cn.lorrilia.quannengwang.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;

/**
 * The WeChat app's side of sign-in and payment.
 * <ul>
 * <li>{@link #authorize(Context, String)}: the user confirms (code given) or refuses (code null,
 * errCode ERR_AUTH_DENIED) the sign-in; WXEntryActivity receives a SendAuth.Resp.</li>
 * <li>{@link #pay(Context, String)}: the payment result; always unpaid (errCode -2, user
 * cancelled). WXPayEntryActivity receives a PayResp carrying the PayReq's extData.</li>
 * <li>{@link #payAs(Context, String, int)}: TEST ONLY, any errCode (0 = paid).</li>
 * </ul>
 * Each method starts the entry activity with Robolectric (create, start, resume) and returns it.
 * The intents are not queued on the application: nothing else sees them.
 */
public final class WeChatApp {

    /** Package name the WeChat app sends from. */
    public static final String WECHAT_PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    private WeChatApp() {
    }

    /**
     * Sign-in result for the app's WXEntryActivity.
     *
     * @param ctx  any context of the app (the application is fine)
     * @param code the authorization code the user's consent yields; null means the user refused
     *             (SendAuth.Resp with errCode ERR_AUTH_DENIED and no code)
     * @return the started WXEntryActivity
     */
    public static WXEntryActivity authorize(Context ctx, String code) {
        return Robolectric.buildActivity(WXEntryActivity.class, authIntent(ctx, code)).setup().get();
    }

    /**
     * Payment result for the app's WXPayEntryActivity. Always unpaid: errCode -2 (ERR_USER_CANCEL).
     *
     * @param extData the extData of the PayReq the app sent (utils/PayType: goupvip, fansCode, ...)
     * @return the started WXPayEntryActivity
     */
    public static WXPayEntryActivity pay(Context ctx, String extData) {
        return payAs(ctx, extData, BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /**
     * TEST ONLY. Payment result with any errCode; errCode 0 (ERR_OK) makes the payment succeed.
     * Only test code may call this (the launcher and the stand-ins never do): a real payment can
     * only succeed inside the WeChat app.
     */
    public static WXPayEntryActivity payAs(Context ctx, String extData, int errCode) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, payIntent(ctx, extData, errCode)).setup().get();
    }

    /** The Intent the WeChat app sends to WXEntryActivity after a SendAuth.Req (see authorize). */
    public static Intent authIntent(Context ctx, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        if (code == null) {
            resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            resp.errStr = "auth denied";
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = code;
        }
        return build(ctx, resp, WXEntryActivity.class.getName());
    }

    /** The Intent the WeChat app sends to WXPayEntryActivity after a PayReq (see payAs). */
    public static Intent payIntent(Context ctx, String extData, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        return build(ctx, resp, WXPayEntryActivity.class.getName());
    }

    /**
     * Builds the message with the SDK's own channel: MMessageActV2.send writes the resp bundle and
     * the _mmessage_* extras (content, sdkVersion, appPackage, checksum). It is sent from a context
     * that names itself com.tencent.mm and keeps the Intent instead of starting it.
     */
    private static Intent build(Context ctx, BaseResp resp, String entryClass) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // the token the SDK's handleIntent looks for on messages from WeChat
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ctx.getPackageName();
        args.targetClassName = entryClass;
        args.bundle = bundle;
        // launch mode 0: the channel starts the Intent through the context (not a PendingIntent),
        // so the sender below can keep it
        args.launchMode = 0;

        WeChatContext wechat = new WeChatContext(ctx.getApplicationContext());
        if (!MMessageActV2.send(wechat, args) || wechat.sent == null) {
            throw new IllegalStateException("WeChat SDK did not build the message for " + entryClass);
        }
        return wechat.sent;
    }

    /** The WeChat app's context: its package name, and it keeps what it would start. */
    private static final class WeChatContext extends ContextWrapper {
        Intent sent;

        WeChatContext(Context base) {
            super(base);
        }

        @Override
        public String getPackageName() {
            return WECHAT_PACKAGE;
        }

        @Override
        public void startActivity(Intent intent) {
            sent = intent;
        }

        @Override
        public void startActivity(Intent intent, Bundle options) {
            sent = intent;
        }
    }
}
