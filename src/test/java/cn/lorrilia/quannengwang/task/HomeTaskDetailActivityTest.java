/*
 * Starts the task detail screen with no extras and checks its title and its visible claim button,
 * and that the back row finishes the screen.
 */
package cn.lorrilia.quannengwang.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.ui.home.task.HomeTaskDetailActivity;
import org.junit.Test;

public class HomeTaskDetailActivityTest extends AppTest {

  @Test
  public void startsByNameAndGoesBack() {
    HomeTaskDetailActivity a = start(HomeTaskDetailActivity.class, null);
    assertEquals("任务详情", text(view(a, "tv_title")));
    assertEquals(View.VISIBLE, view(a, "tv_get_task").getVisibility());
    view(a, "ll_back").performClick();
    assertTrue(a.isFinishing());
  }
}
