/*
 * Drives the screen that uploads proof pictures for an order, using the shared helpers of AppTest,
 * and checks each result against the backend as well as the views. Picks are fed in by setting
 * Matisse.pendingPicks before the upload view is clicked; pictures() and order() then read back
 * what the backend holds for an order. The tests cover the whole path from the order centre, the
 * nine-picture limit and duplicates, an empty pick, and failed uploads or saves, none of which may
 * close the screen.
 */
package cn.lorrilia.quannengwang.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.UploadScreen;
import cn.lorrilia.quannengwang.ui.mine.order.OrderActivity;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class UploadScreenTest extends AppTest {
  private static final String[] PICTURES = {"banner_red.png", "banner_blue.png", "coffee.png", "avatar_1.png",
      "avatar_2.png", "avatar_3.png", "avatar_4.png", "avatar_5.png", "logo_task.png"};
  private static final String OPEN_ORDER = "202405010930000001"; // T0002, in progress
  private static final String SUBMITTED_ORDER = "202405200930000003"; // T0005, under review

  /**
   * Matisse.pendingPicks is static, so a list left by one test would otherwise answer the next
   * test's first pick.
   */
  @After
  public void clearPicks() {
    Matisse.pendingPicks = null;
  }

  /** Files in the stand-in's picture folder, as a user names them to the picker. */
  private static List<String> files(int count) {
    List<String> out = new ArrayList<>();
    // Paths resolve against the working directory; count may not exceed the nine names in
    // PICTURES, or the index runs past the array.
    for (int i = 0; i < count; i++) out.add(Paths.get("stubs/data/pictures", PICTURES[i]).toAbsolutePath().toString());
    return out;
  }

  /**
   * The task code is the same in every test; only the order number decides which order the screen
   * submits for.
   */
  private UploadScreen screen(String orderNumber) {
    return start(UploadScreen.class, new Intent(RuntimeEnvironment.getApplication(), UploadScreen.class)
        .putExtra("taskCode", "T0002").putExtra("orderNumber", orderNumber));
  }

  private void pick(UploadScreen s, List<String> files) {
    // The list must be in place before the click, since the next pick returns it.
    Matisse.pendingPicks = files;
    view(s, "upload").performClick();
    idle(50);
  }

  private RecyclerView grid(UploadScreen s) {
    return view(s, "imageList");
  }

  /**
   * Reads the pictures the backend holds for an order, keyed by objectCode, so tests can count
   * them after a submit.
   */
  private JSONArray pictures(String orderNumber) {
    Map<String, String> p = new HashMap<>();
    p.put("objectCode", orderNumber);
    return backend.call("queryMemberPicture", p).getJSONArray("resultData");
  }

  /**
   * Scans the order page of member M0001 for this number; null when the order is not on that page.
   */
  private JSONObject order(String orderNumber) {
    Map<String, String> p = new HashMap<>();
    p.put("memberCode", "M0001");
    for (Object o : backend.call("queryOrderPage", p).getJSONObject("resultData").getJSONArray("orderList")) {
      if (orderNumber.equals(((JSONObject) o).getString("orderNumber"))) return (JSONObject) o;
    }
    return null;
  }

  /** The status label of the order row showing this title. */
  private View label(Activity a, String title) {
    waitFor(title, () -> findText(a.getWindow().getDecorView(), title) != null);
    // Assumes the title's TextView sits directly in the row that holds tv_label; the wait above
    // ensures findText no longer returns null here.
    View row = (View) findText(a.getWindow().getDecorView(), title).getParent();
    return row.findViewById(a.getResources().getIdentifier("tv_label", "id", a.getPackageName()));
  }

  @Test
  public void uploadProofFromTheOrderCentre() {
    signIn();
    OrderActivity orders = start(OrderActivity.class, null);
    View label = label(orders, "名称：拍摄探店短视频");
    assertEquals("进行中", text(label));
    View row = findText(orders.getWindow().getDecorView(), "名称：拍摄探店短视频");
    while (!row.isClickable()) row = (View) row.getParent();
    row.performClick();
    Intent next = nextStarted();
    // The row opens the task detail in upload mode, where the take-task button is hidden and
    // posting leads on to UploadScreen.
    assertTrue(next.getBooleanExtra("isUpload", false));
    TaskItemDetailActivity detail = start(TaskItemDetailActivity.class, next);
    assertEquals(View.GONE, view(detail, "tv_get_task").getVisibility());
    view(detail, "tv_post_task").performClick();
    idle(20);
    assertTrue(detail.isFinishing());
    UploadScreen s = start(UploadScreen.class, nextStarted());

    pick(s, files(3));
    assertEquals(3, grid(s).getAdapter().getItemCount());
    grid(s).getChildAt(1).performClick(); // a tap removes a picture
    idle(50);
    // Three picks minus the one tapped away leaves 2, the number the backend must then hold for
    // the order.
    assertEquals(2, grid(s).getAdapter().getItemCount());

    view(s, "affirm_commit").performClick();
    waitFor("submitted", s::isFinishing);
    assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    assertEquals(2, pictures(OPEN_ORDER).size());
    // The status moves from "0", which the empty-pick test shows for this untouched order, to "1"
    // once pictures are submitted.
    assertEquals("1", order(OPEN_ORDER).getString("orderStatus"));
    // the order centre reloads on "flush"
    waitFor("row refreshed", () -> "审核中".equals(text(label(orders, "名称：拍摄探店短视频"))));
  }

  @Test
  public void nineAtMostAndNoPictureTwice() {
    signIn();
    UploadScreen s = screen(OPEN_ORDER);
    pick(s, files(9));
    assertEquals(9, grid(s).getAdapter().getItemCount());
    // At nine pictures the upload view is hidden; removing one below shows it again.
    assertEquals(View.GONE, view(s, "upload").getVisibility());

    grid(s).getChildAt(0).performClick();
    idle(50);
    assertEquals(8, grid(s).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, view(s, "upload").getVisibility());

    // a picture already chosen is not added again
    pick(s, files(2));
    // 8 left plus 2 picked would be 10, but the second file is still in the grid, so only the
    // first, removed above, comes back: 9.
    assertEquals(9, grid(s).getAdapter().getItemCount());

    // the picker offers only the room left
    grid(s).getChildAt(8).performClick();
    idle(50);
    view(s, "upload").performClick();
    idle(50);
    assertEquals(MatisseActivity.class.getName(), nextStarted().getComponent().getClassName());
    // Dropping back to 8 leaves room for 9 − 8 = 1, which the picker receives as maxSelectable.
    assertEquals(1, SelectionSpec.getInstance().maxSelectable);
  }

  @Test
  public void anEmptyPickSendsNothing() {
    signIn();
    UploadScreen s = screen(OPEN_ORDER);
    pick(s, Collections.emptyList());
    assertEquals(0, grid(s).getAdapter().getItemCount());
    view(s, "affirm_commit").performClick();
    idle(500);
    // No loading dialog, no finish and no backend change: confirming an empty grid sends nothing,
    // and the order keeps status "0".
    assertNull(dialog());
    assertFalse(s.isFinishing());
    assertTrue(pictures(OPEN_ORDER).isEmpty());
    assertEquals("0", order(OPEN_ORDER).getString("orderStatus"));
  }

  @Test
  public void anUploadErrorShowsTheMessageAndSubmitsNothing() {
    signIn();
    // Counted before the attempt so the check compares against whatever this order already holds.
    int before = pictures(SUBMITTED_ORDER).size();
    UploadScreen s = screen(SUBMITTED_ORDER);
    pick(s, files(1));
    view(s, "affirm_commit").performClick();
    waitFor("error", () -> "订单已提交，不能再上传截图".equals(ShadowToast.getTextOfLatestToast()));
    // Waits past the toast so a finish coming after the error would still be caught.
    idle(200);
    assertFalse(s.isFinishing());
    assertEquals(before, pictures(SUBMITTED_ORDER).size());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a file that is no picture cannot be read
  public void aFailedUploadOrSaveHidesTheLoadingAndConfirmTriesAgain() {
    signIn();
    UploadScreen broken = screen(OPEN_ORDER);
    pick(broken, Collections.singletonList(Paths.get("stubs/data/backend.json").toAbsolutePath().toString()));
    view(broken, "affirm_commit").performClick();
    // A given-up upload must not leave the loading dialog showing; the test waits until none is
    // shown.
    waitFor("the upload given up", () -> dialog() == null);

    UploadScreen s = screen(SUBMITTED_ORDER);
    pick(s, files(1));
    view(s, "affirm_commit").performClick();
    waitFor("save error", () -> "订单已提交，不能再上传截图".equals(ShadowToast.getTextOfLatestToast()));
    waitFor("loading hidden", () -> dialog() == null);
    // Clearing the toast makes the next wait need a fresh message, which proves the second confirm
    // reached the save again.
    ShadowToast.reset();
    view(s, "affirm_commit").performClick();
    waitFor("saved again", () -> "订单已提交，不能再上传截图".equals(ShadowToast.getTextOfLatestToast()));
  }
}
