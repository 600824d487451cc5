/*
 * Connects FansListFragment's label field to the tv_label view under the given root view, and
 * clears that field again on unbind. A second unbind throws.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.coorchice.library.SuperTextView;

public class FansListFragment_ViewBinding implements Unbinder {
  private FansListFragment target;

  @UiThread
  public FansListFragment_ViewBinding(FansListFragment target, View source) {
    this.target = target;

    // Throws if the root has no tv_label view, or if that view is not a SuperTextView.
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'superTextView'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superTextView = null;
  }
}
