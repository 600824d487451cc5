/*
 * Tests the message list and detail screens against the backend, reading stored states through
 * statuses as one string, newest first. In that string 0 is unread and 1 is read, so 001 means the
 * two newest are unread. Opening a detail marks that message read, and the mark-all action asks
 * first and then clears every dot. Only unread rows post a notification on channel 10086. The last
 * test only opens the change-password screen.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.ui.mine.message.MessageActivity;
import cn.lorrilia.quannengwang.ui.mine.message.MessageDetailActivity;
import cn.lorrilia.quannengwang.ui.mine.modifypassword.ModifyPasswordActivity;
import com.alibaba.fastjson.JSONArray;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Messages (list, detail marks one read, mark all read) and the change password screen. */
public class MessageTest extends AppTest {

  /** msgStatus of the member's messages, newest first, as the backend keeps them. */
  private String statuses() {
    // Reads the backend directly rather than the UI, so the checks see what the server stored.
    JSONArray list = backend.call("queryMemberMsgPage", Collections.singletonMap("memberCode", "M0001"))
        .getJSONObject("resultData").getJSONArray("msgList");
    StringBuilder s = new StringBuilder();
    // Joins each row's msgStatus in list order; the three messages here give three characters.
    for (int i = 0; i < list.size(); i++) s.append(list.getJSONObject(i).getString("msgStatus"));
    return s.toString();
  }

  /** The unread dot of the row showing this title. */
  private static View dot(View title) {
    // tv_icon is resolved by name in the app package, and searched only within the title's parent,
    // so each row finds its own dot.
    return ((View) title.getParent()).findViewById(title.getResources().getIdentifier("tv_icon", "id", "cn.lorrilia.quannengwang"));
  }

  @Test
  public void listThenDetailMarksTheMessageRead() {
    signIn();
    MessageActivity list = start(MessageActivity.class, null);
    View root = list.getWindow().getDecorView();
    waitFor("messages", () -> findText(root, "任务审核通过") != null);
    assertEquals("我的消息", text(view(list, "tv_title")));
    assertEquals(View.VISIBLE, dot(findText(root, "任务审核通过")).getVisibility());
    assertEquals(View.GONE, dot(findText(root, "欢迎加入全能网")).getVisibility());

    ((View) findText(root, "任务审核通过").getParent().getParent()).performClick();
    Intent next = nextStarted();
    assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
    MessageDetailActivity detail = start(MessageDetailActivity.class, next);
    assertEquals("任务审核通过", text(view(detail, "tv_msg_title")));
    assertEquals("您的订单 202405100930000002 已审核通过，奖金已发放到钱包。", text(view(detail, "tv_content")));
    // Opening this message flips only the second status, taking 001 to 011; the wait covers the
    // asynchronous update.
    waitFor("message 502 read", () -> statuses().equals("011"));
  }

  @Test
  public void markAllReadAsksFirstThenClearsEveryDot() {
    signIn();
    MessageActivity list = start(MessageActivity.class, null);
    View root = list.getWindow().getDecorView();
    waitFor("messages", () -> findText(root, "提现申请已提交") != null);

    view(list, "tv_all_read").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "确认全部标记为已读？"));
    // Cancelling leaves every status unchanged at 001.
    findText(dialog().getWindow().getDecorView(), "取消").performClick();
    idle(300);
    assertEquals("001", statuses());

    view(list, "tv_all_read").performClick();
    findText(dialog().getWindow().getDecorView(), "确定").performClick();
    waitFor("all read", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    // Confirming sets all three statuses to 1, and the list then hides each row's dot.
    assertEquals("111", statuses());
    waitFor("dots cleared", () -> dot(findText(root, "提现申请已提交")).getVisibility() == View.GONE);
    assertEquals(View.GONE, dot(findText(root, "任务审核通过")).getVisibility());
  }

  @Test
  public void onlyUnreadRowsNotifyUnderTheChannelsOwnName() {
    signIn();
    MessageActivity list = start(MessageActivity.class, null);
    waitFor("messages", () -> findText(list.getWindow().getDecorView(), "欢迎加入全能网") != null);
    NotificationManager nm = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel is registered with its own display name, and the posted notification is read by
    // id 1.
    assertEquals("消息通知", nm.getNotificationChannel("10086").getName().toString());
    Notification posted = shadowOf(nm).getNotification(1);
    assertNotEquals("欢迎加入全能网", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT))); // read
  }

  @Test
  public void changePasswordScreenOpensWithItsTitle() {
    ModifyPasswordActivity screen = start(ModifyPasswordActivity.class, null);
    assertEquals("设置", text(view(screen, "tv_title")));
    // This screen opens without showing a dialog.
    assertNull(dialog());
  }
}
