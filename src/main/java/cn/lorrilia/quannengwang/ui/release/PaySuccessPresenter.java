/*
 * Adds nothing to BasePresenter beyond typing it to PaySuccessContract.View; the package-private
 * constructor passes the lifecycle owner straight to the base class.
 */
package cn.lorrilia.quannengwang.ui.release;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {

    PaySuccessPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
