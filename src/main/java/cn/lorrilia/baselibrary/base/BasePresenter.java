/*
 * Holds its view only weakly, between attachView and detachView, and keeps the lifecycle owner
 * passed to the constructor for binding requests.
 */
package cn.lorrilia.baselibrary.base;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类。mLifecycleOwner 是界面本身，请求用它 bindLifecycle，界面销毁时请求随之取消。
 * 界面由 BaseMvpActivity/BaseMvpFragment 在创建时 attachView，销毁时 detachView。
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected LifecycleOwner mLifecycleOwner;

    /**
     * 弱引用，避免 presenter 持有已经销毁的界面
     */
    private WeakReference<V> mViewRef;

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public void attachView(V baseView) {
        // A new attach replaces any earlier reference.
        mViewRef = new WeakReference<>(baseView);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * 未绑定或已解绑时返回 null
     */
    @Override
    public V getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }

    @Override
    public boolean isViewAttached() {
        // Also false when the view was collected without detachView, so check this before using
        // getView.
        return mViewRef != null && mViewRef.get() != null;
    }
}
