/*
 * Sends three product requests as POSTs through HttpRequest and routes each result to the view:
 * like and favourite pass the server's reply string straight on, while detail parses the reply
 * into a bean and hands the view a JSON string. Each request is bound to mLifecycleOwner, and each
 * error is shown as a toast of the exception message. Only the detail request drives the loading
 * indicator.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.beans.PopularizeDetailResponseBean;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;

/**
 * 推广商品详情：详情、点赞、收藏/取消收藏
 */
public class PopularizeDetailPresenter extends BasePresenter<PopularizeDetailContract.View> implements PopularizeDetailContract.Presenter {

    /**
     * Package-private, so only classes in this package can create the presenter; the owner goes to
     * BasePresenter, and the requests below bind to mLifecycleOwner.
     */
    PopularizeDetailPresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 点赞，服务器返回的提示语原样交给界面
     */
    @Override
    public void requestLike(String memberCode, String promotionCode) {
        HttpRequest.post("savePromotionLike")
                .params("memberCode", memberCode)
                .params("promotionCode", promotionCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // The reply string is passed on unchanged; nothing here inspects it.
                        getView().showLike(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Errors go only to a toast, and the view gets no call, so any state it
                        // set before the request stays as it was.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 收藏/取消收藏：同一个接口，收藏时服务器回 "保存成功"，取消时回其他提示
     */
    @Override
    public void requestStar(String memberCode, String promotionCode) {
        // Each call flips the favourite state on the server, so the view learns which way it went
        // only from the reply text passed to showStar.
        HttpRequest.post("savePromotionCollect")
                .params("memberCode", memberCode)
                .params("promotionCode", promotionCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        getView().showStar(result);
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

    /**
     * 商品详情，解析后再转回 JSON 交给界面（界面自己解析）
     */
    @Override
    public void requestDetail(String code) {
        // Unlike the other two requests, this one passes the bean class to execute, so onSuccess
        // receives a parsed PopularizeDetailResponseBean instead of a raw string.
        HttpRequest.post("queryPromotionDetail")
                .params("promotionCode", code)
                .bindLifecycle(mLifecycleOwner)
                .execute(PopularizeDetailResponseBean.class, new SimpleHttpCallBack<PopularizeDetailResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(PopularizeDetailResponseBean bean) {
                        super.onSuccess(bean);
                        // fastjson turns the parsed bean back into a JSON string, so the view
                        // receives text and never holds the bean itself.
                        getView().getDetail(JSON.toJSONString(bean));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // hideLoading is called here as well as in onCompleted, so the indicator
                        // is dismissed on failure even if onCompleted does not follow an error; a
                        // second hide must be harmless.
                        getView().hideLoading();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On success this is the only place the indicator is hidden.
                        getView().hideLoading();
                    }
                });
    }
}
