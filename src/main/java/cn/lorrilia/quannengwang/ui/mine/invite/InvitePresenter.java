/*
 * Fetches the member records for the invite screen with a queryMember POST and passes the parsed
 * list to the view.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.UserBean;

import java.util.ArrayList;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {

    InvitePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestData(String memberCode) {
        // The request is bound to the lifecycle owner given to the constructor and parsed as an
        // array of UserBean. Of the callbacks below, only the ArrayList overload reaches the view;
        // the others only call the base behaviour.
        HttpRequest.post("queryMember")
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(UserBean.class, new SimpleHttpCallBack<UserBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        super.onSuccess(userBean);

                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> data) {
                        super.onSuccess(data);
                        // The whole list is handed over. The view shows only its first element and
                        // treats an empty list as nothing to show.
                        getView().showUserInfo(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<UserBean> datas) {
                        super.onSuccess(datas);

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors go only to the base callback. showUserInfo is not called, so the
                        // screen keeps its previous contents.
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                });
    }

}
