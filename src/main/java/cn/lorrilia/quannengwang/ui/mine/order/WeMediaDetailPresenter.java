/*
 * Presenter for the task detail screen that adds no logic and only passes its lifecycle owner to
 * BasePresenter.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class WeMediaDetailPresenter extends BasePresenter<WeMediaDetailContract.View> implements WeMediaDetailContract.Presenter {


    WeMediaDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

}
