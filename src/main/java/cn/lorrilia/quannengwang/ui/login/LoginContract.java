/*
 * Contract between the login screen and its presenter: the presenter takes a phone and password
 * and reports the logged-in UserBean back through doLoginFinish.
 */
package cn.lorrilia.quannengwang.ui.login;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.UserBean;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        void doLoginFinish(UserBean userBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void doLogin(String phone, String password);
    }
}
