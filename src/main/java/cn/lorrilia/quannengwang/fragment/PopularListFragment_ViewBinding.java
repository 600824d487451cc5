/*
 * Binds the tv_yuyue view found under the given root to the fragment's mTvyuyue field, and clears
 * that field again on unbind. findRequiredViewAsType fails when the view is missing or is not a
 * TextView.
 */
package cn.lorrilia.quannengwang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class PopularListFragment_ViewBinding implements Unbinder {
  private PopularListFragment target;

  @UiThread
  public PopularListFragment_ViewBinding(PopularListFragment target, View source) {
    this.target = target;

    target.mTvyuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'mTvyuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularListFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvyuyue = null;
  }
}
