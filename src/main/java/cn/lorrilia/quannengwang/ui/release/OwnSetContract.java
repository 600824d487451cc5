/*
 * Declares empty view and presenter interfaces that tie OwnSetPresenter to its view through the
 * base MVP contracts.
 */
package cn.lorrilia.quannengwang.ui.release;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface OwnSetContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
