/*
 * Presenter for the release-task fragment; it only forwards the lifecycle owner to the base
 * presenter.
 */
package cn.lorrilia.quannengwang.ui.release;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class ReleaseTaskPresenter extends BasePresenter<ReleaseTaskContract.View> implements ReleaseTaskContract.Presenter {

    ReleaseTaskPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
