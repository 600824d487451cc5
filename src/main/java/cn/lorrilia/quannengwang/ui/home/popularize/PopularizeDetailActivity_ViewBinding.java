/*
 * Connects the activity's annotated fields and click handlers to the views under a source view,
 * and later undoes it. The constructor looks each id up, checks its type, stores it in the
 * matching field and, for the four clickable views, installs a debouncing listener that calls back
 * into the activity. It keeps those four views so that unbind can detach their listeners. unbind
 * clears every field and listener and may run only once.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import cn.lorrilia.quannengwang.R;

public class PopularizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private PopularizeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed below.
   */
  private View likeBtnView;
  private View llStarView;
  private View llDzView;
  private View tvPopularizePayView;

  @UiThread
  public PopularizeDetailActivity_ViewBinding(PopularizeDetailActivity target) {
    // With no source given, the lookup runs over the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularizeDetailActivity_ViewBinding(final PopularizeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception whose message names the field.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'mTvSalesNum'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Clickable views are fetched and cast in two steps because the same view also receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'mLikeBtn' and method 'onViewClicked'");
    target.mLikeBtn = Utils.castView(view, R.id.like_btn, "field 'mLikeBtn'", TextView.class);
    likeBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap does
    // not send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring as the like button: the collect row also goes to onViewClicked(View), which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'mLlStar' and method 'onViewClicked'");
    target.mLlStar = Utils.castView(view, R.id.ll_star, "field 'mLlStar'", LinearLayout.class);
    llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", JzvdStd.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_dz, "field 'llDz' and method 'onViewClicked'");
    target.llDz = Utils.castView(view, R.id.ll_dz, "field 'llDz'", LinearLayout.class);
    llDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbDetail = Utils.findRequiredViewAsType(source, R.id.rb_detail, "field 'rbDetail'", RadioButton.class);
    target.rbAnli = Utils.findRequiredViewAsType(source, R.id.rb_anli, "field 'rbAnli'", RadioButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // The pay button's listener calls the no-argument onViewClicked, which starts the payment.
    view = Utils.findRequiredView(source, R.id.tv_popularize_pay, "field 'tvPopularizePay' and method 'onViewClicked'");
    target.tvPopularizePay = Utils.castView(view, R.id.tv_popularize_pay, "field 'tvPopularizePay'", LinearLayout.class);
    tvPopularizePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularizeDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references.
    target.mRadioGroup = null;
    target.mTvSalesNum = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.mLikeBtn = null;
    target.mLlStar = null;
    target.mIvStar = null;
    target.mDetailPlayer = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llRight = null;
    target.relativeLayout = null;
    target.toolBar = null;
    target.llDz = null;
    target.rbDetail = null;
    target.rbAnli = null;
    target.frameLayout = null;
    target.tvPopularizePay = null;

    // Removing the listeners breaks the link from the views back to the activity.
    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
    llDzView.setOnClickListener(null);
    llDzView = null;
    tvPopularizePayView.setOnClickListener(null);
    tvPopularizePayView = null;
  }
}
