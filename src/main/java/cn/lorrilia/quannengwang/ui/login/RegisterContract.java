/*
 * Registration exchange: the presenter sends codes, registers users and checks numbers, then
 * answers through the three View callbacks. checkPhoneRegisterComplete carries whether the number
 * is still free.
 */
package cn.lorrilia.quannengwang.ui.login;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void sendCodeComplete();

        void registerComplete();

        void checkPhoneRegisterComplete(boolean canRegister);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void sendCode(String phoneNum);

        void doRegister(int type, String phoneNum, String password, String code);

        void checkPhoneRegister(String phoneNum);
    }
}
