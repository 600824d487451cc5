/*
 * Exercises media-account verification and influencer verification against the seeded backend.
 * Helpers sign in either the usual member or a newcomer with no verified media, open
 * AuthenticationActivity with the extras that choose its panel, read the member's saved media
 * record back from the backend, and drive picker dialogs by clicking one row in each ListView
 * column. Pictures are supplied by setting Matisse.pendingPicks before the click that opens the
 * picker, and clicks go through click() so each is followed by a short idle. Each submission test
 * ends by reading the backend record to check what the form sent.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.mine.authenticate.AuthenticationActivity;
import cn.lorrilia.quannengwang.ui.mine.authenticate.PopularAutActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.zhihu.matisse.Matisse;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Media account verification (AuthenticationActivity) and influencer verification (PopularAutActivity). */
public class VerifyTest extends AppTest {

  /** Signs in the seeded member who has verified no media account yet. */
  private UserBean signInNewcomer() {
    // After the default signIn(), the newcomer is fetched by phone and password and written into
    // the user database and the user_code preference, replacing the default member for the screens
    // that follow.
    signIn();
    Map<String, String> p = new HashMap<>();
    p.put("phone", "13800000005");
    p.put("password", "123456");
    UserBean user = JSON.parseObject(backend.call("queryAppUser", p).getString("resultData"), UserBean.class);
    DataBaseManager.updateUserInfo(user);
    SPUtils.getInstance().put("user_code", user.getMemberCode());
    return user;
  }

