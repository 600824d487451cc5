/*
 * Binds the QR ImageView of TwoCodeInviteActivity by id and clears it on unbind. There are no
 * click handlers, so no other view is tracked.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class TwoCodeInviteActivity_ViewBinding implements Unbinder {
  private TwoCodeInviteActivity target;

  @UiThread
  public TwoCodeInviteActivity_ViewBinding(TwoCodeInviteActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeInviteActivity_ViewBinding(TwoCodeInviteActivity target, View source) {
    this.target = target;

    target.mIvQrUrl = Utils.findRequiredViewAsType(source, R.id.iv_qr_url, "field 'mIvQrUrl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCodeInviteActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrUrl = null;
  }
}
