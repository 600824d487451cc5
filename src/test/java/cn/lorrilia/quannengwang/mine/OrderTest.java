/*
 * Drives the order centre through Robolectric against the seeded backend. Each test signs in,
 * starts a screen, then polls the decor view with waitFor until the asynchronously loaded rows
 * appear before asserting on them. Tab switches go through the radio buttons, and row clicks are
 * judged by the Intent they launch. The reload path is exercised by writing an order straight into
 * the backend and posting the "flush" event on the default EventBus. Other tests recreate the
 * activity to count its list fragments and check WeMediaDetailActivity's player URL, copy action
 * and download.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import cn.jzvd.JzvdStd;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.ui.mine.order.OrderActivity;
import cn.lorrilia.quannengwang.ui.mine.order.WeMediaDetailActivity;
import cn.lorrilia.quannengwang.ui.mine.order.WeMediaOrderListFragment;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The order centre's three lists and WeMediaDetailActivity started by name. */
public class OrderTest extends AppTest {

  @Test
  public void threeTabsShowTheMembersOrders() {
    signIn();
    OrderActivity screen = start(OrderActivity.class, null);
    View root = screen.getWindow().getDecorView();
    assertEquals("我的订单", text(view(screen, "tv_title")));
    // Rows arrive from the backend after start returns, so every list assertion first waits for a
    // row known to belong to the selected tab.
    waitFor("task orders", () -> findText(root, "名称：拍摄探店短视频") != null);
    assertNotNull(findText(root, "已完成"));
    assertNotNull(findText(root, "审核中"));

    // Waiting on a row that only this tab shows proves the click loaded the tab's own data rather
    // than leaving the previous list on screen.
    view(screen, "rb_order_two").performClick();
    waitFor("purchase orders", () -> findText(root, "名称：抖音达人种草") != null);
    assertNotNull(findText(root, "总价：599.0"));

    view(screen, "rb_order_three").performClick();
    waitFor("published tasks", () -> findText(root, "主题：小明奶茶店开业推广") != null);
    assertNotNull(findText(root, "审核状态：已完结"));
  }

  @Test
  public void onlyAnOrderInProgressOpensItsTaskAndFlushReloads() {
    signIn();
    OrderActivity screen = start(OrderActivity.class, null);
    View root = screen.getWindow().getDecorView();
    waitFor("task orders", () -> findText(root, "名称：拍摄探店短视频") != null);

    row(findText(root, "名称：朋友圈转发美食节活动")).performClick();    // 已完成
    // The finished order is clicked first, and a null from nextStarted() means that click launched
    // nothing; only the in-progress row may open its task.
    assertNull(nextStarted());
    row(findText(root, "名称：拍摄探店短视频")).performClick();          // 进行中
    Intent next = nextStarted();
    assertEquals(TaskItemDetailActivity.class.getName(), next.getComponent().getClassName());
    // The detail Intent must carry the row's task code, order number and state under exactly these
    // extra keys.
    assertEquals("T0002", next.getStringExtra("TaskCode"));
    assertEquals("202405010930000001", next.getStringExtra("orderNumber"));
    assertEquals("进行中", next.getStringExtra("state"));

    // a task claimed elsewhere shows once "flush" is posted
    Map<String, String> p = new HashMap<>();
    p.put("memberCode", "M0001");
    p.put("taskCode", "T0006");
    p.put("mediaCode", "MD0002");
    // The order is saved through the backend directly, so only the flush event, not any UI action,
    // can make it appear in the list.
    assertEquals("SUCCESS", backend.call("saveOrder", p).getString("resultCode"));
    EventBus.getDefault().post("flush");
    waitFor("new order", () -> findText(root, "名称：旅行攻略视频合拍") != null);
  }

  @Test
  public void recreatedOrderCentreKeepsOneListPerTab() {
    signIn();
    // buildActivity(...).setup() is used instead of start so the controller can call recreate(),
    // which rebuilds the activity as a configuration change would.
    ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class).setup();
    waitFor("task orders", () -> findText(screen.get().getWindow().getDecorView(), "名称：拍摄探店短视频") != null);
    screen.recreate();
    idle(300);
    // The count must be exactly one, so a recreated activity that adds a new list fragment beside
    // the restored one fails here.
    assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof WeMediaOrderListFragment).count());
  }

  /** The clickable list row a text sits in. */
  private static View row(View v) {
    while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
    // The loop stops at the RecyclerView's direct child, so clicking the returned view acts like
    // tapping the whole row rather than its inner text.
    return v;
  }

  @Test
  public void weMediaDetailPlaysFromTheUploadSettingAndCopies() {
    WeMediaDetailActivity screen = start(WeMediaDetailActivity.class, null);
    assertEquals("任务详情", text(view(screen, "tv_title")));
    JzvdStd player = view(screen, "detail_player");
    String url = String.valueOf(player.jzDataSource.getCurrentUrl());
    // The player URL must be the upload_url resource plus the file name, and that resource must
    // point at the local test server.
    assertEquals(screen.getString(R.string.upload_url) + "video_201904037123623.mp4", url);
    assertTrue(url, url.startsWith("http://127.0.0.1:"));

    view(screen, "tv_copy").performClick();
    assertEquals("已成功复制到剪贴板", ShadowToast.getTextOfLatestToast());
    ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard must hold exactly the text shown in tv_content.
    assertEquals(text(view(screen, "tv_content")), cm.getPrimaryClip().getItemAt(0).getText().toString());
    idle(100); // ButterKnife takes one click per frame

    view(screen, "tv_download").performClick();        // no pictures: the download finishes at once
    // The download reports through a dialog, so the test polls until one is showing and contains
    // the finishing text.
    waitFor("finished", () -> dialog() != null && findText(dialog().getWindow().getDecorView(), "完成") != null);
  }
}
