/*
 * Pairs the banner screen with its presenter: the view asks for pictures through requestXBanner
 * and receives them through showBanner.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.List;

public interface PopularizeContract {

    interface View extends BaseContract.BaseView {
        void showBanner(List<PicListBean> picListBeanList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestXBanner();
    }
}
