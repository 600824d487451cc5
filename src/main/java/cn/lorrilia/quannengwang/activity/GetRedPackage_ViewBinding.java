/*
 * Wires GetRedPackage's annotated fields and its click method to views found under a root. The
 * constructor looks up fourteen views by id and assigns them to the activity's fields. It gives
 * the back icon and the claim button one debounced listener each, and both forward to
 * onViewClicked. unbind nulls every field, detaches both listeners, and refuses a second call.
 */
package cn.lorrilia.quannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class GetRedPackage_ViewBinding implements Unbinder {
  private GetRedPackage target;

  private View ivBackView;

  private View btnGetRedpackagerView;

  @UiThread
  public GetRedPackage_ViewBinding(GetRedPackage target) {
    // Defaults the lookup root to the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRedPackage_ViewBinding(final GetRedPackage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    ivBackView = view;
    // The clicked view is passed through, and onViewClicked switches on its id to tell the two
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails immediately if the layout lacks the id or holds a different view
    // type, instead of leaving a null field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvInviteManNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_man_number, "field 'tvInviteManNumber'", TextView.class);
    target.tvGetReadpackager = Utils.findRequiredViewAsType(source, R.id.tv_get_readpackager, "field 'tvGetReadpackager'", TextView.class);
    target.tvDistanceManNumber = Utils.findRequiredViewAsType(source, R.id.tv_distance_man_number, "field 'tvDistanceManNumber'", TextView.class);
    // The claim button is found and typed in two steps, like the back icon, because the raw view
    // is also needed for its listener.
    view = Utils.findRequiredView(source, R.id.btn_get_redpackager, "field 'btnGetRedpackager' and method 'onViewClicked'");
    target.btnGetRedpackager = Utils.castView(view, R.id.btn_get_redpackager, "field 'btnGetRedpackager'", Button.class);
    btnGetRedpackagerView = view;
    // A second debounced listener with the same forwarding. Rapid repeat taps are dropped before
    // reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both list views are required, so the layout must contain them even though only the name list
    // gets an adapter.
    target.lvInviteManName = Utils.findRequiredViewAsType(source, R.id.lv_invite_man_name, "field 'lvInviteManName'", ListView.class);
    target.lvInviteManGetviptime = Utils.findRequiredViewAsType(source, R.id.lv_invite_man_getviptime, "field 'lvInviteManGetviptime'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetRedPackage target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llRight = null;
    target.relativeLayout = null;
    target.toolBar = null;
    target.tvInviteManNumber = null;
    target.tvGetReadpackager = null;
    target.tvDistanceManNumber = null;
    target.btnGetRedpackager = null;
    target.lvInviteManName = null;
    target.lvInviteManGetviptime = null;

    // Listeners are detached from the saved views, which breaks the link from each view back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGetRedpackagerView.setOnClickListener(null);
    btnGetRedpackagerView = null;
  }
}
