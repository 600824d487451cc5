/*
 * Fetches the banner pictures for the promotion screen: requestXBanner posts queryAppPicture with
 * picType "2", binds the request to the presenter's lifecycle owner and asks for an array of
 * PicListBean. Only the list form of onSuccess passes data on, handing the whole list to the
 * view's showBanner. Every other callback just defers to SimpleHttpCallBack.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.ArrayList;

public class PopularizePresenter extends BasePresenter<PopularizeContract.View> implements PopularizeContract.Presenter {


    /**
     * Hands the lifecycle owner to BasePresenter, which exposes it as mLifecycleOwner for the
     * request binding below.
     */
    PopularizePresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    @Override
    public void requestXBanner() {
        HttpRequest.post("queryAppPicture")
                .params("picType", "2")
                .bindLifecycle(mLifecycleOwner)
                .executeArray(PicListBean.class, new SimpleHttpCallBack<PicListBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PicListBean bean) {
                        super.onSuccess(bean);
                    }

                    // executeArray delivers its result through this overload, so the single-bean
                    // and paged overloads forward nothing to the view.
                    @Override
                    public void onSuccess(ArrayList<PicListBean> picListBeans) {
                        super.onSuccess(picListBeans);
                        // Passes the list exactly as received, without filtering, so an empty list
                        // still reaches showBanner.
                        getView().showBanner(picListBeans);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<PicListBean> result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
