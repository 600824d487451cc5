/*
 * Binds the fragment's mRecyclerView field to the view with id recycler_view found under the given
 * root view, and clears that field again when unbind is called.
 */
package cn.lorrilia.quannengwang.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class UploadImageFragment_ViewBinding implements Unbinder {
  private UploadImageFragment target;

  @UiThread
  public UploadImageFragment_ViewBinding(UploadImageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageFragment target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
