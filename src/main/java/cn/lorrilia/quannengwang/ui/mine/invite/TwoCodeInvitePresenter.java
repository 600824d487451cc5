/*
 * Presenter for the QR invite screen. It only passes the lifecycle owner to the base class and
 * sends no requests.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class TwoCodeInvitePresenter extends BasePresenter<TwoCodeInviteContract.View> implements TwoCodeInviteContract.Presenter {

    TwoCodeInvitePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


}
