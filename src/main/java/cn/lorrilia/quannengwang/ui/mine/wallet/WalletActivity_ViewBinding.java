/*
 * Binds WalletActivity's views with ButterKnife. The constructor finds two balance TextViews and
 * stores them on the activity. It also finds three clickable views and gives each a debouncing
 * listener that forwards to the activity's single onViewClicked handler. Those three views are
 * kept in this object's own fields so unbind can later remove their listeners. unbind may run once
 * only, and afterwards the activity's two text fields are null.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View ivIntroduceView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.mTvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'", TextView.class);
    target.mTvPupilMoney = Utils.findRequiredViewAsType(source, R.id.tv_pupil_money, "field 'mTvPupilMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_introduce, "method 'onViewClicked'");
    ivIntroduceView = view;
    // All three click targets share onViewClicked, so that handler has to branch on the id of the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClicked'");
    llWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View llWithdrawView;

  private View llRechargeView;

  @CallSuper
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvWalletMoney = null;
    target.mTvPupilMoney = null;

    ivIntroduceView.setOnClickListener(null);
    ivIntroduceView = null;
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
  }
}
