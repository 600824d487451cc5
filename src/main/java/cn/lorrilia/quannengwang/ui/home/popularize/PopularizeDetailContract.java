/*
 * Pairs the popularize detail screen with its presenter: the presenter takes like, collect and
 * detail requests by member and promotion code, and answers through the view's three callbacks.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface PopularizeDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestLike(String memberCode, String promotionCode);

        void requestStar(String memberCode, String promotionCode);

        void requestDetail(String code);
    }

    interface View extends BaseContract.BaseView {

        void showLike(String msg);

        void showStar(String msg);

        void getDetail(String jsonString);
    }
}
