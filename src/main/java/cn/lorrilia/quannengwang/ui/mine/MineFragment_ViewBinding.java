/*
 * Looks up the "mine" page's views, stores them in MineFragment's fields and attaches debounced
 * click listeners to eleven of them. Ten of those forward the clicked view to onViewClicked(View).
 * The invite button calls the no-argument onViewClicked(). Each clickable view is also kept in a
 * private field here so unbind can detach its listener after nulling the fragment's fields. unbind
 * may run once only.
 */
package cn.lorrilia.quannengwang.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One binding per fragment view. The target stays set until unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of the eleven fields holds a view that has a click listener, so unbind can remove that
   * listener. Views bound without clicks get no field here.
   */
  private View mRlUserView;
  private View mStGetMemberView;
  private View vipEquityView;
  private View vipGradeView;
  private View llMemberPowerView;
  private View llAboutUsView;
  private View llLevelView;
  private View llSettingView;
  private View tvEnterpriseRankView;
  private View tvBusinessRankView;
  private View ibInviteView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Pattern used for every clickable view: find the required view, cast it to the field's type,
    // remember it, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'mRlUser' and method 'onViewClicked'");
    target.mRlUser = Utils.castView(view, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
    mRlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one fragment handler can tell the ten views apart.
        target.onViewClicked(p0);
      }
    });
    // The get-member button is a SuperTextView. castView fails with the field name if the layout
    // supplies a different type.
    view = Utils.findRequiredView(source, R.id.st_get_member, "field 'mStGetMember' and method 'onViewClicked'");
    target.mStGetMember = Utils.castView(view, R.id.st_get_member, "field 'mStGetMember'", SuperTextView.class);
    mStGetMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP-equity entry is wired the same way and also routes to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.vip_equity, "field 'vipEquity' and method 'onViewClicked'");
    target.vipEquity = Utils.castView(view, R.id.vip_equity, "field 'vipEquity'", SuperTextView.class);
    vipEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as plain fields with no click listener, so they need no field here.
    target.mVipMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_menu_recyclerView, "field 'mVipMenuRecyclerView'", RecyclerView.class);
    target.mMediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_recyclerView, "field 'mMediaRecyclerView'", RecyclerView.class);
    target.IvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'IvAvatar'", CircleImageView.class);
    // The grade entry is another SuperTextView routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.vip_grade, "field 'vipGrade' and method 'onViewClicked'");
    target.vipGrade = Utils.castView(view, R.id.vip_grade, "field 'vipGrade'", SuperTextView.class);
    vipGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four LinearLayout rows that follow (member power, about us, level, settings) all route
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_member_power, "field 'llMemberPower' and method 'onViewClicked'");
    target.llMemberPower = Utils.castView(view, R.id.ll_member_power, "field 'llMemberPower'", LinearLayout.class);
    llMemberPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    llLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both rank entries are SuperTextViews, and each forwards its own view.
    view = Utils.findRequiredView(source, R.id.tv_enterprise_rank, "field 'tvEnterpriseRank' and method 'onViewClicked'");
    target.tvEnterpriseRank = Utils.castView(view, R.id.tv_enterprise_rank, "field 'tvEnterpriseRank'", SuperTextView.class);
    tvEnterpriseRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_rank, "field 'tvBusinessRank' and method 'onViewClicked'");
    target.tvBusinessRank = Utils.castView(view, R.id.tv_business_rank, "field 'tvBusinessRank'", SuperTextView.class);
    tvBusinessRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RefreshLayout is an interface, so this succeeds for any view in the layout that implements
    // it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.stvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stvStatus'", SuperTextView.class);
    // The invite button is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_invite, "field 'ibInvite' and method 'onViewClicked'");
    target.ibInvite = Utils.castView(view, R.id.ib_invite, "field 'ibInvite'", ImageButton.class);
    ibInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other ten listeners, this one calls the no-argument onViewClicked, so the
        // fragment handles invite in a separate method.
        target.onViewClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserDome = Utils.findRequiredViewAsType(source, R.id.tv_user_dome, "field 'tvUserDome'", TextView.class);
    target.mineHeader = Utils.findRequiredViewAsType(source, R.id.mine_header, "field 'mineHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The openid field holds a TextView, not an id string.
    target.openid = Utils.findRequiredViewAsType(source, R.id.openid, "field 'openid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    // All twenty-one fields set in the constructor are nulled here, including the non-clickable
    // ones.
    target.mRlUser = null;
    target.mStGetMember = null;
    target.vipEquity = null;
    target.mVipMenuRecyclerView = null;
    target.mMediaRecyclerView = null;
    target.IvAvatar = null;
    target.vipGrade = null;
    target.llMemberPower = null;
    target.llAboutUs = null;
    target.llLevel = null;
    target.llSetting = null;
    target.tvEnterpriseRank = null;
    target.tvBusinessRank = null;
    target.mRefreshLayout = null;
    target.stvStatus = null;
    target.ibInvite = null;
    target.imageView = null;
    target.tvUserDome = null;
    target.mineHeader = null;
    target.tvUserName = null;
    target.openid = null;

    // Removing each listener drops its anonymous class's reference to the fragment before the
    // stored view is released.
    mRlUserView.setOnClickListener(null);
    mRlUserView = null;
    mStGetMemberView.setOnClickListener(null);
    mStGetMemberView = null;
    vipEquityView.setOnClickListener(null);
    vipEquityView = null;
    vipGradeView.setOnClickListener(null);
    vipGradeView = null;
    llMemberPowerView.setOnClickListener(null);
    llMemberPowerView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llLevelView.setOnClickListener(null);
    llLevelView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvEnterpriseRankView.setOnClickListener(null);
    tvEnterpriseRankView = null;
    tvBusinessRankView.setOnClickListener(null);
    tvBusinessRankView = null;
    ibInviteView.setOnClickListener(null);
    ibInviteView = null;
  }
}
