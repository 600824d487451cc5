/*
 * Declares the view and presenter halves of the authentication screen's contract. In the presenter
 * shown, the request methods lead to matching view callbacks: area data to showArea, trade data to
 * showTrade, a saved submission to showAuthentication, a saved picture to showImg, member media to
 * showMediaMsg and sample pictures to showExampleImg.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.beans.AuthentictionRequestBean;
import cn.lorrilia.quannengwang.model.AreaBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.TradeListBean;

import java.util.List;

public interface AuthenticationContract {
  interface View extends BaseContract.BaseView {
    //展示地区数据
    void showArea(List<AreaBean> list);

    //展示行业信息
    void showTrade(TradeListBean tradeListBean);

    //提交认证
    void showAuthentication();

    void showImg();

    void showExampleImg(List<PicListBean> list);

    void showMediaMsg(MediaBean media);

    void showEditorImg(PicListBean picListBean);

  }

  interface Presenter extends BaseContract.BasePresenter<AuthenticationContract.View> {
    //请求地区数据
    void requestArea();

    //请求行业数据
    void requestTrade();

    //提交认证
    void commitAuthenticate(AuthentictionRequestBean authentictionRequestBean);

    void requestImg(String picUrl, String picType, String mediaCode, String picId);

    void queryMemberMsg(String memberCode, String type);

    void queryImg(String picType);
  }
}
