/*
 * Connects WeMediaDetailActivity's annotated fields and its onViewClicked method to the views of
 * the inflated layout. The constructor finds each required view, casts it to the field's type, and
 * gives the four clickable ids debouncing listeners that forward to onViewClicked. It keeps those
 * clickable views so unbind can remove their listeners and clear the activity's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import cn.lorrilia.quannengwang.R;

public class WeMediaDetailActivity_ViewBinding implements Unbinder {
    private WeMediaDetailActivity target;

    private View tvCopyView;
    private View tvDownloadView;
    private View tvSubmitTaskView;
    private View tvDownloadTwoView;

    @UiThread
    public WeMediaDetailActivity_ViewBinding(WeMediaDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeMediaDetailActivity_ViewBinding(final WeMediaDetailActivity target, View source) {
        this.target = target;

        // The description string is used in the exception message if the view is missing or has
        // the wrong type.
        target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", JzvdStd.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
        target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        tvCopyView = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // finished being handled, so one tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // tv_submit_task and tv_download_two have no fields; their views are kept only so unbind
        // can remove the listeners.
        view = Utils.findRequiredView(source, R.id.tv_submit_task, "method 'onViewClicked'");
        tvSubmitTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_two, "method 'onViewClicked'");
        tvDownloadTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeMediaDetailActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here
        // instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailPlayer = null;
        target.mTvCopy = null;
        target.mTvDownload = null;
        target.mTvContent = null;

        // Removing the listeners drops the anonymous click handlers, which hold a reference to the
        // activity.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvSubmitTaskView.setOnClickListener(null);
        tvSubmitTaskView = null;
        tvDownloadTwoView.setOnClickListener(null);
        tvDownloadTwoView = null;
    }
}
