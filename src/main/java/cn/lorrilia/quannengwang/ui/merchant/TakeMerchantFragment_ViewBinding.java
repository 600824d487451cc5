/*
 * Fills the merchant fragment's radio group and its two buttons from the fragment's root view and
 * clears them on unbind. No listeners are attached here; the fragment registers its own tab
 * listener in initListener.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class TakeMerchantFragment_ViewBinding implements Unbinder {
  private TakeMerchantFragment target;

  /**
   * Only the (target, source) constructor exists, so the caller supplies the fragment's inflated
   * root view as the search root.
   */
  @UiThread
  public TakeMerchantFragment_ViewBinding(TakeMerchantFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or the view's type
    // differs.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbGgwzs = Utils.findRequiredViewAsType(source, R.id.rb_ggwzs, "field 'mRbGgwzs'", RadioButton.class);
    target.mRbWszs = Utils.findRequiredViewAsType(source, R.id.rb_wszs, "field 'mRbWszs'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMerchantFragment target = this.target;
    // Throws on a second unbind; target is nulled first so that any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means a setRadioButton call after unbind hits its null check and returns.
    target.mRadioGroup = null;
    target.mRbGgwzs = null;
    target.mRbWszs = null;
  }
}
