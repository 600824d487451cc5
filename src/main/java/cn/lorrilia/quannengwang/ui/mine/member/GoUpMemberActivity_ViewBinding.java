/*
 * Binds the pay button of GoUpMemberActivity. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up the view and assigns the field, and unbind
 * clears it.
 */
package cn.lorrilia.quannengwang.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class GoUpMemberActivity_ViewBinding implements Unbinder {
  private GoUpMemberActivity target;

  @UiThread
  public GoUpMemberActivity_ViewBinding(GoUpMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoUpMemberActivity_ViewBinding(GoUpMemberActivity target, View source) {
    this.target = target;

    // Throws if tv_pay_member is missing or is not a TextView. The quoted field name appears in
    // that error.
    target.mTvPayMember = Utils.findRequiredViewAsType(source, R.id.tv_pay_member, "field 'mTvPayMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoUpMemberActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayMember = null;
  }
}
