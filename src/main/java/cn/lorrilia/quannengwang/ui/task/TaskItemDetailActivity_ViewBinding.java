/*
 * Fills the fields of a TaskItemDetailActivity from its layout and attaches click handlers, then
 * reverses that in unbind. The constructor looks up each required view under a source view and
 * casts it to its declared type. It keeps each clickable view in its own field so unbind can later
 * detach its listener. unbind may run once per binding; a second call throws.
 */
package cn.lorrilia.quannengwang.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class TaskItemDetailActivity_ViewBinding implements Unbinder {
  private TaskItemDetailActivity target;

  private View view7f080261;

  private View view7f080266;

  private View view7f0802b2;

  private View view7f080277;

  @UiThread
  public TaskItemDetailActivity_ViewBinding(TaskItemDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskItemDetailActivity_ViewBinding(final TaskItemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTaskRule = Utils.findRequiredViewAsType(source, R.id.tv_task_rule, "field 'mTvTaskRule'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is absent from the source; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    // Held only so unbind can remove this view's listener.
    view7f080261 = view;
    // The debouncing listener drops repeat clicks that come too close together, which guards
    // against double actions such as copying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_task, "field 'tvPostTask' and method 'onViewClicked'");
    target.tvPostTask = Utils.castView(view, R.id.tv_post_task, "field 'tvPostTask'", TextView.class);
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other three handlers, this one calls the no-argument onViewClicked overload
        // and does not pass the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tvGetTask' and method 'onViewClicked'");
    target.tvGetTask = Utils.castView(view, R.id.tv_get_task, "field 'tvGetTask'", TextView.class);
    view7f080277 = view;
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
    TaskItemDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaskRule = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mTvCopy = null;
    target.mTvDownload = null;
    target.tvPostTask = null;
    target.tvGetTask = null;

    // Removing the listeners stops these views from holding handlers that still reference the
    // activity.
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
  }
}
