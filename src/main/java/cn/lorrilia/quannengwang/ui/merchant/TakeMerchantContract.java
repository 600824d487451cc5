/*
 * Connects the recruitment page view, which TakeMerchantFragment implements, to its presenter
 * through the base contract types only.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import cn.lorrilia.baselibrary.base.BaseContract;

/**
 * 招商页（广告位招商 / 微商招商）的 MVP 约定，两边都不加方法
 */
public interface TakeMerchantContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<TakeMerchantContract.View> {
    }
}
