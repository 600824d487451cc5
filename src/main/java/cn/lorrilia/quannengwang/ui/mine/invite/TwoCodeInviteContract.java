/*
 * Empty view and presenter contracts for the QR invite screen. They only fix the base types.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface TwoCodeInviteContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<TwoCodeInviteContract.View> {


    }

}
