/*
 * Tests the Home tab of MainActivity against the seeded backend: counters, the notice, the
 * marquee, the banner, pull to refresh, the shortcut and banner navigation, and the signed-in task
 * list. home() skips the agreement dialog and waits for the visit counter to leave its empty or
 * "0" state, which the tests take as a sign that the dashboard data has arrived. Most navigation
 * checks read the intent the app started last via nextStarted(), so each click must be followed by
 * its check before the next click.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.activity.AttractActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.ui.home.NoticeDetailActivity;
import cn.lorrilia.quannengwang.ui.home.fans.FansActivity;
import cn.lorrilia.quannengwang.ui.home.popularize.PopularizeActivity;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularManActivity;
import cn.lorrilia.quannengwang.ui.mine.invite.InviteActivity;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import android.content.Intent;
import android.widget.ViewFlipper;
import com.blankj.utilcode.util.SPUtils;
import com.stx.xhb.xbanner.XBanner;
import org.junit.Test;

public class HomeDashboardTest extends HomeTestBase {

  /**
   * Sets "first" so the agreement dialog never covers the dashboard, then polls the visit counter
   * until it shows a loaded value.
   */
  private MainActivity home() {
    SPUtils.getInstance().put("first", true);
    MainActivity main = start(MainActivity.class, null);
    waitFor("counters", () -> !text(view(main, "tv_visit_num")).isEmpty() && !text(view(main, "tv_visit_num")).equals("0"));
    return main;
  }

  @Test
  public void dashboardShowsCountersNoticeMarqueeAndBanner() {
    MainActivity main = home();
    // seed: 12800 + 5 members, 86000 + 1 visit, 320 + 8 tasks, 4500 + 3 orders
    assertEquals("12805", text(view(main, "tv_user_num")));
    assertEquals("86001", text(view(main, "tv_visit_num")));
    assertEquals("328", text(view(main, "tv_tui_num")));
    assertEquals("4503", text(view(main, "tv_follow")));
    assertTrue(text(view(main, "tv_notice")).startsWith("欢迎来到全能网"));
    ViewFlipper marquee = view(main, "marqueeRadio");
    // The marquee holds one child per seeded entry, five in all, with the newest member first.
    assertEquals(5, marquee.getChildCount());
    assertEquals("小红 成为第5位入驻用户", text(marquee.getChildAt(0).findViewById(cn.lorrilia.quannengwang.R.id.tv_content)));
    XBanner banner = view(main, "banner");
    assertEquals(3, first(banner, ViewPager.class).getAdapter().getCount());

    // Tapping the notice opens a 公告 dialog whose message is the same text as the notice line.
    view(main, "tv_notice").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "公告"));
    assertEquals(text(view(main, "tv_notice")), text(dialog().findViewById(cn.lorrilia.quannengwang.R.id.tv_message)));
  }

  @Test
  public void pullToRefreshReloadsAndStops() throws Exception {
    MainActivity main = home();
    SwipeRefreshLayout refresh = view(main, "refreshLayout");
    pull(refresh);
    // Each load counts one more visit, so a refresh that really reloads moves the counter from
    // 86001 to 86002.
    waitFor("second visit counted", () -> text(view(main, "tv_visit_num")).equals("86002"));
    waitFor("spinner stops", () -> !refresh.isRefreshing());
  }

  @Test
  public void noNoticeStillShowsCountersAndBanner() {
    ((java.util.List<?>) backend.data().get("documents")).clear();
    MainActivity main = home();
    assertEquals("12805", text(view(main, "tv_user_num")));
    assertEquals(3, first(view(main, "banner"), ViewPager.class).getAdapter().getCount());
  }

  @Test
  public void pullToRefreshKeepsTheTaskListInStepWithItsRows() throws Exception {
    signIn();
    MainActivity main = home();
    ListView list = view(main, "jsRecyclerView");
    waitFor("tasks", () -> list.getCount() > 0);
    pull(view(main, "refreshLayout"));
    // Checked straight after the pull: ListView caches its item count, and ListView's layout
    // throws when that cached count disagrees with the adapter's count.
    assertEquals(list.getAdapter().getCount(), list.getCount());
    // Six is the full seeded task list, so after the reload the list returns to six tasks.
    waitFor("tasks again", () -> list.getCount() == 6);
  }

  @Test
  public void shortcutsAndBannerOpenTheirScreens() {
    MainActivity main = home();
    // Pairs each shortcut view id with the screen it must open; the id doubles as the assertion
    // message.
    String[][] shortcuts = {
        {"ll_notice_detail", NoticeDetailActivity.class.getName()},
        {"ll_popular", PopularManActivity.class.getName()},
        {"img_tg", PopularizeActivity.class.getName()},
        {"img_zf", FansActivity.class.getName()},
    };
    for (String[] s : shortcuts) {
      view(main, s[0]).performClick();
      idle(50); // the bindings drop a second click until the looper runs
      assertEquals(s[0], s[1], nextStarted().getComponent().getClassName());
    }
    // These four ids all open AttractActivity and differ only in the "check" extra.
    for (String id : new String[] {"img_goto_ggwzs", "art_shop_more", "img_goto_wszs", "w_shop_boutique"}) {
      view(main, id).performClick();
      idle(50);
      Intent next = nextStarted();
      assertEquals(AttractActivity.class.getName(), next.getComponent().getClassName());
      // Ids containing "ggwzs" or "art" expect 1, so img_goto_ggwzs and art_shop_more give 1 while
      // img_goto_wszs and w_shop_boutique give 2.
      assertEquals(id, id.contains("ggwzs") || id.contains("art") ? 1 : 2, next.getIntExtra("check", 0));
    }
    // banner pages act by objectType: navigateTo, taskList, switchTab
    ViewPager pages = first(view(main, "banner"), ViewPager.class);
    // Page 0 opens InviteActivity; page 1 starts MainActivity again with Page 1, the task tab.
    pages.getChildAt(0).performClick();
    assertEquals(InviteActivity.class.getName(), nextStarted().getComponent().getClassName());
    pages.getChildAt(1).performClick();
    Intent tasks = nextStarted();
    assertEquals(MainActivity.class.getName(), tasks.getComponent().getClassName());
    assertEquals(1, tasks.getIntExtra("Page", 0));

    // iv_task switches the pager in place instead of starting a screen.
    view(main, "iv_task").performClick();
    assertEquals(1, ((ViewPager) view(main, "viewPager")).getCurrentItem());
  }

  @Test
  public void homeTaskListNeedsSignInAndOpensTheDetail() {
    MainActivity signedOut = home();
    // A fixed wait, because a signed-out list stays empty and gives no state to poll for.
    idle(300);
    assertEquals(0, ((ListView) view(signedOut, "jsRecyclerView")).getCount());

    signIn();
    MainActivity main = home();
    ListView list = view(main, "jsRecyclerView");
    waitFor("tasks", () -> list.getCount() > 0);
    assertEquals(6, list.getCount());
    assertNotNull(findText(list, "主题：公众号文章点赞在看"));
    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent next = nextStarted();
    assertEquals(TaskItemDetailActivity.class.getName(), next.getComponent().getClassName());
    // The detail receives the tapped task's code as the TaskCode extra.
    assertFalse(next.getStringExtra("TaskCode").isEmpty());
  }
}
