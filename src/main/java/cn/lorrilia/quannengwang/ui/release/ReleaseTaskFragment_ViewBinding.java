/*
 * Attaches debouncing click listeners to the two rows of ReleaseTaskFragment, both routed to
 * onViewClicked, and removes them in unbind. No fields are assigned; the row views are kept only
 * so their listeners can be cleared.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class ReleaseTaskFragment_ViewBinding implements Unbinder {
  private ReleaseTaskFragment target;

  private View llNormalView;
  private View llDrawView;

  @UiThread
  public ReleaseTaskFragment_ViewBinding(final ReleaseTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the row id is missing from the layout, and the error message
    // names the method.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onViewClicked'");
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw, "method 'onViewClicked'");
    llDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTaskFragment target = this.target;
    // Throws on a second unbind; otherwise it clears the target and both listeners, so the views
    // no longer hold the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llNormalView.setOnClickListener(null);
    llNormalView = null;
    llDrawView.setOnClickListener(null);
    llDrawView = null;
  }
}
