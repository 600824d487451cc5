/*
 * Fills FansActivity's two @BindView fields by finding their views by id in a source view, the
 * window's decor view by default, and clears them again on unbind. findRequiredViewAsType throws
 * if a view is missing or has another type.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.stx.xhb.xbanner.XBanner;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    target.mMediaTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_type_recyclerView, "field 'mMediaTypeRecyclerView'", RecyclerView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaTypeRecyclerView = null;
    target.mXBanner = null;
  }
}
