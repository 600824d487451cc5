/*
 * Defines the contract for the detail screen: the view shows a list of banner pictures, and the
 * presenter fetches that list.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.PicListBean;

import java.util.List;

public interface FansDetailContract {
    interface View extends BaseContract.BaseView {
        //轮播图数据
        void showBanner(List<PicListBean> list);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        //请求轮播图数据
        void requestXBanner();
    }

}
