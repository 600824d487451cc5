/*
 * Pairs the phone-and-password bind screen with its presenter. Registration here hands the
 * resulting UserBean back to the view rather than making a bare completion call, and the other
 * calls cover code sending and phone checks.
 */
package cn.lorrilia.quannengwang.ui.login;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.UserBean;

public interface BindPhoneNumContract {


    interface View extends BaseContract.BaseView {

        /**
         * 发送验证码完成
         */
        void sendCodeComplete();

        void registerComplete(UserBean userBean);

        void checkPhoneRegisterComplete(boolean available);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void doRegister(String phone, String password, String code, String unionid, String nickname, String sex, String headimgurl);

        void sendCode(String phone);

        void checkPhoneRegister(String phone);
    }
}
