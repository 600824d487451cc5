/*
 * Presenter for the notice screen with no requests of its own; it only hands the lifecycle owner
 * to the base presenter.
 */
package cn.lorrilia.quannengwang.ui.home;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailContract.View> implements NoticeDetailContract.Presenter {

    NoticeDetailPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
