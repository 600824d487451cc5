/*
 * Pairs the merchant-enter view and presenter through the base contract. Neither interface adds
 * any methods.
 */
package cn.lorrilia.quannengwang.ui.merchant.enter;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface MerchatEnterContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<MerchatEnterContract.View> {
    }
}
