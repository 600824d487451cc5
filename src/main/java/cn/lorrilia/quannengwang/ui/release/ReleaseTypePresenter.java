/*
 * Presenter for the release-type screen; it only passes the lifecycle owner up to its base class.
 */
package cn.lorrilia.quannengwang.ui.release;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class ReleaseTypePresenter extends BasePresenter<ReleaseTypeContract.View> implements ReleaseTypeContract.Presenter {
    ReleaseTypePresenter(LifecycleOwner owner) {
        super(owner);
    }
}
