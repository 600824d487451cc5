/*
 * MVP contract that pairs the image upload view with its presenter; neither interface adds any
 * methods.
 */
package cn.lorrilia.quannengwang.fragment;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface UploadImageContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
