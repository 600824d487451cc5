/*
 * Pairs the fan screen's presenter and view: the view asks for banner data through requestXBanner,
 * and the presenter returns the pictures through showBanner.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.List;

public interface FansContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestXBanner();
    }

    interface View extends BaseContract.BaseView {
        void showBanner(List<PicListBean> picListBeans);
    }
}
