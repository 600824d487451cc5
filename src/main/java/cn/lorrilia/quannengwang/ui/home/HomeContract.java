/*
 * Declares the contract between the home screen and its presenter. The presenter's requestData
 * fetches the home data and reports back through the View callbacks for the banner, system notice,
 * index figures and refresh completion.
 */
package cn.lorrilia.quannengwang.ui.home;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.IndexMsgBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.SystemNoticeBean;

import java.util.List;

public interface HomeContract {

    /**
     * The presenter calls these with the fetched data, and refreshFinish ends a pull-to-refresh
     * with its success flag.
     */
    interface View extends BaseContract.BaseView {

        /**
         * 设置轮播图
         *
         * @param beans
         */
        void showBanner(List<PicListBean> beans);

        /**
         * 设置系统公告
         *
         * @param bean
         */
        void showSystemNotice(SystemNoticeBean bean);

        /**
         * 刷新
         *
         * @param success
         */
        void refreshFinish(boolean success);

        /**
         * 首页信息
         *
         * @param bean
         */
        void showIndexMsg(IndexMsgBean bean);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取数据
         */
        void requestData();
    }
}
