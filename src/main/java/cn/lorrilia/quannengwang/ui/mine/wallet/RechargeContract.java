/*
 * Pairs the recharge screen with its presenter: requestOrderNum answers through showOrderNum, and
 * requestWxPayData answers through showWxPayData.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.WxPayBean;

public interface RechargeContract {
    interface View extends BaseContract.BaseView{
        void showOrderNum(WxPayBean data);
        void showWxPayData(WxPayBean wxPayBean);
    }
    
    interface Presenter extends BaseContract.BasePresenter<View>{
        void requestOrderNum(String memberCode,String payType);
        void requestWxPayData(String appid,String openId,String orderNumber);
    }
    
}
