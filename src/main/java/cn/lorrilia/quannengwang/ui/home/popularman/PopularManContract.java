/*
 * Pairs the popular-man screen's view and presenter: the presenter fetches data by member code and
 * passes the result to showCarList.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;

/**
 * @desc 大咖 contract
 */
public interface PopularManContract {
    interface View extends BaseContract.BaseView {
        void showCarList(PopularCarMsgBean popularCarMsgBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestCarList(String memberCode);
    }
}
