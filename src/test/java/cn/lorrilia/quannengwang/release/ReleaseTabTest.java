/*
 * Covers the release tab's condition screen and the order tab fragment. The condition screen
 * switches between its quick and custom panels by radio button and passes draw mode on, even after
 * its static mode field is reset. The order fragment, hosted in a bare AppCompatActivity, keeps
 * one child list per visited tab and shows one at a time. After recreation it still holds two
 * children, with the last tab's list shown. shown() returns the visible child and fails if none or
 * more than one is visible.
 */
package cn.lorrilia.quannengwang.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import cn.lorrilia.quannengwang.ui.mine.order.PopularizeOrderListFragment;
import cn.lorrilia.quannengwang.ui.mine.order.WeMediaOrderListFragment;
import cn.lorrilia.quannengwang.ui.order.OrderFragment;
import cn.lorrilia.quannengwang.ui.release.OwnSetActivity;
import cn.lorrilia.quannengwang.ui.release.QuickDeliveryActivity;
import cn.lorrilia.quannengwang.ui.release.ReleaseTypeActivity;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The release tab and its condition screen; the order tab fragment. */
public class ReleaseTabTest extends ReleaseAppTest {

  @Test
  public void releaseTabOpensConditionsThenQuickOrCustomDelivery() {
    ReleaseTypeActivity type = fromReleaseTab("1");
    // The quick panel shows first and the custom panel is hidden.
    assertEquals("条件设置", text(view(type, "tv_title")));
    assertEquals(View.VISIBLE, view(type, "ll_fast").getVisibility());
    assertEquals(View.GONE, view(type, "ll_user_setting").getVisibility());

    click(type, "rb_user_setting");
    assertEquals(View.GONE, view(type, "ll_fast").getVisibility());
    assertEquals(View.VISIBLE, view(type, "ll_user_setting").getVisibility());
    click(type, "tv_next2");
    // Draw mode "1" from the release tab reaches OwnSetActivity.
    assertEquals("1", started(OwnSetActivity.class).getStringExtra("model"));

    // Switching back to rb_toufang shows the quick panel again.
    click(type, "rb_toufang");
    assertEquals(View.VISIBLE, view(type, "ll_fast").getVisibility());
    click(type, "tv_next1");
    started(QuickDeliveryActivity.class);
  }

  @Test
  public void orderFragmentSwitchesItsThreeLists() {
    signIn();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    OrderFragment orders = OrderFragment.newInstance();
    // commitNow attaches the fragment at once, so its views can be queried right after.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
    idle(100);
    assertTrue(((RadioButton) view(host, "rb_order_one")).isChecked());
    assertTrue(shown(orders) instanceof WeMediaOrderListFragment);
    // Kept to check later that the same instance is shown again.
    Fragment first = shown(orders);
    // the member's claimed tasks
    waitFor("the task orders", () -> findText(host.getWindow().getDecorView(), "名称：拍摄探店短视频") != null);

    click(host, "rb_order_three");
    assertTrue(shown(orders) instanceof PopularizeOrderListFragment);
    // the member's published tasks
    waitFor("the promotion orders", () -> findText(host.getWindow().getDecorView(), "主题：小明奶茶店开业推广") != null);

    click(host, "rb_order_one");
    // Returning to the first tab shows the kept instance, not a new one, and two visited tabs give
    // two children.
    assertEquals(first, shown(orders));
    assertEquals(2, orders.getChildFragmentManager().getFragments().size());
  }

  @Test
  public void drawModeOutlivesARestartedProcess() throws Exception {
    Intent intent = fromReleaseTab("1").getIntent();
    // the system ended the process in the background: the class starts over
    Field model = ReleaseTypeActivity.class.getDeclaredField("model");
    model.setAccessible(true);
    // Setting the static field to "0" mimics a restarted process, and the screen must still take
    // "1" from its intent.
    model.set(null, "0");
    ReleaseTypeActivity type = start(ReleaseTypeActivity.class, intent);
    click(type, "rb_user_setting");
    click(type, "tv_next2");
    assertEquals("1", started(OwnSetActivity.class).getStringExtra("model"));
  }

  @Test
  public void recreatedOrderFragmentKeepsOneListPerTab() {
    signIn();
    ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, OrderFragment.newInstance(), "orders").commitNow();
    click(host.get(), "rb_order_three");
    // Recreation restores the child fragments, and they must not be added a second time, so the
    // count stays at 2.
    host.recreate();
    idle(100);
    OrderFragment orders = (OrderFragment) host.get().getSupportFragmentManager().findFragmentByTag("orders");
    assertEquals(2, orders.getChildFragmentManager().getFragments().size());
    assertTrue(shown(orders) instanceof PopularizeOrderListFragment);
  }

  /** The one list the fragment shows. */
  private static Fragment shown(OrderFragment orders) {
    Fragment visible = null;
    List<Fragment> children = orders.getChildFragmentManager().getFragments();
    for (Fragment f : children) {
      if (!f.isHidden()) {
        // A second visible child fails here, and the check below requires at least one.
        assertEquals("one list shown", null, visible);
        visible = f;
      }
    }
    assertNotNull(visible);
    return visible;
  }
}
