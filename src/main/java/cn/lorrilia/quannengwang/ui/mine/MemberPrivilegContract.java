/*
 * Pairs the member-privilege view, which shows one picture bean, with a presenter that requests
 * pictures by a type string.
 */
package cn.lorrilia.quannengwang.ui.mine;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.quannengwang.model.MemberPrivilegBean;

public interface MemberPrivilegContract {
    interface View extends BaseContract.BaseView {
        void showPic(MemberPrivilegBean privilegBean);
    }

    interface Presenter extends BaseContract.BasePresenter<MemberPrivilegContract.View> {
        void requestImg(String picType);
    }
}
