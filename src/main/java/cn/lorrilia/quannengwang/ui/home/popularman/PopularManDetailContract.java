/*
 * Pairs the detail screen's view and presenter: the presenter looks up media by member code and
 * type, and the view shows one record.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.MediaBean;

/**
 * @desc 大咖 contract
 */
public interface PopularManDetailContract {
    interface View extends BaseContract.BaseView {
        void showMediaMsg(MediaBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestMediaMsg(String memberCode,String mediaType);
    }
}
