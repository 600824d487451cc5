/*
 * Drives the custom delivery form end to end under Robolectric. open() starts OwnSetActivity in
 * draw mode, pick() chooses an entry in the list dialog that a selector raised, and type() fills a
 * text field looked up by resource name. One test fills every targeting field, attaches a picture
 * through Matisse's pending picks and pays, then reads the newest published task back from the
 * backend to check that each field arrived. The other test walks the submit button's checks in the
 * order the form applies them.
 */
package cn.lorrilia.quannengwang.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import cn.lorrilia.quannengwang.ui.release.OwnSetActivity;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.utils.PayType;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.matisse.Matisse;
import java.io.File;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Custom delivery: the targeting form, its picture, the agreement and its payment. */
public class OwnSetTest extends ReleaseAppTest {

  /**
   * The extra "model" set to "1" selects draw mode, which later appears as drawType "1" on the
   * published task.
   */
  private OwnSetActivity open() {
    return start(OwnSetActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OwnSetActivity.class).putExtra("model", "1"));
  }

  /** Picks an entry of the list dialog on top. */
  private void pick(String item) {
    // Only the dialog on top is searched, so each pick must follow the click that raised its
    // dialog.
    ListView list = ((AlertDialog) dialog()).getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
        list.performItemClick(null, i, i);
        // The frame is let pass so that a following dialog, such as the one for the second age
        // bound, is up before the next pick.
        idle(20);
        return;
      }
    }
    // An entry that is not found fails the test at once, so a wrong selection is not carried on.
    throw new AssertionError("no entry " + item);
  }

  /**
   * The id is resolved by name at run time, so a renamed view yields id 0, a null view and a
   * NullPointerException rather than a compile error.
   */
  private static void type(OwnSetActivity own, String id, String text) {
    ((EditText) own.findViewById(own.getResources().getIdentifier(id, "id", own.getPackageName()))).setText(text);
  }

  @Test
  public void customDeliveryIsPublishedWithItsTargetingWhenPaid() {
    String member = signIn().getMemberCode();
    OwnSetActivity own = open();
    click(own, "ll_platform");
    pick("抖音");
    click(own, "ll_age");
    // The two picks in a row become the lower and upper age bounds, which the task reports as
    // "20-40".
    pick("20");
    pick("40");
    click(own, "select_region");
    // The area list loads before its dialog shows, so the test waits for the dialog instead of
    // picking at once.
    waitFor("the areas", () -> dialog() instanceof AlertDialog);
    pick("广东省");
    click(own, "rb_nv");
    type(own, "platform_name", "夏日活动");
    type(own, "platform_intro", "新品上市");
    type(own, "et_industry", "餐饮");
    type(own, "et_cast", "50");
    // The fee is 20% of the amount typed: 50 gives 10.00.
    assertEquals("10.00", text(view(own, "platform_cost")));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The storage permissions are granted and this file is queued as the picture Matisse returns,
    // so the tap below adds exactly one image.
    Matisse.pendingPicks = Collections.singletonList(new File("stubs/data/pictures/avatar_1.png").getAbsolutePath());
    click(own, "iv_djloadpic");
    assertEquals(1, ((RecyclerView) view(own, "upload_images")).getAdapter().getItemCount());

    click(own, "tv_get_money");
    // The order flow runs in this order: the pay request goes out, the backend marks the saved
    // order paid, and an answer of 0 for myorderform opens PaySuccessActivity.
    payRequestSent();
    markPaid(orderNumber());
    payAnswer(PayType.myorderform, 0);
    started(PaySuccessActivity.class);

    // Index 0 is the newest task, the one just published.
    JSONObject task = publishedTasks(member).getJSONObject(0);
    assertEquals("夏日活动", task.getString("taskName"));
    assertEquals("douyin", task.getString("mediaType"));
    assertEquals("50", task.getString("priceTop"));
    assertEquals("20-40", task.getString("startAge") + "-" + task.getString("endAge"));
    assertEquals("广东省", task.getString("area"));
    // rb_nv was checked above and is stored as sex "2".
    assertEquals("2", task.getString("sex"));
    assertEquals("餐饮", task.getString("industry"));
    // The demand note was never filled, so the default text is published.
    assertEquals("无特殊要求", task.getString("demandNote"));
    assertEquals("1", task.getString("drawType"));
    // The URL points into the upload folder only if the picture was uploaded; a failure message
    // shows the URL.
    assertTrue(task.getString("picUrl"), task.getString("picUrl").contains("/resources/manage/upload/"));
  }

  @Test
  public void customDeliveryFormChecks() {
    OwnSetActivity own = open();
    // Each submit stops at the first rule that fails, in the order name, amount, agreement,
    // sign-in, and each fix below moves the toast on to the next rule.
    click(own, "tv_get_money");
    assertEquals("请填写推广名称", ShadowToast.getTextOfLatestToast());
    type(own, "platform_name", "夏日活动");
    // An amount of 0 counts as missing.
    type(own, "et_cast", "0");
    click(own, "tv_get_money");
    assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
    type(own, "et_cast", "5");
    click(own, "tv_xieyi");
    // Refusing in the agreement dialog leaves the agreement unchecked.
    findText(dialog().getWindow().getDecorView(), "拒绝").performClick();
    click(own, "tv_get_money");
    assertEquals("请勾选推广协议", ShadowToast.getTextOfLatestToast());
    click(own, "tv_xieyi");
    findText(dialog().getWindow().getDecorView(), "同意").performClick();
    click(own, "tv_get_money");
    // This test never signs in, so the form passes every check but starts no order, and the screen
    // stays open.
    assertEquals("暂未登录，无法发起订单", ShadowToast.getTextOfLatestToast());
    assertFalse(own.isFinishing());
  }
}
