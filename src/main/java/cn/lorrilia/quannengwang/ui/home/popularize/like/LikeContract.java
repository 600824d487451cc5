/*
 * Declares empty View and Presenter roles for the like screen that add nothing to the base
 * contracts.
 */
package cn.lorrilia.quannengwang.ui.home.popularize.like;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface LikeContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
