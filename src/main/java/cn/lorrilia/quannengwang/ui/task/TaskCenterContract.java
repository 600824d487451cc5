/*
 * The task-center presenter fetches banner pictures through requestXBanner and hands the list back
 * to the view through showBanner.
 */
package cn.lorrilia.quannengwang.ui.task;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.List;

public interface TaskCenterContract {

    interface View extends BaseContract.BaseView {
        void showBanner(List<PicListBean> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestXBanner();
    }

}
