/*
 * Presenter for the withdraw screen that only hands its lifecycle owner to BasePresenter; the
 * activity sends the withdraw request itself.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    WithdrawPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
