/*
 * Issues the two network calls behind the member entry list, both bound to the lifecycle owner
 * given to the constructor. requestCarList posts queryMemberCoffee for one member code and hands
 * the parsed PopularCarMsgBean to the view's showCarList. deleteThis posts the DeteleListBean to
 * deleteMemberCoffee as the request parameters. On success it shows the returned message and calls
 * showMsg so the view can reload.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.DeteleListBean;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class PopularCarListPresenter  extends BasePresenter<PopularCarListContract.View> implements PopularCarListContract.Presenter{

    PopularCarListPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    @Override
    public void requestCarList(String code) {
        // status is always sent as "0" alongside the member code, so callers choose only the code.
        HttpRequest.post("queryMemberCoffee")
                .params("memberCode", code)
                .params("status", "0")
                .bindLifecycle(mLifecycleOwner)
                .execute(PopularCarMsgBean.class, new SimpleHttpCallBack<PopularCarMsgBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PopularCarMsgBean bean) {
                        super.onSuccess(bean);
                        // Only the single-bean overload forwards data, which matches the execute
                        // call given PopularCarMsgBean.class; the list and paged overloads do
                        // nothing beyond the base class.
                        getView().showCarList(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<PopularCarMsgBean> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<PopularCarMsgBean> result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error message is shown to the user as a toast, and the view itself
                        // is not told.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void deleteThis(DeteleListBean bean) {
        // The bean's contents become the request parameters, so its id list decides what is
        // deleted. No result class is passed and the callback is typed String, so success arrives
        // as a message string.
        HttpRequest.post("deleteMemberCoffee")
                .params(bean)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // The returned string is toasted before the view reloads.
                        ToastUtils.show(msg);
                        getView().showMsg();
                    }

                    @Override
                    public void onSuccess(ArrayList<String> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<String> result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed delete is left to the base callback: there is no toast and no
                        // reload here, so the list stays as it was.
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
