/*
 * Walks the ranking screens from the list to the detail and on to the paid ranking, where a bid is
 * placed and the backend's new order is checked. rank(type) launches EnterpriseRankActivity
 * through its static start helper from a bare host activity and then starts the captured Intent,
 * so one screen serves both type 1, enterprises, and type 2, merchants. A second test clears
 * static fields with reflection between screens to check that each screen still shows its firm and
 * accepts a bid when those statics are gone, as after the process ends.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.ui.mine.rank.EnterpriseRankActivity;
import cn.lorrilia.quannengwang.ui.mine.rank.RankDetailActivity;
import cn.lorrilia.quannengwang.ui.mine.rank.RankRankingActivity;
import android.widget.EditText;
import android.widget.ImageView;
import cn.lorrilia.quannengwang.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Enterprise and merchant rankings, the ranking detail and the paid ranking query. */
public class RankTest extends AppTest {

  private EnterpriseRankActivity rank(int type) {
    // EnterpriseRankActivity.start needs a calling activity, so a plain Activity is started as
    // host; the Intent it fires is then read back and used to start the real screen.
    EnterpriseRankActivity.start(start(android.app.Activity.class, null), type);
    return start(EnterpriseRankActivity.class, nextStarted());
  }

  @Test
  public void enterpriseRankingOpensDetailThenPaidRanking() {
    EnterpriseRankActivity list = rank(1);
    View root = list.getWindow().getDecorView();
    assertEquals("企业排名", text(view(list, "tv_title")));
    waitFor("ranking", () -> findText(root, "杭州云游旅行社") != null);
    RecyclerView rows = view(list, "recyclerView");
    // Row order follows the bid: the first child must be the top bidder, and the second row shows
    // its case amount.
    assertNotNull(findText(rows.getChildAt(0), "广州味道餐饮有限公司"));  // highest bid first
    assertNotNull(findText(rows.getChildAt(1), "案例金额：2200.0元"));

    rows.getChildAt(1).performClick();
    Intent next = nextStarted();
    assertEquals(RankDetailActivity.class.getName(), next.getComponent().getClassName());
    RankDetailActivity detail = start(RankDetailActivity.class, next);
    assertEquals("公司网址：www.example-travel.cn", text(view(detail, "tv_company_url")));
    assertEquals("联系人 ： 周女士", text(view(detail, "tv_linkman")));
    view(detail, "tv_half_year").performClick();
    // The half-year shortcut must write 180 into et_time.
    assertEquals("180", text(view(detail, "et_time")));
    idle(100); // ButterKnife takes one click per frame

    view(detail, "tv_select").performClick();
    next = nextStarted();
    assertEquals(RankRankingActivity.class.getName(), next.getComponent().getClassName());
    RankRankingActivity paid = start(RankRankingActivity.class, next);
    RecyclerView ranks = view(paid, "lv_recyclerview");
    // The paid ranking is expected to hold four rows, and before any bid the current marker sits
    // on the row at index 1.
    waitFor("current ranking", () -> ranks.getChildCount() == 4);
    assertNotNull(findText(ranks.getChildAt(1), "当前"));

    view(paid, "tv_select").performClick();
    // An empty bid field only yields the prompt toast.
    assertEquals("请输入竞价价格", ShadowToast.getTextOfLatestToast());
    idle(100);
    ((EditText) view(paid, "et_input")).setText("3500");
    // A bid of 3500 must lift the selected firm to index 0, keep the current marker on it, and
    // make the backend's ad query list it first.
    view(paid, "tv_select").performClick();
    waitFor("E0002 on top", () -> findText(ranks.getChildAt(0), "旅游服务") != null);
    assertNotNull(findText(ranks.getChildAt(0), "当前"));
    assertEquals("杭州云游旅行社", backend.call("queryAdTechApp", null)
        .getJSONArray("resultData").getJSONObject(0).getString("enterpriseName"));
  }

  @Test
  public void rowsShowTheirLogoAndScreensKeepTheirFirmWhenTheProcessEnds() throws Exception {
    EnterpriseRankActivity list = rank(1);
    RecyclerView rows = view(list, "recyclerView");
    waitFor("ranking", () -> findText(rows, "杭州云游旅行社") != null);
    ImageView logo = rows.getChildAt(0).findViewById(R.id.imageView);
    Drawable.ConstantState launcher = list.getDrawable(R.mipmap.ic_launcher).getConstantState();
    // The logo counts as loaded only once it is a BitmapDrawable whose constant state differs from
    // the launcher icon's, so the launcher icon does not pass as a loaded logo.
    waitFor("logo", () -> logo.getDrawable() instanceof BitmapDrawable && logo.getDrawable().getConstantState() != launcher);

    rows.getChildAt(1).performClick();
    Intent next = nextStarted();
    forget(RankDetailActivity.class, "dataList");      // statics go with the process
    RankDetailActivity detail = start(RankDetailActivity.class, next);
    assertEquals("公司网址：www.example-travel.cn", text(view(detail, "tv_company_url")));
    view(detail, "tv_select").performClick();
    next = nextStarted();
    // The paid ranking's static bean is cleared the same way, and the bid below must still work
    // without it.
    forget(RankRankingActivity.class, "bean");
    RankRankingActivity paid = start(RankRankingActivity.class, next);
    RecyclerView ranks = view(paid, "lv_recyclerview");
    waitFor("current ranking", () -> ranks.getChildCount() == 4);
    ((EditText) view(paid, "et_input")).setText("3500");
    view(paid, "tv_select").performClick();
    waitFor("E0002 on top", () -> findText(ranks.getChildAt(0), "旅游服务") != null);
  }

  private static void forget(Class<?> screen, String field) throws Exception {
    // getDeclaredField also finds private fields, and it throws if the name is absent, which fails
    // the test.
    Field f = screen.getDeclaredField(field);
    f.setAccessible(true);
    // A null receiver works only because the field is static; nulling it makes the next start
    // behave as in a fresh process.
    f.set(null, null);
  }

  @Test
  public void merchantRankingListsTheRanking() {
    // Type 2 reuses the same screen with the merchant title and loads the same ranking data.
    EnterpriseRankActivity list = rank(2);
    assertEquals("商家排名", text(view(list, "tv_title")));
    waitFor("the same ranking", () -> findText(view(list, "recyclerView"), "广州味道餐饮有限公司") != null);
  }
}
