/*
 * Declares the settings screen's view and presenter interfaces, both adding nothing to their
 * BaseContract parents.
 */
package cn.lorrilia.quannengwang.ui.mine.setting;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface SettingContract {

    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<SettingContract.View> {

    }
}
