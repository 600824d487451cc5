/*
 * Pairs an empty presenter interface and an empty view interface for the ranking screen, adding
 * nothing to the base contract.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface EnterpriseRankContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView{

    }
}
