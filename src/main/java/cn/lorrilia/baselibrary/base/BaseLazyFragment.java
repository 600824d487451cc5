/*
 * Tracks whether the view exists and whether the first-visible callback has fired. onResume,
 * setUserVisibleHint and onHiddenChanged all lead into dispatchFirstVisible, which fires
 * onFragmentFirstVisible only once for each view.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载的 fragment 基类：视图创建之后，第一次对用户可见时调用一次 onFragmentFirstVisible。
 * 可见指已 resume、未被 hide，并且在 ViewPager 里是当前页（userVisibleHint）。
 * 视图销毁后重新创建时会再调用一次。
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set in onViewCreated, so a visibility event that arrives before the view exists is ignored;
     * a ViewPager can set the hint that early.
     */
    private boolean isViewCreated = false;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the fragment is not resumed yet, the later onResume does the dispatch instead.
        if (isVisibleToUser && isResumed()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible && isViewCreated && getUserVisibleHint() && !isHidden()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reset so that a recreated view gets its own first-visible call.
        isFirstVisible = true;
    }

    /**
     * 第一次可见时调用，在这里初始化和请求数据
     */
    protected abstract void onFragmentFirstVisible();
}
