/*
 * Binds SettingActivity's five annotated fields and click handlers to a view hierarchy through
 * ButterKnife's Utils. Three views (rl_set_psw, tv_sign_out, tv_agreement) become both fields and
 * click targets, while rl_about_us and rl_clear_cache only receive listeners; every listener
 * forwards to target.onViewClicked. Each clickable view is kept in a field so unbind() can detach
 * its listener.
 */
package cn.lorrilia.quannengwang.ui.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * The five view fields here exist only so unbind() can remove each listener; they are nulled
   * after that.
   */
  private View view7f0801d1;

  private View view7f0802c4;

  private View view7f080248;

  private View view7f0801cf;

  private View view7f0801d0;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so the activity's content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with the quoted field name in the message.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_app_version_name, "field 'mTvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_psw, "field 'mRlSetPsw' and method 'onViewClicked'");
    target.mRlSetPsw = Utils.castView(view, R.id.rl_set_psw, "field 'mRlSetPsw'", RelativeLayout.class);
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'mTvSignOut' and method 'onViewClicked'");
    target.mTvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    view7f0802c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows have no field on the activity, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    view7f0801d0 = view;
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
    SettingActivity target = this.target;
    // Calling unbind() twice fails here before touching the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheSize = null;
    target.mTvVersionName = null;
    target.mRlSetPsw = null;
    target.mTvSignOut = null;
    target.mTvAgreement = null;

    // Detaching listeners drops their references to the activity so its views do not retain it.
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
  }
}
