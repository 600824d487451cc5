/*
 * ButterKnife binding for PopularCarListActivity: it stores the recycler view on the activity and
 * wires the delete-all icon to onViewClicked through a debouncing listener. unbind clears the
 * field and detaches that listener, and it throws if called twice.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class PopularCarListActivity_ViewBinding implements Unbinder {
  private PopularCarListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f080114;

  @UiThread
  public PopularCarListActivity_ViewBinding(PopularCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularCarListActivity_ViewBinding(final PopularCarListActivity target, View source) {
    this.target = target;

    // Throws if R.id.menu_recycler_view is absent, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "method 'onViewClicked'");
    view7f080114 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
