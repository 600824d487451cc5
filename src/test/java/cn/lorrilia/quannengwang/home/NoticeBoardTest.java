package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.lorrilia.quannengwang.ui.home.NoticeDetailActivity;
import java.util.Arrays;
import org.junit.Test;

public class NoticeBoardTest extends HomeTestBase {

  private View shown(NoticeDetailActivity a) {
    // the visible tab's list
    return first(view(a, "frameLayout"), SwipeRefreshLayout.class);
  }

  @Test
  public void threeTabsShowTheirRadioLists() {
    NoticeDetailActivity a = start(NoticeDetailActivity.class, null);
    waitFor("cash rows", () -> rowTexts(shown(a), "tv_case_num").size() == 3);
    assertEquals(Arrays.asList("提现：20元", "提现：120元", "提现：50元"), rowTexts(shown(a), "tv_case_num"));

    view(a, "tb_fbtg").performClick();
    waitFor("task rows", () -> rowTexts(shown(a), "tv_case_num").contains("发布一条推广"));
    assertEquals("发布一条推广", rowTexts(shown(a), "tv_case_num").get(0));
    assertEquals("金额：200元", rowTexts(shown(a), "tv_take_time").get(0));

    view(a, "tb_zyrz").performClick();
    waitFor("member rows", () -> rowTexts(shown(a), "tv_user_num").size() == 2);
    assertEquals(Arrays.asList("第5位用户", "第4位用户"), rowTexts(shown(a), "tv_user_num"));
  }

  @Test
  public void pullToRefreshReloadsAndTheSpinnerStops() throws Exception {
    NoticeDetailActivity a = start(NoticeDetailActivity.class, null);
    waitFor("cash rows", () -> rowTexts(shown(a), "tv_name").size() == 3);
    SwipeRefreshLayout layout = (SwipeRefreshLayout) shown(a);
    pull(layout);
    waitFor("spinner stops", () -> !layout.isRefreshing());
    assertEquals(3, ((RecyclerView) first(layout, RecyclerView.class)).getAdapter().getItemCount());
  }
}
