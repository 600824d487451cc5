/*
 * Loads the "mine" page in a fixed chain: unread message count, then user info, then media status.
 * Each request starts the next from its callbacks. The page's refresh state is settled at the end.
 * requestData starts only the first step. The count step moves on from both onError and
 * onCompleted. The user-info step moves on from onCompleted. The media step reports
 * refreshFinish(true) on completion. The user-info and media steps report refreshFinish(false) and
 * a toast when they fail.
 */
package cn.lorrilia.quannengwang.ui.mine;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.MessageBean;
import cn.lorrilia.quannengwang.model.UserBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

/**
 * 我的：未读消息数、用户信息、媒体认证状态。
 * 依次请求：菜单在 showUserInfo 里建立并读取消息数，所以消息数要先到。
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Package-private; the owner is used by every request in the chain through bindLifecycle.
     */
    MinePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void requestData(String memberCode) {
        // Only the first request starts here. The user-info and media requests are started by the
        // callbacks below.
        requestMsgLength(memberCode);
    }

    /**
     * 未读消息数（状态不是 "1" 的消息），失败时不改角标，继续取用户信息
     */
    private void requestMsgLength(String memberCode) {
        HttpRequest.post("queryMemberMsgPage")
                .params("memberCode", memberCode)
                .params("currPage", "1")
                .bindLifecycle(mLifecycleOwner)
                .executePage(MessageBean.class, new SimpleHttpCallBack<MessageBean>() {
                    @Override
                    public void onSuccess(ResultPageListBean<MessageBean> page) {
                        super.onSuccess(page);
                        // Counts every message whose status is not exactly "1", including null
                        // statuses. For example, statuses "1", "0" and null give 2.
                        int unread = 0;
                        if (page != null && page.getList() != null) {
                            for (MessageBean bean : page.getList()) {
                                if (!"1".equals(bean.getMsgStatus())) {
                                    unread++;
                                }
                            }
                        }
                        // The view receives the count as text, and "0" when the page or its list
                        // is null.
                        getView().showMsgLength(String.valueOf(unread));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed count still moves the chain on to user info. The badge is left
                        // as it was.
                        requestUserInfo(memberCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        requestUserInfo(memberCode);
                    }
                });
    }

    /**
     * 用户信息
     */
    private void requestUserInfo(String memberCode) {
        HttpRequest.post("queryMember")
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onSuccess(ArrayList<UserBean> data) {
                        super.onSuccess(data);
                        // A null or empty list skips showUserInfo, so the view keeps what it
                        // showed before.
                        if (data != null && !data.isEmpty()) {
                            getView().showUserInfo(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // Marks the refresh as failed and shows the server's error text.
                        getView().refreshFinish(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Media is requested from onCompleted, so it runs after the user-info
                        // callbacks.
                        requestMedia(memberCode);
                    }
                });
    }

    /**
     * 媒体认证（微信/抖音/微博）
     */
    private void requestMedia(String memberCode) {
        HttpRequest.post("queryMemberMedia")
                .params("memberCode", memberCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(MediaBean.class, new SimpleHttpCallBack<MediaBean>() {
                    @Override
                    public void onSuccess(ArrayList<MediaBean> data) {
                        super.onSuccess(data);
                        // The list is passed on without a null or empty check, unlike the
                        // user-info step.
                        getView().showMedia(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        getView().refreshFinish(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // End of the chain: the refresh is reported as successful once the media
                        // request completes.
                        getView().refreshFinish(true);
                    }
                });
    }
}
