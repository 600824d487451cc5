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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import cn.lorrilia.quannengwang.wxapi.WXEntryActivity;
import cn.lorrilia.quannengwang.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat app's side of sign-in and payment.
 * <ul>
 * <li>{@link #install(Context)}: WeChat is on the phone (the SDK's isWXAppInstalled is true).</li>
 * <li>{@link #authorize(Context, String)}: the user confirms (code given) or refuses (code null,
 * errCode ERR_AUTH_DENIED) the sign-in; WXEntryActivity receives a SendAuth.Resp.</li>
 * <li>{@link #pay(Context, String)}: the payment result; always unpaid (errCode -2, user
 * cancelled). WXPayEntryActivity receives a PayResp carrying the PayReq's extData. Nothing here
 * answers paid: a real payment only succeeds inside the WeChat app.</li>
 * </ul>
 * Each method starts the entry activity with Robolectric (create, start, resume) and returns it.
 * The intents are not queued on the application: nothing else sees them.
 */
public final class WeChatApp {

    /** Package name the WeChat app sends from. */
    public static final String WECHAT_PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    /** The WeChat app's signing certificate, the one the SDK's signature check accepts (WXApiImplComm). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private WeChatApp() {
    }

    /**
     * Puts the WeChat app on the phone: a package com.tencent.mm signed with WeChat's certificate,
     * naming the activity that takes payments in its meta-data (the SDK reads it before it sends a
     * PayReq), so the SDK's isWXAppInstalled and sendReq see it. Requests the app sends go to it as Intents
     * to com.tencent.mm that nothing runs; the user's answer comes from authorize / pay.
     */
    public static void install(Context ctx) {
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT_PACKAGE;
        info.versionName = "8.0.0";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WECHAT_PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                WECHAT_PACKAGE + ".pay.PayEntryActivity");
        shadowOf(ctx.getPackageManager()).installPackage(info);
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
        return Robolectric.buildActivity(WXPayEntryActivity.class, payIntent(ctx, extData)).setup().get();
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

    /** The Intent the WeChat app sends to WXPayEntryActivity after a PayReq: unpaid (see pay). */
    private static Intent payIntent(Context ctx, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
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
