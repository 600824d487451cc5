/*
 * Fetches a member's car data for the popular-man screen. requestCarList posts queryMemberCoffee
 * with the member code and a fixed status of "0", bound to the presenter's lifecycle owner. The
 * reply is parsed as a single PopularCarMsgBean, and only the single-object success callback
 * forwards it to the view's showCarList. On error a toast shows the exception's message. The other
 * callbacks only call their super methods.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

/**
 * @desc 大咖 presenter
 */
public class PopularManPresenter extends BasePresenter<PopularManContract.View> implements PopularManContract.Presenter {
	PopularManPresenter(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

    @Override
    public void requestCarList(String memberCode) {
        HttpRequest.post("queryMemberCoffee")
                .params("memberCode", memberCode)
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
                        // The bean is handed to the view unchanged, without any check.
                        getView().showCarList(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<PopularCarMsgBean> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<PopularCarMsgBean> bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Failures reach the user only through this toast; showCarList is not
                        // called.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
