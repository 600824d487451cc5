/*
 * Fetches banner pictures of type "1" and hands them to a FansContract view. requestXBanner posts
 * queryAppPicture, bound to the lifecycle owner given to the constructor, and asks for an array of
 * PicListBean. When the list arrives, it is passed to showBanner after the base handling. The
 * single-object and paged overrides, onError and onCompleted only call SimpleHttpCallBack, so
 * errors show nothing of their own.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.ArrayList;

public class FansPresenter extends BasePresenter<FansContract.View> implements FansContract.Presenter {

    /**
     * @param lifecycleOwner 可使用{this}，{Fragment}，{Activity}等
     */
    FansPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestXBanner() {
        HttpRequest.post("queryAppPicture")
                .params("picType", "1")
                .bindLifecycle(mLifecycleOwner)
                .executeArray(PicListBean.class, new SimpleHttpCallBack<PicListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PicListBean object) {
                        super.onSuccess(object);
                    }

                    @Override
                    public void onSuccess(ArrayList<PicListBean> object) {
                        // The base handling runs first, then the view gets the list.
                        super.onSuccess(object);
                        //获取到数据，显示到 view
                        getView().showBanner(object);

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