  /**
   * As the tests below use it, Status chooses the panel (1 verified, 0 pending, 2 failed, -2 new
   * account), Type the platform, and Time the creation time in milliseconds.
   */
  private AuthenticationActivity open(String status, String type, String mediaCode, long time) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
        .putExtra("Status", status).putExtra("Type", type).putExtra("mediaCode", mediaCode).putExtra("Time", time);
    return start(AuthenticationActivity.class, i);
  }

  private JSONObject media(String memberCode, String type) {
    Map<String, String> p = new HashMap<>();
    p.put("memberCode", memberCode);
    p.put("mediaType", type);
    JSONArray list = backend.call("queryMemberMedia", p).getJSONArray("resultData");
    // Returns the first record of the given type, or null when the member has none, which the
    // newcomer test polls on.
    return list.isEmpty() ? null : list.getJSONObject(0);
  }

  /** Chooses one row per column in the picker dialog on top, then confirms. */
  private void pick(int... rows) {
    List<ListView> columns = new ArrayList<>();
    collect(dialog().getWindow().getDecorView(), columns);
    // Columns are collected in view-tree order, so the i-th argument selects in the i-th ListView
    // found; with a null view the click carries only the position and the id.
    for (int c = 0; c < rows.length; c++) columns.get(c).performItemClick(null, rows[c], rows[c]);
    findText(dialog().getWindow().getDecorView(), "确定").performClick();
  }

  private static void collect(View v, List<ListView> out) {
    // Recursion stops at a ListView, so lists nested inside one are never collected.
    if (v instanceof ListView) out.add((ListView) v);
    else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

  private void click(Activity a, String id) {
    view(a, id).performClick();
    idle(30); // ButterKnife drops a click that follows another at once
  }

  @Test
  public void verifiedAccountIsShownLockedThenModifiedAndResubmitted() {
    UserBean user = signIn();
    // Time comes from the saved record's createDt.
    AuthenticationActivity auth = open("1", "weixin", "MD0001", media(user.getMemberCode(), "weixin").getLongValue("createDt"));
    assertEquals("微信认证", text(view(auth, "tv_title")));
    waitFor("form filled", () -> "小明的微信".equals(text(view(auth, "edt_user_name"))));
    // A verified record opens read-only: the success panel shows, submit is gone, the fan count is
    // disabled, and the saved sex, city and trade are filled in.
    assertEquals(View.VISIBLE, view(auth, "ll_success").getVisibility());
    assertEquals(View.GONE, view(auth, "tv_commit").getVisibility());
    assertFalse(view(auth, "edt_fans_num").isEnabled());
    assertTrue(((RadioButton) view(auth, "rb_sex1")).isChecked());
    assertEquals("广州市", text(view(auth, "tv_city")));
    assertEquals("餐饮美食", text(view(auth, "tv_trade")));

    click(auth, "tv_modify");
    // Modifying asks for confirmation, and only after it is confirmed does the submit button come
    // back.
    findText(dialog().getWindow().getDecorView(), "确定").performClick();
    assertEquals(View.VISIBLE, view(auth, "tv_commit").getVisibility());
    ((EditText) view(auth, "edt_fans_num")).setText("1500");
    click(auth, "tv_commit");
    waitFor("submitted dialog", () -> dialog() != null && findText(dialog().getWindow().getDecorView(), "您已提交，请耐心等待审核！") != null);
    JSONObject saved = media(user.getMemberCode(), "weixin");
    // Resubmitting must reset mediaStatus to 0, the pending state, and store the new fan count.
    assertEquals("0", saved.getString("mediaStatus"));
    assertEquals("1500", saved.getString("fans"));
    findText(dialog().getWindow().getDecorView(), "我知道了").performClick();
    // Dismissing the confirmation also finishes the screen.
    assertTrue(auth.isFinishing());
  }

  @Test
  public void newAccountFormWithPickersAndPictureIsSubmitted() {
    UserBean user = signInNewcomer();
    AuthenticationActivity auth = open("-2", "douyin", "", 0);
    assertEquals("抖音认证", text(view(auth, "tv_title")));
    // Submit starts disabled on the empty form and must be enabled once these four fields hold
    // text.
    assertFalse(view(auth, "tv_commit").isEnabled());
    ((EditText) view(auth, "edt_user_name")).setText("阿杰");
    ((EditText) view(auth, "edt_user_id")).setText("dy_ajie");
    ((EditText) view(auth, "edt_ages")).setText("24");
    ((EditText) view(auth, "edt_fans_num")).setText("900");
    assertTrue(view(auth, "tv_commit").isEnabled());
    ((RadioButton) view(auth, "rb_sex2")).setChecked(true);
    idle(300);
    click(auth, "tv_city");
    // pick(1, 1, 0) takes the second province, its second city and that city's first district,
    // which fixes both the labels and the saved area codes checked below.
    pick(1, 1, 0);
    assertEquals("浙江省", text(view(auth, "tv_province")));
    assertEquals("宁波市", text(view(auth, "tv_city")));
    assertEquals("海曙区", text(view(auth, "tv_area")));
    click(auth, "tv_trade");
    pick(2);
    assertEquals("数码科技", text(view(auth, "tv_trade")));
    Matisse.pendingPicks = Collections.singletonList(new File("stubs/data/pictures/example_person.png").getAbsolutePath());
    // The first picture goes to the main screenshot through iv_invoice.
    click(auth, "iv_invoice");
    // an optional other screenshot goes into the UploadImageFragment grid, before its add tile
    Matisse.pendingPicks = Collections.singletonList(new File("stubs/data/pictures/example_follow.png").getAbsolutePath());
    RecyclerView others = view(auth, "recycler_view");
    // While the grid is empty child 0 is the add tile, and one picture brings the count to two:
    // the picture and the add tile.
    others.getChildAt(0).performClick();
    waitFor("other screenshot", () -> others.getAdapter().getItemCount() == 2);
    click(auth, "tv_commit");
    waitFor("submitted dialog", () -> dialog() != null && findText(dialog().getWindow().getDecorView(), "您已提交，请耐心等待审核！") != null);
    // The picture uploads asynchronously, so the test polls until the saved record carries a
    // person picture.
    waitFor("submitted with picture", () -> media(user.getMemberCode(), "douyin") != null
        && media(user.getMemberCode(), "douyin").getJSONObject("person") != null);
    JSONObject saved = media(user.getMemberCode(), "douyin");
    assertEquals("0", saved.getString("mediaStatus"));
    // The area is the province, city and district codes joined by commas in pick order; industry
    // is the third trade, sex 2 comes from rb_sex2, and the new mediaCode has 15 characters.
    assertEquals("330000,330200,330203", saved.getString("mediaArea"));
    assertEquals("IND03", saved.getString("industry"));
    assertEquals("2", saved.getString("sex"));
    assertEquals(15, saved.getString("mediaCode").length());
    assertTrue(saved.getJSONObject("person").getString("picUrl").contains("/resources/manage/upload/"));
  }

  @Test
  public void pendingFailedAndNewStatesShowTheirPanels() {
    signIn();
    AuthenticationActivity pending = open("0", "weibo", "MD0003", 1716134400000L);
    assertEquals(View.VISIBLE, view(pending, "ll_loading").getVisibility());
    assertEquals(View.GONE, view(pending, "sc_main_view").getVisibility());
    // The expected text comes from the same millsToTimeDay call, so the check holds in any time
    // zone.
    assertEquals(cn.lorrilia.quannengwang.utils.CommonUtils.millsToTimeDay(1716134400000L), text(view(pending, "tv_create_time")));

    AuthenticationActivity failed = open("2", "weixin", "MD0001", 0);
    // A failed record shows the fail panel, relabels submit as a retry, hides the success panel
    // and leaves the fields editable.
    assertEquals(View.VISIBLE, view(failed, "ll_fail").getVisibility());
    assertEquals("重新认证", text(view(failed, "tv_commit")));
    assertEquals(View.GONE, view(failed, "ll_success").getVisibility());
    assertTrue(view(failed, "edt_user_name").isEnabled());

    AuthenticationActivity fresh = open("-2", "weixin", "", 0);
    // A new WeChat account shows both example sections, and its loaded example picture opens
    // ImagesShowActivity.
    assertEquals(View.VISIBLE, view(fresh, "weixinFirends").getVisibility());
    assertEquals(View.VISIBLE, view(fresh, "exampleImg").getVisibility());
    assertEquals(View.GONE, view(fresh, "ll_fail").getVisibility());
    waitFor("example picture", () -> ((ImageView) view(fresh, "iv_example")).getDrawable() != null);
    view(fresh, "iv_example").performClick();
    assertEquals(".activity.ImagesShowActivity", nextStarted().getComponent().getShortClassName());
  }

  @Test
  public void oneExamplePictureLeavesTheFriendsExampleClosed() {
    signIn();
    ((List<?>) backend.data().get("pictures")).removeIf(p -> "18".equals(String.valueOf(((Map<?, ?>) p).get("id"))));
    AuthenticationActivity fresh = open("-2", "weixin", "", 0);
    waitFor("example picture", () -> ((ImageView) view(fresh, "iv_example")).getDrawable() != null);
    view(fresh, "iv_example_firends").performClick();
    assertNull(nextStarted());
  }

  @Test
  public void influencerQuoteIsSavedOnTheVerifiedMedia() {
    UserBean user = signIn();
    AuthenticationActivity auth = open("1", "weixin", "MD0001", 0);
    // From a verified account, tv_my leads to PopularAutActivity.
    click(auth, "tv_my");
    Intent next = nextStarted();
    assertEquals(PopularAutActivity.class.getName(), next.getComponent().getClassName());
    PopularAutActivity aut = start(PopularAutActivity.class, next);
    assertEquals("大咖认证", text(view(aut, "tv_title")));
    Matisse.pendingPicks = Collections.singletonList(new File("stubs/data/pictures/example_person.png").getAbsolutePath());
    click(aut, "iv_invoice");
    // The upload is stored against media MD0001, so the backend's picture query for that object
    // code must return an upload path.
    waitFor("uploaded picture saved under the media", () -> backend.call("queryMemberPicture",
        Collections.singletonMap("objectCode", "MD0001")).getString("resultData").contains("/resources/manage/upload/"));
    ((EditText) view(aut, "edt_fans_num")).setText("5000");
    ((EditText) view(aut, "edt_price")).setText("300");
    click(aut, "tv_commit");
    waitFor("submitted dialog", () -> dialog() != null && findText(dialog().getWindow().getDecorView(), "您已提交，请耐心等待审核！") != null);
    JSONObject weixin = media(user.getMemberCode(), "weixin");
    // The quote is saved on the weixin media record as coffeeFans and coffeeCost, with
    // coffeeStatus 0.
    assertEquals("5000", weixin.getString("coffeeFans"));
    assertEquals("300", weixin.getString("coffeeCost"));
    assertEquals("0", weixin.getString("coffeeStatus"));
  }

  @Test
  public void influencerChecksAndRefusal() {
    signInNewcomer();
    PopularAutActivity aut = start(PopularAutActivity.class, null);
    click(aut, "tv_commit");
    // Checks run in order, fan count first and then price, and each click shows only the first
    // failing message.
    assertEquals("粉丝数不能为空！", ShadowToast.getTextOfLatestToast());
    ((EditText) view(aut, "edt_fans_num")).setText("5000");
    click(aut, "tv_commit");
    assertEquals("报价不能为空！", ShadowToast.getTextOfLatestToast());
    ((EditText) view(aut, "edt_price")).setText("300");
    click(aut, "tv_commit");
    idle(1000); // the backend refuses (no verified media): no confirmation, the screen stays
    assertNull(dialog());
    assertFalse(aut.isFinishing());
  }

  @Test
  public void deletingFromAFullPictureGridBringsBackItsAddTile() {
    signInNewcomer();
    AuthenticationActivity auth = open("-2", "douyin", "", 0);
    List<String> nine = new ArrayList<>();
    for (String n : new String[] {"avatar_1", "avatar_2", "avatar_3", "avatar_4", "avatar_5", "coffee", "logo_ent", "logo_fans", "logo_task"}) {
      nine.add(new File("stubs/data/pictures/" + n + ".png").getAbsolutePath());
    }
    Matisse.pendingPicks = nine;
    RecyclerView grid = view(auth, "recycler_view");
    grid.getChildAt(0).performClick();
    // Nine picks fill the grid, and at nine pictures it holds no add tile, so the count is exactly
    // 9.
    waitFor("nine pictures and no add tile", () -> grid.getAdapter().getItemCount() == 9);
    // Deleting takes a long click first, then a click on the first item's iv_delete.
    grid.getChildAt(0).performLongClick();
    idle(50);
    grid.getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.iv_delete).performClick();
    idle(50);
    assertEquals(9, grid.getAdapter().getItemCount()); // eight pictures and the add tile
  }
}
