/*
 * Wires a PopularManActivity to its layout: the constructor finds the avatar and count views,
 * stores them in the activity's fields, and attaches click handlers to six views. All six handlers
 * call the activity's single onViewClicked(View), so the activity must tell them apart by view id.
 * Each clickable view is also kept in a private field here so that unbind can reach it again.
 * unbind reverses the work by nulling the activity's fields and detaching every listener, and it
 * works only once.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PopularManActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here marks the bindings as already cleared.
     */
    private PopularManActivity target;

    /**
     * Click targets are kept only so unbind can remove their listeners later.
     */
    private View viewIvAvatar1;
    private View viewIvBuyCar;
    private View viewTvWeixin;
    private View viewTvWeibo;
    private View viewTvDouyin;
    private View viewTvOther;

    @UiThread
    public PopularManActivity_ViewBinding(PopularManActivity target) {
        // Looks views up in the activity's whole window, so the layout must already be set;
        // otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopularManActivity_ViewBinding(final PopularManActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the avatar field and its click handler; the description string
        // names both so a missing id gives a clear error.
        view = Utils.findRequiredView(source, R.id.iv_avatar1, "field 'mAvatar1' and method 'onViewClicked'");
        target.mAvatar1 = Utils.castView(view, R.id.iv_avatar1, "field 'mAvatar1'", CircleImageView.class);
        viewIvAvatar1 = view;
        // The debouncing listener drops a click that arrives before it re-enables, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only binding with no listener, so no matching view field is needed for unbind.
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // Bound for clicks only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_buy_car, "method 'onViewClicked'");
        viewIvBuyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the next three all reach the same onViewClicked as the avatar and buy
        // button.
        view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
        viewTvWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onViewClicked'");
        viewTvWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_douyin, "method 'onViewClicked'");
        viewTvDouyin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
        viewTvOther = view;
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
        PopularManActivity target = this.target;
        // A second unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so any later call hits the guard above.
        this.target = null;

        target.mAvatar1 = null;
        target.mTvNum = null;

        // Removing each listener drops the anonymous handler that refers to the activity, so the
        // views no longer hold onto it.
        viewIvAvatar1.setOnClickListener(null);
        viewIvAvatar1 = null;
        viewIvBuyCar.setOnClickListener(null);
        viewIvBuyCar = null;
        viewTvWeixin.setOnClickListener(null);
        viewTvWeixin = null;
        viewTvWeibo.setOnClickListener(null);
        viewTvWeibo = null;
        viewTvDouyin.setOnClickListener(null);
        viewTvDouyin = null;
        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
    }
}
