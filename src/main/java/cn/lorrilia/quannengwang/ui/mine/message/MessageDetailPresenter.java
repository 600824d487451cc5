/*
 * Presenter for the message detail screen. It sends a single request that marks a message read,
 * tied to the lifecycle owner given to its constructor.
 */
package cn.lorrilia.quannengwang.ui.mine.message;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

public class MessageDetailPresenter extends BasePresenter<MessageDetailContract.View> implements MessageDetailContract.Presenter {

    MessageDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Posts updateMemberMsgStatus with the message id. The request is bound to the owning
     * lifecycle, and success changes nothing on screen.
     */
    @Override
    public void updateMsg(String id) {
        HttpRequest.post("updateMemberMsgStatus")
                .params("id", id)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Only failures are visible to the user, as a toast carrying the error
                        // text.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
