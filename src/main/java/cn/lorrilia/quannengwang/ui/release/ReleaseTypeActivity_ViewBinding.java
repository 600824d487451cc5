/*
 * Finds the release-type activity's views under a root view and stores them in the activity's
 * fields. Clicks on both next views are routed to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fields and removing both listeners.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class ReleaseTypeActivity_ViewBinding implements Unbinder {
  private ReleaseTypeActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view later.
   */
  private View viewNext1;

  private View viewNext2;

  @UiThread
  public ReleaseTypeActivity_ViewBinding(ReleaseTypeActivity target) {
    // With no root given, the lookup searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTypeActivity_ViewBinding(final ReleaseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mLlFast = Utils.findRequiredViewAsType(source, R.id.ll_fast, "field 'mLlFast'", LinearLayout.class);
    target.mLlUserSetting = Utils.findRequiredViewAsType(source, R.id.ll_user_setting, "field 'mLlUserSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next1, "field 'mTvNext'", TextView.class);
    viewNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second next view gets only a click listener, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_next2, "method 'onViewClicked'");
    viewNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTypeActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFast = null;
    target.mLlUserSetting = null;
    target.mTvNext = null;

    viewNext1.setOnClickListener(null);
    viewNext1 = null;
    viewNext2.setOnClickListener(null);
    viewNext2 = null;
  }
}
