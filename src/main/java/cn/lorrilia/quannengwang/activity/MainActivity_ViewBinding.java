/*
 * Wires MainActivity's bound fields to views in its window and sends floating button clicks to
 * onViewClicked; unbind undoes both.
 */
package cn.lorrilia.quannengwang.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.baselibrary.widget.NoScrollViewPager;
import cn.lorrilia.quannengwang.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230946;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are looked up in the activity's decor view, so the layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type, and the message
    // names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mPageNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mPageNavigationView'", PageNavigationView.class);
    view = Utils.findRequiredView(source, R.id.floating, "field 'floating' and method 'onViewClicked'");
    target.floating = Utils.castView(view, R.id.floating, "field 'floating'", FloatingActionButton.class);
    // The button is kept so unbind can detach its listener.
    view2131230946 = view;
    // The debouncing listener drops clicks that come right after one already handled, so a quick
    // double tap starts one WeChat request.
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
    MainActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageNavigationView = null;
    target.floating = null;

    view2131230946.setOnClickListener(null);
    view2131230946 = null;
  }
}
