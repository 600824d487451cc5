/*
 * Requests the task-center banner pictures by posting "querySystemPicture" with picType
 * "taskSwip". The request is tied to the owner's lifecycle and parsed as an array of PicListBean.
 * Only the list form of onSuccess passes data on, to the view's showBanner. The other callbacks
 * only defer to the base callback.
 */
package cn.lorrilia.quannengwang.ui.task;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.ArrayList;

public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View> implements TaskCenterContract.Presenter {
    TaskCenterPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void requestXBanner() {
        // bindLifecycle ties the request to mLifecycleOwner, the fragment that created this
        // presenter.
        HttpRequest.post("querySystemPicture")
                .params("picType", "taskSwip")
                .bindLifecycle(mLifecycleOwner)
                .executeArray(PicListBean.class, new SimpleHttpCallBack<PicListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PicListBean data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<PicListBean> result) {
                        super.onSuccess(result);
                        getView().showBanner(result);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<PicListBean> page) {
                        super.onSuccess(page);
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
