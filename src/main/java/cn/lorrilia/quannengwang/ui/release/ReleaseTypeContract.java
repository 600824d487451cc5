/*
 * Declares the release-type view and presenter types on the base contract, with no methods of
 * their own.
 */
package cn.lorrilia.quannengwang.ui.release;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface ReleaseTypeContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<ReleaseTypeContract.View>{

    }
}
