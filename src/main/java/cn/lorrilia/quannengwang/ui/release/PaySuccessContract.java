/*
 * Declares empty view and presenter interfaces that tie PaySuccessPresenter to its view through
 * the base MVP contracts.
 */
package cn.lorrilia.quannengwang.ui.release;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface PaySuccessContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
