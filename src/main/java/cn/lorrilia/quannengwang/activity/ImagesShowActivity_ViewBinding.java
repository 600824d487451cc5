package cn.lorrilia.quannengwang.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class ImagesShowActivity_ViewBinding implements Unbinder {
  private ImagesShowActivity target;

  @UiThread
  public ImagesShowActivity_ViewBinding(ImagesShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesShowActivity_ViewBinding(ImagesShowActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
