/*
 * Connects FansDetailActivity's annotated fields to the views in its layout and sends taps on
 * tv_pay to the activity's tv_pay method. The constructor looks up every view and attaches the
 * click listener, and unbind undoes all of it once. After unbind, the activity's view fields are
 * null.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.stx.xhb.xbanner.XBanner;

import ren.qinc.numberbutton.NumberButton;

public class FansDetailActivity_ViewBinding implements Unbinder {
  private FansDetailActivity target;

  private View view7f0802ab;

  @UiThread
  public FansDetailActivity_ViewBinding(FansDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansDetailActivity_ViewBinding(final FansDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout and field types must match.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.tv_goods_icon, "field 'mTvGoodsIcon'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'mTvContent'", TextView.class);
    target.mTvMinNum = Utils.findRequiredViewAsType(source, R.id.tv_min_num, "field 'mTvMinNum'", TextView.class);
    target.mTvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'mTvMaxNum'", TextView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'tv_pay'");
    // The pay view is kept so that unbind can remove its listener later.
    view7f0802ab = view;
    // The debouncing listener drops a second click that arrives before the next frame, so a quick
    // double tap starts only one order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansDetailActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsIcon = null;
    target.mTvContent = null;
    target.mTvMinNum = null;
    target.mTvMaxNum = null;
    target.numberButton = null;
    target.mTvAllMoney = null;
    target.mXBanner = null;
    target.etId = null;

    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
  }
}
