/*
 * Checks the task centre tab of the main screen and the market list. The first test opens
 * MainActivity on page 1 and taps both banner slides. It counts all active tasks, filters by the
 * 抖音 category, and opens the first row's detail with its extras. The second test hosts
 * MarketListFragment alone and checks its weixin rows and the extras a tap sends. rows() reads the
 * list fragment added last and waits for its rows to load.
 */
package cn.lorrilia.quannengwang.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.ui.home.market.MarketListFragment;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;
import cn.lorrilia.quannengwang.ui.task.TaskCenterFragment;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import cn.lorrilia.quannengwang.ui.task.TaskListFragment;
import com.blankj.utilcode.util.SPUtils;
import com.stx.xhb.xbanner.XBanner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskCenterTest extends AppTest {

  @Test
  public void bannerCategoriesAndATapOpeningTheDetail() {
    SPUtils.getInstance().put("first", true);
    MainActivity main = start(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Page", 1));
    TaskCenterFragment centre = (TaskCenterFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof TaskCenterFragment).findFirst().get();
    View root = centre.getView();

    // the two taskSwip slides, both opening the membership screen
    ViewPager slides = (ViewPager) ((XBanner) root.findViewById(R.id.banner)).getChildAt(0);
    waitFor("banner", () -> slides.getAdapter() != null && slides.getChildCount() == 2);
    for (int i = 0; i < 2; i++) {
      slides.getChildAt(i).performClick();
      // Each tap is checked right after it, so the started intents are read one by one.
      assertEquals(GoUpMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // "all" first: every active task, newest first
    assertEquals(6, ((RecyclerView) rows(centre).get(0).getParent()).getAdapter().getItemCount());
    RecyclerView menu = root.findViewById(R.id.media_type_recyclerView);
    // There are 5 categories, one of them 定制类.
    assertEquals(5, menu.getAdapter().getItemCount());
    assertNotNull(findText(menu, "定制类"));
    // Tapping a category adds a new list fragment on top, which rows() then reads.
    menu.getChildAt(1).performClick(); // 抖音类
    waitFor("douyin list", () -> rows(centre).size() == 2);
    for (View row : rows(centre)) {
      assertEquals("抖音类", text(row.findViewById(R.id.tv_type)));
    }
    // The list is newest first, so T0006's theme heads it.
    assertEquals("主题：旅行攻略视频合拍", text(rows(centre).get(0).findViewById(R.id.tv_title)));

    rows(centre).get(0).performClick();
    Intent next = nextStarted();
    assertEquals(TaskItemDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("T0006", next.getStringExtra("TaskCode"));
    assertEquals("douyin", next.getStringExtra("MediaType"));
    // The default passed is true, so a missing isUpload extra fails this check.
    assertFalse(next.getBooleanExtra("isUpload", true));
  }

  @Test
  public void marketListShowsWeixinTasks() {
    signIn();
    androidx.fragment.app.FragmentActivity host =
        org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    MarketListFragment market = MarketListFragment.newInstance();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
    RecyclerView list = market.getView().findViewById(R.id.recyclerView);
    waitFor("rows", () -> list.getChildCount() > 0);
    // Only the 2 weixin tasks are listed.
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("微信类", text(list.getChildAt(1).findViewById(R.id.tv_type)));
    list.getChildAt(0).performClick();
    Intent next = nextStarted();
    // The first row is T0005, sent with its media type.
    assertEquals("T0005", next.getStringExtra("TaskCode"));
    assertEquals("weixin", next.getStringExtra("MediaType"));
  }

  /** The rows of the task list on top (the one the last category tap added), once loaded. */
  private List<View> rows(TaskCenterFragment centre) {
    List<Fragment> lists = centre.getChildFragmentManager().getFragments();
    // The last child is the list added by the latest category tap.
    TaskListFragment top = (TaskListFragment) lists.get(lists.size() - 1);
    waitFor("task rows", () -> top.getView() != null
        && ((RecyclerView) top.getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
    ViewGroup list = top.getView().findViewById(R.id.recyclerView);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Only children holding tv_type count as task rows; any other child of the RecyclerView is
      // skipped.
      if (list.getChildAt(i).findViewById(R.id.tv_type) != null) rows.add(list.getChildAt(i));
    }
    return rows;
  }
}
