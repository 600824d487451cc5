/*
 * Empty view and presenter roles for the quick-delivery screen, built on the shared base contract.
 */
package cn.lorrilia.quannengwang.ui.release;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface QuickDeliveryContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<QuickDeliveryContract.View> {

    }

}
