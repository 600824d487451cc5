/*
 * Pairs the bind-phone screen with its presenter: the presenter sends codes, registers and checks
 * phone numbers, and reports each outcome through the matching View callback.
 */
package cn.lorrilia.quannengwang.ui.login;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface BindPhoneContract {


    interface View extends BaseContract.BaseView {

        /**
         * 发送验证码完成
         */
        void sendCodeComplete();

        void registerComplete();

        void checkPhoneRegisterComplete(boolean available);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void doRegister(int type, String phone,String openid,String code,String nickname,String headimgurl, String inviteCode);

        void sendCode(String phone);

        void checkPhoneRegister(String phone);
    }
}
