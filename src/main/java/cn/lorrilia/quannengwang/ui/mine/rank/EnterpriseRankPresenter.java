/*
 * Presenter for the ranking screen with no behavior of its own; it only passes the lifecycle owner
 * to BasePresenter.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class EnterpriseRankPresenter extends BasePresenter<EnterpriseRankContract.View> implements EnterpriseRankContract.Presenter {

    EnterpriseRankPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
