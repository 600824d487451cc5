/*
 * Runs the two network calls behind RechargeContract.Presenter and reports each parsed WxPayBean
 * to the view. requestOrderNum posts to saveMemberPayInfo and calls showOrderNum. requestWxPayData
 * posts to wechantMemberRecharge and calls showWxPayData, which the activity turns into a WeChat
 * pay request. Both calls bind to the lifecycle owner given at construction, and both show the
 * error message as a toast on failure.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.WxPayBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {
    /**
     * The lifecycle owner, the activity in this package, is passed to bindLifecycle on each
     * request.
     */
    RechargePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void requestOrderNum(String memberCode,String payType) {
        // The reply is parsed as a single WxPayBean; only the single-object onSuccess passes it
        // on.
        HttpRequest.post("saveMemberPayInfo")
                .params("memberCode", memberCode)
                .params("payType","payType")
                .params("price","0.01")
                .bindLifecycle(mLifecycleOwner)
                .execute(WxPayBean.class, new SimpleHttpCallBack<WxPayBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(WxPayBean data) {
                        super.onSuccess(data);
                        // The view reads the order number from this bean and goes on to call
                        // requestWxPayData.
                        getView().showOrderNum(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<WxPayBean> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<WxPayBean> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // On failure only the message is shown; the view is not called, so no
                        // later payment step runs.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void requestWxPayData(String appid, String openId, String orderNumber) {
        // Sends the app id, openId and order number; the reply carries the prepay id, nonce,
        // timestamp and signature that weChatPay reads.
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", appid)
                .params("openId",openId)
                .params("orderNumber",orderNumber)
                .bindLifecycle(mLifecycleOwner)
                .execute(WxPayBean.class, new SimpleHttpCallBack<WxPayBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(WxPayBean data) {
                        super.onSuccess(data);
                        // The view builds and sends the WeChat PayReq from this bean.
                        getView().showWxPayData(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<WxPayBean> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<WxPayBean> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

}
