/*
 * Declares the withdraw screen's view and presenter pair, which add nothing to the base contract.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface WithdrawContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {


    }
}
