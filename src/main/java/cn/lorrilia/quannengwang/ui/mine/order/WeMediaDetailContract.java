/*
 * Declares the View and Presenter types for the task detail screen; neither adds methods to the
 * base contract.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface WeMediaDetailContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<WeMediaDetailContract.View> {

    }
}
