/*
 * Issues the three registration requests, each bound to the owner's lifecycle: sendMessage for the
 * SMS code, saveAppUser with the phone, hashed password and code, and checkPhone for availability.
 * sendCode and doRegister show loading on start, hide it in onError and onCompleted, and report
 * errors as toasts. checkPhoneRegister shows no indicator and turns success into true and an error
 * into false. Each reply is received as a String and never read; only whether the call succeeded
 * reaches the view.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private static final String TAG = "RegisterPresenter";

    /**
     * Package-private; RegisterActivity creates it with itself as the lifecycle owner.
     */
    RegisterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void sendCode(String phoneNum) {
        // On success the view is only told to start its countdown; the reply text is not
        // inspected.
        HttpRequest.post("sendMessage")
                .params("phone", phoneNum).bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // This triggers the 60-second countdown in RegisterActivity.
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
    public void doRegister(int type, String phoneNum, String password, String code) {
        // The password arrives here already hashed by RegisterActivity and is posted as given.
        HttpRequest.post("saveAppUser")
                .params("phone", phoneNum)
                .params("password", password)
                .params("validateCode", code)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // These Log.d calls trace the order in which this request's callbacks
                        // fire.
                        Log.d(TAG, "onStart: ");
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.d(TAG, "onSuccess: ");
                        // The view finishes itself and opens LoginActivity on this call.
                        getView().registerComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Log.d(TAG, "onError: ");
                        getView().hideLoading();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Log.d(TAG, "onCompleted: ");
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void checkPhoneRegister(String phoneNum) {
        // Availability comes from the outcome alone: onSuccess means the number can be registered,
        // and any ApiException means it cannot.
        HttpRequest.post("checkPhone")
                .params("phone", phoneNum).bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().checkPhoneRegisterComplete(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                        // No loading is shown for this check, so nothing needs hiding here.
                        getView().checkPhoneRegisterComplete(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
