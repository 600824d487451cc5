/*
 * Sends the bind-phone sign-up requests and passes their results to the view. doRegister posts the
 * phone, password, SMS code and WeChat profile fields to "saveAppUser" and hands the returned
 * UserBean to registerComplete. sendCode posts to "sendMessage" and checkPhoneRegister posts to
 * "checkPhone". Every request is tied to the lifecycle owner given to the constructor. The two
 * requests that show a loading indicator hide it in both onError and onCompleted.
 * checkPhoneRegister shows no indicator and reports only true or false.
 */
package cn.lorrilia.quannengwang.ui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.model.UserBean;

import com.hjq.toast.ToastUtils;

/**
 * 微信资料 + 手机号 + 密码注册，成功后直接返回用户（登录）
 */
public class BindPhoneNumPresenter extends BasePresenter<BindPhoneNumContract.View> implements BindPhoneNumContract.Presenter {

    /**
     * Package-private, so only code in this package can create it; the owner passed to the base
     * class is read back as mLifecycleOwner in bindLifecycle.
     */
    BindPhoneNumPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void doRegister(String phone, String password, String code, String unionid, String nickname, String sex, String headimgurl) {
        // The seven arguments go out as form params under the server's key names; "validateCode"
        // carries the SMS code the user received after sendCode.
        HttpRequest.post("saveAppUser")
                .params("phone", phone)
                .params("password", password)
                .params("validateCode", code)
                .params("unionid", unionid)
                .params("nickname", nickname)
                .params("sex", sex)
                .params("headimgurl", headimgurl)
                .bindLifecycle(mLifecycleOwner)
                .execute(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    // The loading indicator is raised before the request leaves.
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        super.onSuccess(userBean);
                        // The response is parsed straight into a UserBean, so the view receives
                        // the user without a second login request; the indicator is left for
                        // onCompleted to hide.
                        getView().registerComplete(userBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The indicator is hidden here as well as in onCompleted, so it is cleared
                        // on the failure path whether or not onCompleted follows.
                        getView().hideLoading();
                        // Shows the server's or network error text as a toast.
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
        // Only the phone number is sent. The response body is ignored, and success is signalled
        // through sendCodeComplete alone.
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
                        getView().sendCodeComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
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
    public void checkPhoneRegister(String phone) {
        // No onStart override, so the check runs without a loading indicator.
        HttpRequest.post("checkPhone")
                .params("phone", phone).bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The view receives only a boolean: true when the request succeeds and
                        // false from onError. The error text is not shown for this request.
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
