/*
 * Binds WithdrawActivity's views with ButterKnife. The two SuperTextView buttons are found, cast,
 * stored on the activity and given debouncing listeners that call onViewClicked. The amount
 * EditText and the balance TextView are plain typed lookups. unbind clears all four activity
 * fields, removes both listeners and may run only once.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.coorchice.library.SuperTextView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View stAllGetView;

  private View stGetCashView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.st_all_get, "field 'mStAllGet' and method 'onViewClicked'");
    target.mStAllGet = Utils.castView(view, R.id.st_all_get, "field 'mStAllGet'", SuperTextView.class);
    // Kept separately from the activity's field so that unbind can still reach the view and remove
    // its listener after nulling target's fields.
    stAllGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_get_cash, "field 'mStGetCash' and method 'onViewClicked'");
    target.mStGetCash = Utils.castView(view, R.id.st_get_cash, "field 'mStGetCash'", SuperTextView.class);
    stGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mStAllGet = null;
    target.mEdtMoney = null;
    target.mTvAllMoney = null;
    target.mStGetCash = null;

    stAllGetView.setOnClickListener(null);
    stAllGetView = null;
    stGetCashView.setOnClickListener(null);
    stGetCashView = null;
  }
}
