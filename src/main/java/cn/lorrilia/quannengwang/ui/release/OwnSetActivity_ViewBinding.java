/*
 * Binds the views of the OwnSetActivity layout onto the activity's fields and routes taps on five
 * of them into its onViewClicked handlers, following Butter Knife's generated-binding pattern. The
 * constructor looks up each required view by id under the source root and casts it to the field's
 * type. For the clickable views it also keeps a private reference so the listener can be detached
 * later. unbind may run once: it nulls every bound field on the activity and clears the five click
 * listeners, and a second call throws.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class OwnSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private OwnSetActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners without looking them up again.
   */
  private View rbPicView;

  private View rbVideoView;

  private View ivDjloadpicView;

  private View tvXieyiView;

  private View tvGetMoneyView;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be present in
   * the activity's inflated content when this runs.
   */
  @UiThread
  public OwnSetActivity_ViewBinding(OwnSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is not found under source, the Butter Knife lookup throws IllegalStateException
   * naming the field from the description string. A layout missing one of these views therefore
   * fails here rather than with a later NullPointerException.
   */
  @UiThread
  public OwnSetActivity_ViewBinding(final OwnSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view whose class differs from the field
    // type (for example a TextView where a CheckBox is expected) throws instead of binding.
    target.mCkXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'mCkXieYi'", CheckBox.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvEndAge = Utils.findRequiredViewAsType(source, R.id.tv_end_age, "field 'tvEndAge'", TextView.class);
    target.selectRegion = Utils.findRequiredViewAsType(source, R.id.select_region, "field 'selectRegion'", TextView.class);
    target.uploadImages = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'uploadImages'", RecyclerView.class);
    // Each clickable view goes through the same order: it is found into the shared local view,
    // cast for the field, stored for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.rb_pic, "field 'rbPic' and method 'onViewClicked'");
    target.rbPic = Utils.castView(view, R.id.rb_pic, "field 'rbPic'", RadioButton.class);
    rbPicView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "field 'rbVideo' and method 'onViewClicked'");
    target.rbVideo = Utils.castView(view, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    rbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_djloadpic, "field 'ivDjloadpic' and method 'onViewClicked'");
    target.ivDjloadpic = Utils.castView(view, R.id.iv_djloadpic, "field 'ivDjloadpic'", ImageView.class);
    ivDjloadpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked overload, so that handler gets no view
        // argument, unlike the other four listeners, which pass the tapped view through.
        target.onViewClicked();
      }
    });
    // From here on, views are bound as plain fields without listeners, except tvXieyi and
    // tvGetMoney further down.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etCast = Utils.findRequiredViewAsType(source, R.id.et_cast, "field 'etCast'", EditText.class);
    target.platformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'platformName'", EditText.class);
    target.platformIntro = Utils.findRequiredViewAsType(source, R.id.platform_intro, "field 'platformIntro'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etNumberOfFans = Utils.findRequiredViewAsType(source, R.id.et_number_of_fans, "field 'etNumberOfFans'", EditText.class);
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    target.etSpecialDemand = Utils.findRequiredViewAsType(source, R.id.et_special_demand, "field 'etSpecialDemand'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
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
    target.tvMorenBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_moren_beizhu, "field 'tvMorenBeizhu'", TextView.class);
    target.platformCost = Utils.findRequiredViewAsType(source, R.id.platform_cost, "field 'platformCost'", TextView.class);
    target.rbBuxian = Utils.findRequiredViewAsType(source, R.id.rb_buxian, "field 'rbBuxian'", RadioButton.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnSetActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the view references that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the guard above trip on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so no view is
    // reachable through the activity after unbind.
    target.mCkXieYi = null;
    target.llPlatform = null;
    target.tvPlatform = null;
    target.llAge = null;
    target.tvAge = null;
    target.tvEndAge = null;
    target.selectRegion = null;
    target.uploadImages = null;
    target.rbPic = null;
    target.rbVideo = null;
    target.ivDjloadpic = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llRight = null;
    target.relativeLayout = null;
    target.toolBar = null;
    target.etCast = null;
    target.platformName = null;
    target.platformIntro = null;
    target.rgSex = null;
    target.etNumberOfFans = null;
    target.etIndustry = null;
    target.etSpecialDemand = null;
    target.etDescribe = null;
    target.radioGroup = null;
    target.tvXieyi = null;
    target.tvGetMoney = null;
    target.tvMorenBeizhu = null;
    target.platformCost = null;
    target.rbBuxian = null;
    target.rbNan = null;
    target.rbNv = null;

    // Removing each listener cuts the path from the view back to the anonymous listener, whose
    // captured target would otherwise keep the activity reachable from the views.
    rbPicView.setOnClickListener(null);
    rbPicView = null;
    rbVideoView.setOnClickListener(null);
    rbVideoView = null;
    ivDjloadpicView.setOnClickListener(null);
    ivDjloadpicView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
  }
}
