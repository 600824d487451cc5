/*
 * Pairs the View and Presenter types for the modify-password screen; neither adds anything to the
 * base contract.
 */
package cn.lorrilia.quannengwang.ui.mine.modifypassword;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface ModifyPasswordContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<ModifyPasswordContract.View> {

    }
}
