/*
 * Presenter for the quick-delivery screen; it adds nothing beyond the base presenter, which
 * receives the lifecycle owner.
 */
package cn.lorrilia.quannengwang.ui.release;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class QuickDeliveryPresenter extends BasePresenter<QuickDeliveryContract.View> implements QuickDeliveryContract.Presenter {

    QuickDeliveryPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


}
