/*
 * Presenter for the order screen without behavior of its own; it only passes its lifecycle owner
 * to BasePresenter.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {


    OrderPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

}
