/*
 * Declares empty presenter and view contracts for the notice screen on top of the base contracts.
 */
package cn.lorrilia.quannengwang.ui.home;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface NoticeDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView {

    }
}
