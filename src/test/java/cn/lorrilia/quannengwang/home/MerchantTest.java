/*
 * Tests the merchant screen AttractActivity, where the "check" extra picks the starting tab, and
 * the path from a merchant row to its detail and on to the entry screen. attract() waits a fixed
 * 400 ms, so the tab's rows are bound before they are counted.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import cn.lorrilia.quannengwang.activity.AttractActivity;
import cn.lorrilia.quannengwang.ui.merchant.ChantDetailActivity;
import cn.lorrilia.quannengwang.ui.merchant.enter.MerchatEnterActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MerchantTest extends HomeTestBase {

  private AttractActivity attract(int check) {
    AttractActivity a = start(AttractActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AttractActivity.class).putExtra("check", check));
    idle(400);
    return a;
  }

  @Test
  public void checkExtraPicksTheTabAndARowOpensTheDetailThenEnter() {
    // check 2 selects the rb_wszs tab, which shows five merchants, the first with a case count of
    // 1000.
    AttractActivity a = attract(2);
    assertTrue(((RadioButton) view(a, "rb_wszs")).isChecked());
    assertEquals(5, rowTexts(root(a), "tv_name").size());
    assertEquals("案例数量：1000", rowTexts(root(a), "tv_case_num").get(0));

    clickRow(view(a, "frameLayout"), 0);
    ChantDetailActivity detail = follow(ChantDetailActivity.class);
    assertEquals("微商招商", text(view(detail, "tv_name")));

    // tv_enter on the detail opens the entry screen, titled 入驻详情.
    view(detail, "tv_enter").performClick();
    MerchatEnterActivity enter = follow(MerchatEnterActivity.class);
    assertEquals("入驻详情", text(view(enter, "tv_title")));
  }

  @Test
  public void checkOneOpensTheAdvertisingTab() {
    // check 1 selects rb_ggwzs; a tap then moves to rb_wszs.
    AttractActivity a = attract(1);
    assertTrue(((RadioButton) view(a, "rb_ggwzs")).isChecked());
    view(a, "rb_wszs").performClick();
    idle(200);
    assertTrue(((RadioButton) view(a, "rb_wszs")).isChecked());
    // first() skips views that are not VISIBLE, so the search finds the SwipeRefreshLayout of the
    // tab now shown and not the hidden one.
    assertEquals(5, rowTexts(first(view(a, "frameLayout"), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class), "tv_name").size());
    clickRow(((android.view.ViewGroup) view(a, "frameLayout")).getChildAt(1), 0); // a row of the tab now shown
    assertEquals("微商招商", text(view(follow(ChantDetailActivity.class), "tv_name")));
  }
}
