/*
 * Declares the screen's view and presenter interfaces, both adding nothing to their BaseContract
 * parents.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface RankRankingContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<RankRankingContract.View> {

    }
}
