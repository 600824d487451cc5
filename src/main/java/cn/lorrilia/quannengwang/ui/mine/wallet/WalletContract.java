/*
 * Declares the wallet screen's view and presenter pair: the presenter fetches a user by member
 * code and passes the result to the view's showUserInfo.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.UserBean;

public interface WalletContract {
    interface View extends BaseContract.BaseView {
        /**
         * 显示用户信息
         * @param userInfo 用户信息
         */
        void showUserInfo(UserBean userInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 查询用户信息
         * @param memberCode 用户code
         */
        void queryUserInfo(String memberCode);
    }
}
