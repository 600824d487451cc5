/*
 * Presenter for the modify-password screen with no logic of its own; it only passes its lifecycle
 * owner up to BasePresenter.
 */
package cn.lorrilia.quannengwang.ui.mine.modifypassword;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {


    /**
     * Package-private, so only code in this package, such as the activity's bindPresenter, can
     * create it.
     */
    ModifyPasswordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

}
