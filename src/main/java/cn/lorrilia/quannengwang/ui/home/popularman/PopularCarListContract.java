/*
 * Pairs the member list screen with its presenter: the presenter fetches and deletes entries, and
 * the view shows the list or reacts to a finished delete.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.DeteleListBean;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;

public interface PopularCarListContract {
    interface View extends BaseContract.BaseView {
        void showCarList(PopularCarMsgBean bean);

        /**
         * Signals that a delete succeeded and carries no data.
         */
        void showMsg();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestCarList(String code);

        void deleteThis(DeteleListBean bean);
    }
}
