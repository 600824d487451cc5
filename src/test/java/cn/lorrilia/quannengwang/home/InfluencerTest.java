/*
 * Tests the influencer list, its platform tabs, reserving into a cart and the cart screen, all
 * checked against the backend's own cart count. influencers() signs in and waits until the weixin
 * list shows its single row and the cart badge reads 1, the one seeded cart entry. A reserve
 * raises the badge and disables that row's button. A pull to refresh re-reads the reserved state
 * from the backend, so clearing the backend cart re-enables the button. A guest can browse the
 * list but is asked to log in when reserving.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularCarListActivity;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularManActivity;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularManDetailActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class InfluencerTest extends HomeTestBase {

  private PopularManActivity influencers() {
    signIn();
    PopularManActivity a = start(PopularManActivity.class, null);
    waitFor("weixin influencers", () -> rowTexts(view(a, "frameLayout"), "tv_name").size() == 1);
    waitFor("badge", () -> badge(a).equals("1"));
    idle(500); // the list loads on creation and again on resume: both replies land before a tap
    return a;
  }

  /** The count on the cart icon (rows have a tv_num of their own). */
  private String badge(PopularManActivity a) {
    return text(((View) view(a, "iv_buy_car").getParent()).findViewById(cn.lorrilia.quannengwang.R.id.tv_num));
  }

  /**
   * Reads the cart size of member M0001 straight from the backend, independent of anything the UI
   * shows.
   */
  private int cartSize() {
    return backend.call("queryMemberCoffee", Collections.singletonMap("memberCode", "M0001"))
        .getJSONObject("resultData").getIntValue("count");
  }

  @Test
  public void reserveAddsToTheCartAndTheBadgeThenTheDetailShowsTheQuote() {
    PopularManActivity a = influencers();
    View root = view(a, "frameLayout");
    assertEquals("美食达人阿雅", rowTexts(root, "tv_name").get(0));
    assertEquals("粉丝量：52000", rowTexts(root, "tv_fans_num").get(0));
    View reserve = first(root, RecyclerView.class).getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.tv_yuyue);
    reserve.performClick();
    // The reserve raises the badge from 1 to 2 and the backend count to match.
    waitFor("badge 2", () -> badge(a).equals("2"));
    assertFalse(reserve.isEnabled());
    assertEquals(2, cartSize());

    clickRow(root, 0);
    PopularManDetailActivity detail = follow(PopularManDetailActivity.class);
    // The detail loads the quote asynchronously, so the test polls for it; the fan count shown
    // there matches the row's 52000.
    waitFor("quote", () -> text(view(detail, "tv_price")).equals("大咖报价 ： 800"));
    assertEquals("大咖粉丝数 ： 52000", text(view(detail, "tv_fans_num")));
  }

  @Test
  public void platformTabsAndAReservedInfluencerStaysDisabled() {
    PopularManActivity a = influencers();
    view(a, "tv_douyin").performClick();
    ViewGroup frame = view(a, "frameLayout");
    waitFor("douyin list", () -> rowTexts(frame, "tv_name").contains("旅行的猫"));
    RecyclerView list = first(frame, RecyclerView.class);
    // The douyin tab shows two influencers.
    assertEquals(2, list.getChildCount());
    // 旅行的猫 is in the cart already
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      boolean inCart = findText(row, "旅行的猫") != null;
      // A row's reserve button is enabled exactly when that influencer is not already in the cart.
      assertEquals(!inCart, row.findViewById(cn.lorrilia.quannengwang.R.id.tv_yuyue).isEnabled());
    }
  }

  @Test
  public void cartListsTheSelectionAndDeletesOne() {
    PopularManActivity a = influencers();
    view(a, "iv_buy_car").performClick();
    PopularCarListActivity cart = follow(PopularCarListActivity.class);
    waitFor("cart row", () -> rowTexts(root(cart), "tv_name").size() == 1);
    assertEquals("旅行的猫", rowTexts(root(cart), "tv_name").get(0));
    // The cart row shows the influencer's 1500 publish price.
    assertEquals("发布价:1500", rowTexts(root(cart), "tv_price").get(0));

    first(root(cart), RecyclerView.class).getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.iv_delete_this).performClick();
    waitFor("deleted", () -> "删除成功".equals(toast()));
    // After the delete the cart reloads empty, the backend count is 0 and the cart screen stays
    // open.
    waitFor("reloaded", () -> rowTexts(root(cart), "tv_name").isEmpty());
    assertEquals(0, cartSize());
    assertTrue(cart.getWindow().getDecorView().isShown());
  }

  @Test
  public void anInfluencerTakenOutOfTheCartIsOfferedAgainOnReload() throws Exception {
    PopularManActivity a = influencers();
    View root = view(a, "frameLayout");
    View reserve = first(root, RecyclerView.class).getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.tv_yuyue);
    reserve.performClick();
    waitFor("reserved", () -> !reserve.isEnabled());
    ((List<?>) backend.data().get("coffeeCart")).clear();
    // The refresh reloads the list, and the reserve button is enabled again because the reserved
    // state follows the backend.
    pull(first(root, SwipeRefreshLayout.class));
    waitFor("offered again", () -> first(root, RecyclerView.class).getChildAt(0)
        .findViewById(cn.lorrilia.quannengwang.R.id.tv_yuyue).isEnabled());
  }

  @Test
  public void aGuestSeesTheInfluencersAndIsAskedToLogInToReserve() {
    // No signIn: the list still loads for a guest.
    PopularManActivity a = start(PopularManActivity.class, null);
    View root = view(a, "frameLayout");
    waitFor("weixin influencers", () -> rowTexts(root, "tv_name").size() == 1);
    first(root, RecyclerView.class).getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.tv_yuyue).performClick();
    waitFor("asked to log in", () -> "请先登录程序".equals(toast()));
  }
}
