/*
 * Looks up the detail screen's four views and stores them in the activity's fields. It also
 * attaches a debounced click listener on the enter button that calls onViewClicked. unbind
 * reverses this, nulling the fields and detaching the listener. unbind may run only once.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

/**
 * One instance belongs to one activity. target is non-null from construction until unbind.
 */
public class ChantDetailActivity_ViewBinding implements Unbinder {
  private ChantDetailActivity target;

  /**
   * Holds the enter button so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View tvEnterView;

  @UiThread
  public ChantDetailActivity_ViewBinding(ChantDetailActivity target) {
    // Uses the window's decor view as the search root, so the ids may be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChantDetailActivity_ViewBinding(final ChantDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is absent or the view has another type. The
    // error message names the field it was filling.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The enter button is looked up once and reused for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    tvEnterView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before the first one is
    // processed, so a fast double tap opens the entry screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChantDetailActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the check above.
    this.target = null;

    target.mImageView = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvEnter = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
