/*
 * Fills RegisterAsUser's @BindView fields by looking up each id under a root view and casting it
 * to the declared type. unbind later clears those fields. One instance binds one target and can be
 * unbound once.
 */
package cn.lorrilia.quannengwang.registeruser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class RegisterAsUser_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value as its already-unbound
   * marker.
   */
  private RegisterAsUser target;

  @UiThread
  public RegisterAsUser_ViewBinding(RegisterAsUser target) {
    // Uses the window's decor view as root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAsUser_ViewBinding(RegisterAsUser target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYanzm = Utils.findRequiredViewAsType(source, R.id.et_yanzm, "field 'etYanzm'", EditText.class);
    target.getYanzm = Utils.findRequiredViewAsType(source, R.id.get_yanzm, "field 'getYanzm'", Button.class);
    target.etWelcome = Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'etWelcome'", EditText.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAsUser target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the unbound state.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.etPhone = null;
    target.etYanzm = null;
    target.getYanzm = null;
    target.etWelcome = null;
    target.tvAffirm = null;
  }
}
