/*
 * Presenter with no behaviour of its own; SettingActivity creates it with itself as the
 * LifecycleOwner passed to BasePresenter.
 */
package cn.lorrilia.quannengwang.ui.mine.setting;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    SettingPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
