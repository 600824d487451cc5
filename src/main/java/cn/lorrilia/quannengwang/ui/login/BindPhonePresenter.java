/*
 * Runs the WeChat-user bind-phone flow and reports each outcome to the view. doRegister posts a
 * numeric type, the phone, openId, SMS code, WeChat nickname and avatar URL, and an invite code to
 * "saveAppUser". sendCode and checkPhoneRegister post to "sendMessage" and "checkPhone". All
 * requests are bound to the constructor's lifecycle owner. The loading indicator is shown on start
 * and hidden on both error and completion, except in the phone check, which reports only true or
 * false.
 */
package cn.lorrilia.quannengwang.ui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

/**
 * 微信用户绑定手机号：验证码、手机号检查、注册（带 openId 和微信资料）
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    /**
     * Package-private; the owner is kept by the base class and used to bind each request's
     * lifecycle.
     */
    BindPhonePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void doRegister(int type, String phone, String openid, String code, String nickname, String headimgurl, String inviteCode) {
        // type is sent as its decimal string, for example 2 becomes "2". inviteCode and the WeChat
        // fields are passed through unchanged.
        HttpRequest.post("saveAppUser")
                .params("type", String.valueOf(type))
                .params("phone", phone)
                .params("openId", openid)
                .params("validateCode", code)
                .params("nickname", nickname)
                .params("headimgurl", headimgurl)
                .params("inviteCode", inviteCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    // Puts up the loading indicator before the request is sent.
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The response body is read as a String and discarded. Unlike the password
                        // variant, the view gets no user object here, only the completion call.
                        getView().registerComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Hides the indicator on failure, whether or not onCompleted also runs;
                        // the error message is toasted next.
                        getView().hideLoading();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        // Sends the phone number so the server can deliver the SMS code that doRegister later
        // sends as "validateCode".
        HttpRequest.post("sendMessage")
                .params("phone", phone).bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only tells the view that the send succeeded; the returned string is not
                        // used.
                        getView().sendCodeComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        getView().hideLoading();
                        // Failure text is toasted, and sendCodeComplete is not called on this
                        // path.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void checkPhoneRegister(String phone) {
        // Runs silently: no onStart override, so no loading indicator is shown for the phone
        // check.
        HttpRequest.post("checkPhone")
                .params("phone", phone).bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Success maps to true and any ApiException maps to false, so the error
                        // message never reaches the user here.
                        getView().checkPhoneRegisterComplete(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        getView().checkPhoneRegisterComplete(false);
                    }
                });
    }
}
