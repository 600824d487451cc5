/*
 * Ties an activity to its presenter and gives it one shared loading dialog. onCreate attaches the
 * presenter and runs the init hooks once, the BaseView callbacks below end any loading state, and
 * onDestroy detaches the presenter and hides the dialog. Because bindPresenter may return null,
 * each presenter call is null-checked.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;

import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

import com.hjq.toast.ToastUtils;

import io.reactivex.annotations.Nullable;

/**
 * MVP 界面基类。布局、标题栏和 ButterKnife 绑定由 BaseActivity 完成；这里绑定 presenter
 * （bindPresenter 可以返回 null），然后依次调用 initData、initView、initListener、requestData。
 * 加载框等 BaseView 的方法在这里统一实现。
 */
public abstract class BaseMvpActivity<P extends BaseContract.BasePresenter> extends BaseActivity
        implements BaseContract.BaseView {

    protected P mPresenter;

    /**
     * Created on the first showLoading and reused by later calls.
     */
    protected LoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initData runs first: several screens read their intent extras there and use them in
        // initView (for example FansDetailActivity), initListener and requestData.
        initData();
        initView();
        initListener();
        requestData();
    }

    /**
     * 绑定 presenter，不需要时返回 null
     */
    protected abstract P bindPresenter();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected abstract void initListener();

    /**
     * 请求数据，在界面创建时调用一次
     */
    protected abstract void requestData();

    /**
     * 是否使用 EventBus，由子类自己注册和注销
     */
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        // Skipped once the activity is finishing, because its window may be going away while the
        // dialog would be added to it.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, this);
        }
        mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showError(String msg) {
        // The error, finish, error-page and empty-state callbacks all end with the dialog hidden,
        // so a subclass that overrides them should call super or hide the dialog itself.
        hideLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void showFinish(String code) {
        hideLoading();
    }

    @Override
    public void showErrorPage() {
        hideLoading();
    }

    @Override
    public void showEmptyState() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter stops handing results to this view; the
        // dialog is hidden so it does not outlive the window.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
        super.onDestroy();
    }
}
