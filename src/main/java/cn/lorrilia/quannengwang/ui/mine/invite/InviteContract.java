/*
 * Contract for the invite screen: the presenter fetches member data by code, and the view receives
 * the resulting UserBean list.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.UserBean;

import java.util.List;

public interface InviteContract {

    interface View extends BaseContract.BaseView {

        void showUserInfo(List<UserBean> userBeanList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestData(String memberCode);

    }

}
