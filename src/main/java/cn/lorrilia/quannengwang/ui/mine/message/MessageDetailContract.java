/*
 * Declares the message-detail view and presenter interfaces. The presenter adds one call that
 * marks a message read.
 */
package cn.lorrilia.quannengwang.ui.mine.message;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface MessageDetailContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * id is the message id in text form.
         */
        void updateMsg(String id);

    }
}
