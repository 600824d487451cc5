/*
 * Presenter for the take-merchant screen. It only hands the lifecycle owner to BasePresenter and
 * defines no requests.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class TakeMerchantPresenter extends BasePresenter<TakeMerchantContract.View> implements TakeMerchantContract.Presenter {
    TakeMerchantPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
