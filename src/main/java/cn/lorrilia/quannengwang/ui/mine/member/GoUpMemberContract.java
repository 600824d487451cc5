/*
 * Declares the empty view and presenter interfaces that pair the membership screen with its
 * presenter.
 */
package cn.lorrilia.quannengwang.ui.mine.member;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface GoUpMemberContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
