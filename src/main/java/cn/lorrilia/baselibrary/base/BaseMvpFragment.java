/*
 * Gives a fragment the same MVP wiring as the activity base, but ties it to the view's lifetime.
 * onCreateView inflates and binds the views, and onViewCreated attaches a fresh presenter and runs
 * the init hooks. onDestroyView hides and drops the dialog, detaches the presenter and unbinds the
 * views. When the view is recreated, the fragment goes through the whole setup again.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

import com.hjq.toast.ToastUtils;

/**
 * MVP fragment 基类。onCreateView 加载 bindLayout 并用 ButterKnife 绑定；
 * onViewCreated 绑定 presenter（可以为 null），然后依次调用 initView、initData、initListener。
 */
public abstract class BaseMvpFragment<P extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView {

    protected P mPresenter;

    /**
     * Returned by ButterKnife.bind and kept only to undo the binding in onDestroyView.
     */
    private Unbinder mUnbinder;
    protected LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initListener runs last, so it can use the adapters built in initData.
        initView();
        initData();
        initListener();
    }

    /**
     * fragment 的布局
     */
    @LayoutRes
    protected abstract int bindLayout();

    /**
     * 绑定 presenter，不需要时返回 null
     */
    protected abstract P bindPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void showLoading() {
        // getContext is null while the fragment is detached, and no dialog can be built then.
        if (getContext() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), this);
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
    public void onDestroyView() {
        hideLoading();
        // Nulled so the next view builds a new dialog instead of reusing the one made for the old
        // view.
        mLoadingDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
        // Unbinding clears the bound view fields, so the fragment holds no views of the destroyed
        // layout; nulling mUnbinder stops a second unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
