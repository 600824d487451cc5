package cn.lorrilia.quannengwang.ui.task;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.TaskDetailBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

/**
 * Sends the task-detail requests and routes their results to the attached view. Each method posts
 * to a named endpoint with string parameters and ties the request to the lifecycle owner given at
 * construction. It then reacts in an anonymous SimpleHttpCallBack. On success only the overload
 * matching the call style does work: the list one for executeArray, the String one for execute.
 * Every error shows the exception message as a toast and leaves the view untouched.
 */
public class TaskItemDetailPresenter extends BasePresenter<TaskItemDetailContract.View> implements TaskItemDetailContract.Presenter {

    /**
     * Package-private, so the screen in this package creates it; the owner is stored by the base
     * class as mLifecycleOwner.
     */
    TaskItemDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestDetail(String taskCode, String keyWords) {

        // The request carries taskCode as its one parameter, and executeArray makes the response
        // arrive in the ArrayList overload below.
        HttpRequest.post("queryTaskDetail")
                .params("taskCode", taskCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TaskDetailBean.class, new SimpleHttpCallBack<TaskDetailBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {
                        super.onSuccess(taskDetailBean);

                    }

                    @Override
                    public void onSuccess(ArrayList<TaskDetailBean> taskBeans) {
                        super.onSuccess(taskBeans);
                        // Shows just the first entry; an empty response leaves the view unchanged.
                        if (!taskBeans.isEmpty()) {
                            getView().showTaskDetail(taskBeans.get(0));
                        }

                    }

                    @Override
                    public void onSuccess(ResultPageListBean<TaskDetailBean> page) {
                        super.onSuccess(page);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error text comes straight from the ApiException message, and no view
                        // method is called.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void postTask(String memberCode, String taskCode, String mediaCode) {
        // Saves an order linking member, task and media; plain execute means the result arrives in
        // the String overload.
        HttpRequest.post("saveOrder")
                .params("taskCode", taskCode)
                .params("memberCode", memberCode)
                .params("mediaCode", mediaCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // Closing the page happens only on success; a failed save keeps the page
                        // open with a toast, so the user can retry.
                        getView().finishThisPage();

                    }

                    @Override
                    public void onSuccess(ArrayList<String> list) {
                        super.onSuccess(list);

                    }

                    @Override
                    public void onSuccess(ResultPageListBean<String> page) {
                        super.onSuccess(page);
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

    @Override
    public void getMemberType(String memberCode) {
        // Loads the media entries for one member; executeArray delivers them to the list overload.
        HttpRequest.post("queryMemberMedia")
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(MediaBean.class, new SimpleHttpCallBack<MediaBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(MediaBean media) {
                        super.onSuccess(media);

                    }

                    @Override
                    public void onSuccess(ArrayList<MediaBean> mediaList) {
                        super.onSuccess(mediaList);
                        // The whole list goes to the view unfiltered, an empty list included,
                        // unlike requestDetail, which skips empty results.
                        getView().showMedia(mediaList);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<MediaBean> page) {
                        super.onSuccess(page);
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
