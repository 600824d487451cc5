/*
 * Fills UploadScreen's three bound view fields from its window and clears them in unbind. A
 * missing view, or one of another type, fails with the field's name.
 */
package cn.lorrilia.quannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class UploadScreen_ViewBinding implements Unbinder {
  private UploadScreen target;

  @UiThread
  public UploadScreen_ViewBinding(UploadScreen target) {
    // Uses the decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadScreen_ViewBinding(UploadScreen target, View source) {
    this.target = target;

    target.imageList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageList'", RecyclerView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", TextView.class);
    target.affirmCommit = Utils.findRequiredViewAsType(source, R.id.affirm_commit, "field 'affirmCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadScreen target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
    target.upload = null;
    target.affirmCommit = null;
  }
}
