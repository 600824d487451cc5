/*
 * Presenter for the order screen that only hands its lifecycle owner to the base presenter and
 * adds nothing else.
 */
package cn.lorrilia.quannengwang.ui.order;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

    public class OrderPresenter extends BasePresenter<cn.lorrilia.quannengwang.ui.mine.order.OrderContract.View> implements cn.lorrilia.quannengwang.ui.mine.order.OrderContract.Presenter {
    OrderPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
