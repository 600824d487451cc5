/*
 * Finds each view RechargeActivity uses in the given root and casts it into the matching field. It
 * also attaches click listeners that forward the commit button and the terms link to
 * onViewClicked. When only the activity is given, views are looked up from its decor view. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080067;

  private View view7f0802e1;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, so the layout must contain
    // each of these views.
    target.mCkXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'mCkXieYi'", CheckBox.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // btn_commit is both a field and a click target, so it is found once, cast into the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view7f080067 = view;
    // The debouncing listener ignores repeat taps that arrive before the first click is handled,
    // so a quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRbMoneyOne = Utils.findRequiredViewAsType(source, R.id.rb_money_one, "field 'mRbMoneyOne'", RadioButton.class);
    target.mRbMoneyTwo = Utils.findRequiredViewAsType(source, R.id.rb_money_two, "field 'mRbMoneyTwo'", RadioButton.class);
    target.mRbMoneyThree = Utils.findRequiredViewAsType(source, R.id.rb_money_three, "field 'mRbMoneyThree'", RadioButton.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkXieYi = null;
    target.mRadioGroup = null;
    target.mBtnCommit = null;
    target.mRbMoneyOne = null;
    target.mRbMoneyTwo = null;
    target.mRbMoneyThree = null;
    target.mEtMoney = null;

    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
  }
}
