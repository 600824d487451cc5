/*
 * Posts the phone and password to queryAppUser, bound to the owner's lifecycle, and drives the
 * view's loading indicator around the request. A parsed UserBean goes to doLoginFinish, and an
 * error is shown as a toast with its message.
 */
package cn.lorrilia.quannengwang.ui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.model.UserBean;

import com.hjq.toast.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Package-private; LoginActivity creates it with itself as the lifecycle owner.
     */
    LoginPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void doLogin(String phone, String password) {
        HttpRequest.post("queryAppUser")
                .params("phone", phone)
                .params("password", password)
                .bindLifecycle(mLifecycleOwner)
                .execute(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading is shown as the request starts; onError and onCompleted each
                        // hide it.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        super.onSuccess(userBean);
                        getView().doLoginFinish(userBean);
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
}
