/*
 * A presenter for the rank detail view that only passes its lifecycle owner to BasePresenter and
 * adds no behaviour of its own.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class RankDetailPresenter extends BasePresenter<RankDetailContract.View> implements RankDetailContract.Presenter {
    RankDetailPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
