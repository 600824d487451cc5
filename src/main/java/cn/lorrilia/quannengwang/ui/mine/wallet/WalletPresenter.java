/*
 * Loads the wallet owner's profile for the wallet screen. queryUserInfo posts the member code to
 * the queryMember interface, binds the request to the owner's lifecycle and parses the reply as
 * UserBean elements. Only the list form of onSuccess adds behaviour, passing the first user to the
 * view. The other overrides just defer to SimpleHttpCallBack.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.UserBean;

import java.util.ArrayList;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter{

    /**
     * The owner passed here is the lifecycle each request binds to through mLifecycleOwner.
     */
    WalletPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void queryUserInfo(String memberCode) {
        HttpRequest.post("queryMember")
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(UserBean data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> data) {
                        super.onSuccess(data);
                        // Shows the first user in the returned list as the profile.
                        getView().showUserInfo(data.get(0));
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<UserBean> data) {
                        super.onSuccess(data);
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
