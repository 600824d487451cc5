/*
 * Binds the detail activity's price, fan-count and image views into its fields. Clicks on the
 * return view are routed to onViewClicked. unbind clears those fields and the return listener, and
 * it may run only once.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class PopularManDetailActivity_ViewBinding implements Unbinder {
    private PopularManDetailActivity target;

    private View viewTvReturn;

    @UiThread
    public PopularManDetailActivity_ViewBinding(PopularManDetailActivity target) {
        // Searches the whole window, so the activity's layout must already be installed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopularManDetailActivity_ViewBinding(final PopularManDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the named type.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
        viewTvReturn = view;
        // Debounced, so a quick double tap on return calls onViewClicked, and thus finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopularManDetailActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPrice = null;
        target.mTvFansNum = null;
        target.mIvImg = null;

        viewTvReturn.setOnClickListener(null);
        viewTvReturn = null;
    }
}
