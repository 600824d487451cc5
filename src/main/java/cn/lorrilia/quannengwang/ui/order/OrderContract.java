/*
 * Ties the order presenter to its view; neither interface adds members beyond the base contract.
 */
package cn.lorrilia.quannengwang.ui.order;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface OrderContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
