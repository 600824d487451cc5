/*
 * Fetches the member-privilege picture for the activity. requestImg posts querySystemPicture with
 * the given picType, bound to the lifecycle owner passed in the constructor. It asks for the reply
 * as an array of MemberPrivilegBean. Among the callbacks, only the list overload does anything
 * beyond calling super: it gives the first bean to the view's showPic.
 */
package cn.lorrilia.quannengwang.ui.mine;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.MemberPrivilegBean;

import java.util.ArrayList;

public class MemberPrivilegPresenter extends BasePresenter<MemberPrivilegContract.View> implements MemberPrivilegContract.Presenter {
    MemberPrivilegPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void requestImg(String picType) {
        HttpRequest.post("querySystemPicture")
                .params("picType", picType)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(MemberPrivilegBean.class, new SimpleHttpCallBack<MemberPrivilegBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(MemberPrivilegBean result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onSuccess(ArrayList<MemberPrivilegBean> list) {
                        super.onSuccess(list);
                        // A null or empty list leaves the view as it was. With several pictures,
                        // only the one at index 0 is shown, and the rest are ignored.
                        if (list != null && !list.isEmpty()) {
                            getView().showPic(list.get(0));
                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<MemberPrivilegBean> resultPageListBean) {
                        super.onSuccess(resultPageListBean);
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
