/*
 * Binds the views of an AuthenticationActivity layout to the activity's fields and wires up click
 * handling, then undoes both on unbind. The constructor looks up each view by resource id under a
 * root view, casts it to the field's type and assigns it to the target. Nine of those views also
 * get a debouncing listener that forwards to target.onViewClicked. The binding keeps its own
 * references to those nine views so that unbind can detach their listeners after it has nulled the
 * activity's fields. unbind can succeed only once per instance.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AuthenticationActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners. tv_modify and
   * tv_my are held only here, because the activity has no field for them.
   */
  private View ivInvoiceView;

  private View tvCommitView;

  private View tvProvinceView;

  private View tvCityView;

  private View tvAreaView;

  private View tvTradeView;

  private View ivInvoiceFriendsView;

  private View tvModifyView;

  private View tvMyView;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set; otherwise the required lookups below fail.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view whose class differs from the field's type,
   * fails here with the quoted description, so the layout and these field types must stay in step
   * with the activity.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call because no listener has to be attached.
    target.tvAddpersonalConter = Utils.findRequiredViewAsType(source, R.id.tv_addpersonal_conter, "field 'tvAddpersonalConter'", TextView.class);
    View view;
    // For a clickable view, the view is looked up once, then cast for the field, remembered for
    // unbind and given a listener; the same four steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'mIvInvoice' and method 'onViewClicked'");
    target.mIvInvoice = Utils.castView(view, R.id.iv_invoice, "field 'mIvInvoice'", ImageView.class);
    ivInvoiceView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being debounced, so a double tap reaches onViewClicked once. Every clickable view passes the
    // clicked View itself, so the shared handler can tell them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvExample = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'mIvExample'", ImageView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtName'", EditText.class);
    target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'mEdtUserId'", EditText.class);
    target.mEdtAges = Utils.findRequiredViewAsType(source, R.id.edt_ages, "field 'mEdtAges'", EditText.class);
    target.mEdtFansNum = Utils.findRequiredViewAsType(source, R.id.edt_fans_num, "field 'mEdtFansNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'mTvTrade' and method 'onViewClicked'");
    target.mTvTrade = Utils.castView(view, R.id.tv_trade, "field 'mTvTrade'", TextView.class);
    tvTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mScMainView = Utils.findRequiredViewAsType(source, R.id.sc_main_view, "field 'mScMainView'", NestedScrollView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mLlFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'mLlFail'", LinearLayout.class);
    target.mTvFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'mTvFailMsg'", TextView.class);
    target.mRbSexNan = Utils.findRequiredViewAsType(source, R.id.rb_sex1, "field 'mRbSexNan'", RadioButton.class);
    target.mRbSexNv = Utils.findRequiredViewAsType(source, R.id.rb_sex2, "field 'mRbSexNv'", RadioButton.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
    target.RgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'RgSex'", RadioGroup.class);
    target.mTvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'mTvSuccessMsg'", TextView.class);
    target.mLlSuccessBtn = Utils.findRequiredViewAsType(source, R.id.ll_success_btn, "field 'mLlSuccessBtn'", LinearLayout.class);
    // weixinFirends, weixinFirendsSuccess and their images are bound as plain fields; in this
    // group only iv_invoice_firends gets a click listener.
    target.weixinFirends = Utils.findRequiredViewAsType(source, R.id.weixinFirends, "field 'weixinFirends'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_invoice_firends, "field 'iv_invoice_firends' and method 'onViewClicked'");
    target.iv_invoice_firends = Utils.castView(view, R.id.iv_invoice_firends, "field 'iv_invoice_firends'", ImageView.class);
    ivInvoiceFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinFirendsSuccess = Utils.findRequiredViewAsType(source, R.id.weixinFirendsSuccess, "field 'weixinFirendsSuccess'", LinearLayout.class);
    target.iv_invoice_firends_success = Utils.findRequiredViewAsType(source, R.id.iv_invoice_firends_success, "field 'iv_invoice_firends_success'", ImageView.class);
    target.renzhengEd = Utils.findRequiredViewAsType(source, R.id.renzhengEd, "field 'renzhengEd'", LinearLayout.class);
    target.iv_example_firends = Utils.findRequiredViewAsType(source, R.id.iv_example_firends, "field 'iv_example_firends'", ImageView.class);
    target.exampleImg = Utils.findRequiredViewAsType(source, R.id.exampleImg, "field 'exampleImg'", FrameLayout.class);
    // tv_modify and tv_my get only a click listener, so the description passed to the lookup names
    // just the method and no field.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my, "method 'onViewClicked'");
    tvMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters here. The target is cleared before anything else, so a second call throws
   * instead of touching the views again. The activity fields are nulled next, and then each stored
   * view loses its listener, so the anonymous listener that refers to the activity is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddpersonalConter = null;
    target.mIvInvoice = null;
    target.mIvExample = null;
    target.mEdtName = null;
    target.mEdtUserId = null;
    target.mEdtAges = null;
    target.mEdtFansNum = null;
    target.mTvCommit = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvArea = null;
    target.mTvTrade = null;
    target.mTvCreateTime = null;
    target.mScMainView = null;
    target.mLlLoading = null;
    target.mLlFail = null;
    target.mTvFailMsg = null;
    target.mRbSexNan = null;
    target.mRbSexNv = null;
    target.mLlSuccess = null;
    target.RgSex = null;
    target.mTvSuccessMsg = null;
    target.mLlSuccessBtn = null;
    target.weixinFirends = null;
    target.iv_invoice_firends = null;
    target.weixinFirendsSuccess = null;
    target.iv_invoice_firends_success = null;
    target.renzhengEd = null;
    target.iv_example_firends = null;
    target.exampleImg = null;

    // These references cannot be null at this point, because every lookup in the constructor is
    // required and a second unbind throws before reaching here.
    ivInvoiceView.setOnClickListener(null);
    ivInvoiceView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvTradeView.setOnClickListener(null);
    tvTradeView = null;
    ivInvoiceFriendsView.setOnClickListener(null);
    ivInvoiceFriendsView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvMyView.setOnClickListener(null);
    tvMyView = null;
  }
}
