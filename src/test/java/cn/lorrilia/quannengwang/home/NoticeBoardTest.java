/*
 * Tests NoticeDetailActivity's three radio tabs: cash withdrawals, published promotions and new
 * members. It also checks that a refresh replaces the loaded rows instead of adding to them.
 * shown() returns the visible tab's SwipeRefreshLayout, which the list checks search under. rows()
 * counts the adapter's data, so rows that are not laid out are counted too.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.lorrilia.quannengwang.ui.home.NoticeDetailActivity;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class NoticeBoardTest extends HomeTestBase {

  private View shown(NoticeDetailActivity a) {
    // the visible tab's list
    return first(view(a, "frameLayout"), SwipeRefreshLayout.class);
  }

  /** How many rows the visible tab's list holds, shown or not. */
  private int rows(NoticeDetailActivity a) {
    RecyclerView list = first(shown(a), RecyclerView.class);
    // Gives 0 before an adapter is attached, so polls can start before the first load.
    return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
  }

  @Test
  public void threeTabsShowTheirRadioLists() {
    NoticeDetailActivity a = start(NoticeDetailActivity.class, null);
    waitFor("cash rows", () -> rowTexts(shown(a), "tv_case_num").size() == 3);
    // The cash tab opens first with the three seeded withdrawals.
    assertEquals(Arrays.asList("提现：20元", "提现：120元", "提现：50元"), rowTexts(shown(a), "tv_case_num"));

    view(a, "tb_fbtg").performClick();
    waitFor("task rows", () -> rowTexts(shown(a), "tv_case_num").contains("发布一条推广"));
    assertEquals("发布一条推广", rowTexts(shown(a), "tv_case_num").get(0));
    assertEquals("金额：200元", rowTexts(shown(a), "tv_take_time").get(0));

    view(a, "tb_zyrz").performClick();
    waitFor("member rows", () -> rowTexts(shown(a), "tv_user_num").size() == 2);
    // Members are listed newest first, number 5 before number 4.
    assertEquals(Arrays.asList("第5位用户", "第4位用户"), rowTexts(shown(a), "tv_user_num"));
  }

  @Test
  public void pullToRefreshReloadsAndTheSpinnerStops() throws Exception {
    NoticeDetailActivity a = start(NoticeDetailActivity.class, null);
    waitFor("cash rows", () -> rowTexts(shown(a), "tv_name").size() == 3);
    SwipeRefreshLayout layout = (SwipeRefreshLayout) shown(a);
    pull(layout);
    waitFor("spinner stops", () -> !layout.isRefreshing());
    // Still 3 after the reload: the refresh replaced the rows and did not append them.
    assertEquals(3, ((RecyclerView) first(layout, RecyclerView.class)).getAdapter().getItemCount());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void loadMoreAppendsTheNextPageAlsoAfterARefresh() throws Exception {
    // Adds 12 cash radios with ids 100 to 111 to the 3 seeded ones, so the full list is 15.
    for (int i = 0; i < 12; i++) {
      ((List<Object>) backend.data().get("radios")).add(new JSONObject().fluentPut("id", 100 + i)
          .fluentPut("radioType", "cash").fluentPut("nickName", "用户" + i).fluentPut("num", "10").fluentPut("time", "2024-06-01 10:00"));
    }
    NoticeDetailActivity a = start(NoticeDetailActivity.class, null);
    waitFor("both pages", () -> rows(a) == 15);
    SwipeRefreshLayout layout = (SwipeRefreshLayout) shown(a);
    // The refresh stays enabled while the further page loads.
    assertTrue(layout.isEnabled());
    pull(layout);
    waitFor("spinner stops", () -> !layout.isRefreshing());
    // After the refresh the list climbs back to all 15 rows, neither stuck at the first page nor
    // doubled.
    waitFor("both pages again", () -> rows(a) == 15);
  }
}
