/*
 * Connects PopularAutActivity's view fields to the layout and routes clicks on the image and
 * commit views to onViewClicked. unbind undoes all of this once.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class PopularAutActivity_ViewBinding implements Unbinder {
  private PopularAutActivity target;

  /**
   * Kept only so unbind can detach the iv_invoice click listener.
   */
  private View view2131231004;

  private View view2131231321;

  @UiThread
  public PopularAutActivity_ViewBinding(PopularAutActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularAutActivity_ViewBinding(final PopularAutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'mIvInvoice' and method 'onViewClicked'");
    target.mIvInvoice = Utils.castView(view, R.id.iv_invoice, "field 'mIvInvoice'", ImageView.class);
    view2131231004 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvExample = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'mIvExample'", ImageView.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mEdtFansNum = Utils.findRequiredViewAsType(source, R.id.edt_fans_num, "field 'mEdtFansNum'", EditText.class);
    // tv_commit has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131231321 = view;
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
    PopularAutActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInvoice = null;
    target.mIvExample = null;
    target.mEdtPrice = null;
    target.mEdtFansNum = null;

    // Detaching the listeners drops their references to the activity along with the views.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
