/*
 * Robolectric tests of app start-up, of the rule that only one signed-in user row is kept, and of
 * how base screen classes set up a screen. AppTest resets the backend, the database handle and the
 * event receivers before each test. signIn seeds the logged-in member that the message list needs.
 */
package cn.lorrilia.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import cn.lorrilia.quannengwang.App;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.model.FansBean;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.home.fans.FansDetailActivity;
import cn.lorrilia.quannengwang.ui.mine.message.MessageActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseLibraryTest extends AppTest {

  @Test
  public void appStartsAndKeepsOneSignedInUser() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    assertNotNull("WeChat registered at start-up", App.mWxApi);
    // Because the database handle is reset before each test, no user row exists until this test
    // writes one.
    assertNull(DataBaseManager.getUserInfo());

    UserBean first = new UserBean();
    first.setMemberCode("M1");
    first.setPhone("13900000001");
    DataBaseManager.updateUserInfo(first);
    UserBean second = new UserBean();
    second.setMemberCode("M2");
    second.setPhone("13900000002");
    // The second update replaces the first row rather than adding another, so both reads return
    // M2's values.
    DataBaseManager.updateUserInfo(second);
    assertEquals("M2", DataBaseManager.getUserInfo().getMemberCode());
    assertEquals("13900000002", DataBaseManager.getUserInfo().getPhone());

    DataBaseManager.deleteUserInfo();
    assertNull(DataBaseManager.getUserInfo());
  }

  @Test
  public void mvpActivityGetsTitleBarAndDataBeforeViews() {
    FansBean bean = new FansBean();
    bean.setFansName("微信涨粉套餐");
    bean.setPrice(2.5);
    bean.setMinBuyNumber(1);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansDetailActivity.class).putExtra("Data", bean);
    // initView reads the extra that initData stores: the reverse order would crash here
    FansDetailActivity activity = start(FansDetailActivity.class, intent);

    // tv_title and ll_back are the title bar views, so they must exist once the screen is set up.
    assertEquals("涨粉详情", text(view(activity, "tv_title")));
    assertNotNull(findText(activity.getWindow().getDecorView(), "微信涨粉套餐"));

    // Clicking back must finish the screen.
    view(activity, "ll_back").performClick();
    assertTrue(activity.isFinishing());
  }

  /** The messages list as a screen without pull to refresh. */
  public static class MessagesWithoutPull extends MessageActivity {
    @Override
    protected boolean isOpenRefresh() {
      // Switching pull to refresh off lets the test check that loading the list does not turn the
      // swipe layout back on.
      return false;
    }
  }

  @Test
  public void listWithoutPullToRefreshStaysOffAfterLoading() {
    signIn();
    MessagesWithoutPull list = start(MessagesWithoutPull.class, null);
    // Waits up to 10 s for a message text returned by the backend to appear.
    waitFor("messages", () -> findText(list.getWindow().getDecorView(), "任务审核通过") != null);
    // The extra 200 ms lets any step that runs after loading finish before the swipe state is
    // checked.
    idle(200);
    View swipe = view(list, "swipe_refresh_layout");
    assertFalse(swipe.isEnabled());
  }
}
