/*
 * Empty view and presenter roles for the release-task fragment, built on the shared base contract.
 */
package cn.lorrilia.quannengwang.ui.release;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface ReleaseTaskContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<ReleaseTaskContract.View> {

    }

}
