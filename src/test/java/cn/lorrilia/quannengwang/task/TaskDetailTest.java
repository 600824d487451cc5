/*
 * Checks the task detail screen against the backend's seeded members and tasks. detail() starts
 * TaskItemDetailActivity with the extras the task list sends and waits for the content text.
 * claim() taps the claim button and confirms in its dialog, and orders() reads a member's orders
 * back, so each test checks both the screen and what was stored. Tests cover copying and
 * downloading, successful claims, claims refused for a missing or pending media account, and a
 * signed-out user. EventBus posts are collected while a test has this instance registered.
 */
package cn.lorrilia.quannengwang.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.mine.order.OrderActivity;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TaskDetailTest extends AppTest {
  /**
   * Filled by onEvent only between the register and unregister calls of the test that needs it.
   */
  private final List<String> posted = new ArrayList<>();

  @Subscribe
  public void onEvent(String event) {
    posted.add(event);
  }

  /** The detail as the task list opens it. */
  private static Intent intent(String taskCode, String mediaType) {
    return new Intent(RuntimeEnvironment.getApplication(), TaskItemDetailActivity.class).putExtra("TaskCode", taskCode)
        .putExtra("MediaType", mediaType).putExtra("orderNumber", "").putExtra("isUpload", false).putExtra("state", "不显示提交按钮");
  }

  /** Opens a task's detail and waits for its text. */
  private TaskItemDetailActivity detail(String taskCode, String mediaType) {
    TaskItemDetailActivity a = start(TaskItemDetailActivity.class, intent(taskCode, mediaType));
    // The content loads after start, so empty text means not loaded yet.
    waitFor("detail", () -> text(view(a, "tv_content")).length() > 0);
    return a;
  }

  /** A tap on a ButterKnife-bound view; it takes the next tap only after the looper ran. */
  private void press(View v) {
    v.performClick();
    idle(20);
  }

  /** Claims through the confirm dialog. */
  private void claim(TaskItemDetailActivity a) {
    press(view(a, "tv_get_task"));
    Dialog confirm = dialog();
    // The confirm dialog must carry the warning before its tv_positive, looked up by name, is
    // tapped.
    assertNotNull(findText(confirm.getWindow().getDecorView(), "请确认您是否符合推广要求，否则您的订单可能会失败"));
    confirm.findViewById(a.getResources().getIdentifier("tv_positive", "id", a.getPackageName())).performClick();
  }

  private void waitForDialog(String message) {
    // Waits until a dialog is on top and holds this message.
    waitFor(message, () -> dialog() != null && findText(dialog().getWindow().getDecorView(), message) != null);
  }

  /** The member's orders in the backend, newest first. */
  private JSONArray orders(String memberCode) {
    Map<String, String> p = new HashMap<>();
    p.put("memberCode", memberCode);
    // The orders sit in the orderList inside resultData.
    return backend.call("queryOrderPage", p).getJSONObject("resultData").getJSONArray("orderList");
  }

  /** Another seeded member, signed in the same way. */
  private UserBean signInAs(String phone) {
    // signIn sets up the default session first, and the queried user then replaces the stored user
    // info, so the app acts as that member.
    signIn();
    Map<String, String> p = new HashMap<>();
    p.put("phone", phone);
    p.put("password", "123456");
    // resultData is a JSON string, parsed into a UserBean.
    UserBean user = JSON.parseObject(backend.call("queryAppUser", p).getString("resultData"), UserBean.class);
    DataBaseManager.updateUserInfo(user);
    return user;
  }

  @Test
  public void detailCopyAndDownload() throws Exception {
    signIn();
    TaskItemDetailActivity a = detail("T0001", "weixin");
    assertTrue(text(view(a, "tv_task_rule")).startsWith("1. 转发后保留2小时以上"));
    assertEquals("五月美食节盛大开幕！全场美食低至五折，快来和朋友一起打卡吧。", text(view(a, "tv_content")));
    // T0001 has two pictures.
    assertEquals(2, ((RecyclerView) view(a, "recyclerView")).getAdapter().getItemCount());

    press(view(a, "tv_copy"));
    ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(text(view(a, "tv_content")), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("已成功复制到剪贴板", ShadowToast.getTextOfLatestToast());

    // There is no idle after this tap, so the first progress text "下载中（1/2）" is caught before it
    // moves on.
    view(a, "tv_download").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "下载中（1/2）"));
    idle(20);
    // The downloaded files are read from this folder under external storage, by the same names.
    File dir = new File(Environment.getExternalStorageDirectory(), "jumacircle/downlaod_images");
    waitFor("done", () -> dialog() != null && findText(dialog().getWindow().getDecorView(), "完成") != null);
    for (String name : new String[] {"banner_red.png", "banner_orange.png"}) {
      // Each downloaded file must match its source byte for byte.
      assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/pictures", name)),
          Files.readAllBytes(new File(dir, name).toPath()));
    }
    // The dialog closes by itself after 完成.
    waitFor("dialog closes", () -> dialog() == null);
  }

  @Test
  public void claimWithAMatchingMediaAccountOpensTheOrderCentre() {
    signIn();
    TaskItemDetailActivity a = detail("T0006", "douyin");
    // tv_post_task is hidden for this intent.
    assertEquals(View.GONE, view(a, "tv_post_task").getVisibility());
    claim(a);
    waitForDialog("成功领取任务！");
    assertEquals("T0006", orders("M0001").getJSONObject(0).getString("taskCode"));
    // A new claim is stored for M0001, the default member, with order status "0".
    assertEquals("0", orders("M0001").getJSONObject(0).getString("orderStatus"));
    findText(dialog().getWindow().getDecorView(), "我知道了").performClick();
    // 我知道了 opens the order centre.
    assertEquals(OrderActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void customTaskIsClaimedWithTheFirstMediaAccount() {
    signIn();
    // A task of media type "other" is claimed with the member's first media account.
    claim(detail("T0004", "other"));
    waitForDialog("成功领取任务！");
    assertEquals("T0004", orders("M0001").getJSONObject(0).getString("taskCode"));
  }

  @Test
  public void withoutAMatchingMediaAccountVerifyFirstAndGoToMine() {
    EventBus.getDefault().register(this);
    try {
      // M0004 has a weibo account only; M0005 has none
      for (String phone : new String[] {"13800000004", "13800000005"}) {
        signInAs(phone);
        TaskItemDetailActivity a = detail("T0002", "douyin");
        claim(a);
        waitForDialog("请先通过对应媒体认证！");
        findText(dialog().getWindow().getDecorView(), "去认证").performClick();
        idle(50);
        assertTrue(a.isFinishing());
        // remove(0) takes one event per member, in order.
        assertEquals("jumpMine", posted.remove(0));
      }
      // Neither member got an order.
      assertTrue(orders("M0004").isEmpty());
      assertTrue(orders("M0005").isEmpty());
    } finally {
      EventBus.getDefault().unregister(this);
    }
  }

  @Test
  public void refusedClaimsShowTheBackendMessage() {
    signIn();
    // claimed before
    claim(detail("T0001", "weixin"));
    // The backend's refusal message is shown as a toast, unchanged.
    waitFor("toast", () -> "您已领取过该任务".equals(ShadowToast.getTextOfLatestToast()));
    // the weibo account is still under review
    TaskItemDetailActivity a = detail("T0003", "weibo");
    claim(a);
    waitFor("toast", () -> "媒体认证审核中，暂不能领取任务".equals(ShadowToast.getTextOfLatestToast()));
    // A refusal shows only a toast, with no dialog, and the screen stays open.
    assertNull(dialog());
    assertFalse(a.isFinishing());
    // The refused claims add nothing to M0001's 3 orders.
    assertEquals(3, orders("M0001").size());
  }

  @Test
  public void signedOutAsksToSignIn() {
    TaskItemDetailActivity a = start(TaskItemDetailActivity.class, intent("T0001", "weixin"));
    idle(300);
    assertEquals("请先登录程序", ShadowToast.getTextOfLatestToast());
    // Without sign-in the detail never loads.
    assertEquals("", text(view(a, "tv_content")));
    // nothing to download before the detail, and the claim asks to sign in again
    press(view(a, "tv_download"));
    assertNull(dialog());
    // The reset makes sure the next toast checked comes from the claim.
    ShadowToast.reset();
    claim(a);
    assertEquals("请先登录程序", ShadowToast.getTextOfLatestToast());
  }
}
