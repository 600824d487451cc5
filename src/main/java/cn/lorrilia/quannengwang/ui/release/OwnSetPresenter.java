/*
 * Adds nothing to BasePresenter beyond typing it to OwnSetContract.View; the package-private
 * constructor passes the lifecycle owner straight to the base class.
 */
package cn.lorrilia.quannengwang.ui.release;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class OwnSetPresenter extends BasePresenter<OwnSetContract.View> implements OwnSetContract.Presenter {

    OwnSetPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
