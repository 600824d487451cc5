/*
 * WeChat's answer to a login request arrives here and becomes either a stored profile or a failure
 * signal. onCreate and onNewIntent pass the intent to IWXAPI, which calls back onResp. A
 * successful auth response hands its one-time code to requestUserInfo. That method chains two
 * blocking HTTP calls inside one Observable, first code to token and openid, then token to
 * profile. On success the raw JSON is saved and a parsed WxUserInfo is posted. Refusal, cancel, an
 * unknown intent and network or parse errors all go through loginFailed, and each outcome then
 * finishes the activity.
 */
package cn.lorrilia.quannengwang.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.EventManager;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.event.WxLoginFailedEvent;
import cn.lorrilia.quannengwang.utils.AppConstant;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录回调：微信把 SendAuth.Resp 交到这里。
 * 用 code 换 access_token 和 openid，再取用户资料；资料 JSON 存到 Constans.userresult，
 * 并通过 EventManager 发给 MainActivity / LoginActivity（它们再查 queryMemberRegister）。
 * 拒绝、取消或失败时发 WxLoginFailedEvent。
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate. onNewIntent reuses it when the same instance receives a later callback.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, true);
        // false means no callback was dispatched. Without this branch the screen would stay open
        // with no result.
        if (!api.handleIntent(getIntent(), this)) {
            loginFailed("微信登录失败");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest callback instead of the one that first
        // started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            loginFailed("微信登录失败");
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled. The screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses are handled. Any other type closes without raising a login failure.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                requestUserInfo(((SendAuth.Resp) resp).code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                loginFailed("已取消微信登录");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                loginFailed("已拒绝微信授权");
                break;
            default:
                loginFailed("微信登录失败");
                break;
        }
    }

    /**
     * code -> access_token + openid -> 用户资料，在 io 线程请求
     */
    private void requestUserInfo(String code) {
        String baseUrl = getString(R.string.wx_api_url);
        // The token call and the profile call run in sequence. Any exception thrown in this block
        // becomes the observer's error, and the profile call is never made.
        Observable.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient();
            HttpUrl tokenUrl = HttpUrl.get(baseUrl + "sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", AppConstant.WX_APP_ID)
                    .addQueryParameter("secret", AppConstant.WX_SECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            JSONObject token = JSON.parseObject(get(client, tokenUrl));
            // parseObject can yield null, for example for an empty body. Both values are then null
            // and the check below throws.
            String accessToken = token == null ? null : token.getString("access_token");
            String openid = token == null ? null : token.getString("openid");
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openid)) {
                // An error reply carries errmsg instead of access_token, and that text becomes the
                // exception message.
                throw new IOException(token == null ? "access_token 为空" : token.getString("errmsg"));
            }
            HttpUrl infoUrl = HttpUrl.get(baseUrl + "sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", accessToken)
                    .addQueryParameter("openid", openid)
                    .build();
            String userInfo = get(client, infoUrl);
            // The profile is parsed only to check that it has an openid. The raw string is what
            // gets returned and stored.
            WxUserInfo info = JSON.parseObject(userInfo, WxUserInfo.class);
            if (info == null || TextUtils.isEmpty(info.getOpenid())) {
                throw new IOException("未能获取微信用户信息");
            }
            return userInfo;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String userInfo) {
                        // The profile is saved under Constans.userresult before the event is
                        // posted.
                        SharedUserInfo.getInstance().setShared(WXEntryActivity.this, Constans.userresult, userInfo);
                        WxUserInfo wxUserInfo = JSON.parseObject(userInfo, WxUserInfo.class);
                        EventManager.postEvent(wxUserInfo);
                        // The activity closes only after the profile is saved and posted.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The exception's own message is not shown. The user sees the same generic
                        // text as for other failures.
                        loginFailed("微信登录失败");
                    }
                });
    }

    /**
     * This call is blocking and is used only inside the callable above. A non-2xx status or a
     * missing body throws an IOException such as "HTTP 500". try-with-resources closes the
     * response on both paths.
     */
    private static String get(OkHttpClient client, HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /**
     * LoginActivity 收到 WxLoginFailedEvent 会提示并关闭加载框；没人接收时这里自己提示
     */
    private void loginFailed(String msg) {
        // If some screen is subscribed, it gets the event and this screen shows no toast.
        // Otherwise the message is shown here.
        if (EventBus.getDefault().hasSubscriberForEvent(WxLoginFailedEvent.class)) {
            EventBus.getDefault().post(new WxLoginFailedEvent());
        } else {
            ToastUtils.show(msg);
        }
        finish();
    }
}
