/*
 * Wires QuickDeliveryActivity's fields and its two click handlers to views under a root view, and
 * undoes all of it in unbind. Each field is looked up by id and type. The agreement text and the
 * pay text also get debouncing click listeners that route to onViewClicked, and these two views
 * are kept so unbind can remove their listeners.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class QuickDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private QuickDeliveryActivity target;

  private View tvXieyiView;
  private View tvGetMoneyView;

  @UiThread
  public QuickDeliveryActivity_ViewBinding(QuickDeliveryActivity target) {
    // When no root view is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickDeliveryActivity_ViewBinding(final QuickDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given type;
    // the text names the field in that error.
    target.mCkXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'mCkXieYi'", CheckBox.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etPutName = Utils.findRequiredViewAsType(source, R.id.et_put_name, "field 'etPutName'", EditText.class);
    target.etPutMoney = Utils.findRequiredViewAsType(source, R.id.et_put_money, "field 'etPutMoney'", EditText.class);
    target.tvPlatformMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_money, "field 'tvPlatformMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    // Kept so that unbind can detach this listener.
    tvXieyiView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // and passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    tvGetMoneyView = view;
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
    QuickDeliveryActivity target = this.target;
    // Guards against a second unbind after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on its views.
    target.mCkXieYi = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llRight = null;
    target.relativeLayout = null;
    target.toolBar = null;
    target.etPutName = null;
    target.etPutMoney = null;
    target.tvPlatformMoney = null;
    target.tvXieyi = null;
    target.tvGetMoney = null;

    // Removing the listeners drops the views' hold on the activity.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
  }
}
