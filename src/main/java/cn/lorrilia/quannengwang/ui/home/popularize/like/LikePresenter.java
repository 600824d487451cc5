/*
 * Presenter for the like screen that only passes its lifecycle owner to BasePresenter and defines
 * no requests.
 */
package cn.lorrilia.quannengwang.ui.home.popularize.like;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class LikePresenter extends BasePresenter<LikeContract.View> implements LikeContract.Presenter {


    LikePresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }
}
