/*
 * Presenter for the merchant-enter screen. It only forwards the lifecycle owner to BasePresenter
 * and defines no requests.
 */
package cn.lorrilia.quannengwang.ui.merchant.enter;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class MerchatEnterPresenter extends BasePresenter<MerchatEnterContract.View> implements MerchatEnterContract.Presenter {
    MerchatEnterPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
