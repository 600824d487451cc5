/*
 * Finds the task-center fragment's recycler view and banner under the given root view and stores
 * them in its fields; unbind sets them back to null.
 */
package cn.lorrilia.quannengwang.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.stx.xhb.xbanner.XBanner;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  private TaskCenterFragment target;

  /**
   * Unlike the activity binding, there is no single-argument form, so the caller must pass the
   * fragment's root view.
   */
  @UiThread
  public TaskCenterFragment_ViewBinding(TaskCenterFragment target, View source) {
    this.target = target;

    target.mMediaTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_type_recyclerView, "field 'mMediaTypeRecyclerView'", RecyclerView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaTypeRecyclerView = null;
    target.mXBanner = null;
  }
}
