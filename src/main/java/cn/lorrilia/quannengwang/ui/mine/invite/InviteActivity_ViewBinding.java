/*
 * Connects InviteActivity to its layout. The constructor looks up each annotated view in the
 * source, stores it in the matching activity field and attaches click listeners. Those listeners
 * call onViewClicked(View), except the red-packet button, which calls the no-argument
 * onViewClicked. The seven clickable views are also kept here so unbind can detach their listeners
 * and clear the activity's fields. unbind may run once, and a second call throws.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeat call is detected.
   */
  private InviteActivity target;

  /**
   * Each of these seven fields holds one clickable view. They are kept only so unbind can remove
   * each listener.
   */
  private View view7f080141;

  private View view7f0800e6;

  private View view7f080146;

  private View view7f080151;

  private View view7f0802c3;

  private View view7f08025f;

  private View view7f080258;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type. It names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'mlLCommission' and method 'onViewClicked'");
    target.mlLCommission = Utils.castView(view, R.id.ll_commission, "field 'mlLCommission'", LinearLayout.class);
    view7f080141 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main thread has moved on, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_num, "field 'mlLInviteNum' and method 'onViewClicked'");
    target.mlLInviteNum = Utils.castView(view, R.id.ll_invite_num, "field 'mlLInviteNum'", LinearLayout.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with a field but no click handler are only found and cast.
    target.mlLRecommendItem = Utils.findRequiredViewAsType(source, R.id.ll_recommend_item, "field 'mlLRecommendItem'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'mTvMemberPhone'", TextView.class);
    target.mTvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'mTvMemberMoney'", TextView.class);
    target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'mTvInviteNum'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    // The red-packet view calls the no-argument handler, so it bypasses the tab logic in
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.getRedPackage, "field 'getRedPackage' and method 'onViewClicked'");
    target.getRedPackage = Utils.castView(view, R.id.getRedPackage, "field 'getRedPackage'", TextView.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMemberCode = Utils.findRequiredViewAsType(source, R.id.tv_member_code, "field 'tvMemberCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_conpy_to_clipboder, "field 'tvConpyToClipboder' and method 'onViewClicked'");
    target.tvConpyToClipboder = Utils.castView(view, R.id.tv_conpy_to_clipboder, "field 'tvConpyToClipboder'", TextView.class);
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views have click handlers but no activity field. They are stored only in the
    // view fields here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_invite, "method 'onViewClicked'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onViewClicked'");
    view7f0802c3 = view;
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
    InviteActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the fifteen bound fields is set to null, so the activity no longer holds the
    // views.
    target.mlLCommission = null;
    target.mlLInviteNum = null;
    target.mlLRecommendItem = null;
    target.frameLayout = null;
    target.mIvAvatar = null;
    target.mTvMemberName = null;
    target.mTvMemberPhone = null;
    target.mTvMemberMoney = null;
    target.mTvInviteNum = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.getRedPackage = null;
    target.tvMemberCode = null;
    target.tvConpyToClipboder = null;

    // Each listener holds the activity through the captured target, so removing the listeners
    // breaks that link from the views.
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
