/*
 * Pairs the screen's callbacks with the presenter's requests: presenter methods send requests, and
 * the View methods are what the presenter calls when certain results arrive.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;

public interface PopularAutContract {
    interface View extends BaseContract.BaseView {
        /**
         * Receives the first picture of a non-empty example-picture result.
         */
        void showExampleImg(PicListBean bean);
        void showImg();
        /**
         * Called once saveCoffee succeeds.
         */
        void showAuthentication();
        /**
         * Receives the first record from queryCoffee to prefill the fields.
         */
        void showCoffee(MediaBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestExampleImg(String picType);
        /**
         * mediaCode is the object code, picType the picture type, and picId the id of the picture
         * record.
         */
        void requestImg(String address, String picType, String mediaCode,String picId);
        /**
         * memberCode is sent as the object code of the pictures being queried.
         */
        void requestCoffImg(String memberCode,String objectType, String picType);
        void saveCoffee(String coffeeCost,String coffeeFans,String mediaCode,String memberCode);
        void queryCoffee(String mediaCode,String memberCode);
    }
}
