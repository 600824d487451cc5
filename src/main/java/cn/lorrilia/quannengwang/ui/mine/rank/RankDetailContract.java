/*
 * Pairs a view contract and a presenter contract for the rank detail screen, adding nothing to the
 * base contracts.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface RankDetailContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
