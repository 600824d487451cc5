/*
 * Checks the Mine tab of MainActivity and two screens it leads to. openMine starts MainActivity on
 * page 3 and keeps the MineFragment's root view in mine, which in, labels and cell then search. It
 * must run before them, and again after the stored user changes, so mine points at a tab built
 * from the new data. opened taps a view and returns the short class name of the screen started, or
 * null when none is. The unread badge is compared with a count taken straight from the backend.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.mine.MemberPrivilegActivity;
import cn.lorrilia.quannengwang.ui.mine.MineFragment;
import cn.lorrilia.quannengwang.ui.mine.collect.MyCollectActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab (profile, status, media grid, menu, entries), member privileges and collections. */
public class MineTabTest extends AppTest {
  /**
   * Root view of the MineFragment from the latest openMine; null until that first call.
   */
  private View mine;

  private void openMine() {
    MainActivity main = start(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Page", 3));
    // Scans every fragment the manager holds; if more than one matched, the last would be kept.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof MineFragment) mine = f.getView();
    }
  }

  private <V extends View> V in(int id) {
    return mine.findViewById(id);
  }

  private List<String> labels(int gridId) {
    ViewGroup grid = mine.findViewById(gridId);
    List<String> out = new ArrayList<>();
    // Reads tv_name from each child the grid currently has, in child order. An unfilled grid gives
    // an empty list, so callers wait for the expected size.
    for (int i = 0; i < grid.getChildCount(); i++) out.add(text(grid.getChildAt(i).findViewById(R.id.tv_name)));
    return out;
  }

  private View cell(int gridId, int i) {
    // getChildAt returns null when i is past the children present.
    return ((ViewGroup) mine.findViewById(gridId)).getChildAt(i);
  }

  private String opened(View clicked) {
    clicked.performClick();
    idle(30); // ButterKnife drops a click that follows another at once
    // A null from nextStarted means the tap started nothing, which is how a refused tap in the
    // signed-out case is seen.
    Intent next = nextStarted();
    return next == null ? null : next.getComponent().getShortClassName();
  }

  private long unread(String memberCode) {
    JSONArray msgs = backend.call("queryMemberMsgPage", Collections.singletonMap("memberCode", memberCode))
        .getJSONObject("resultData").getJSONArray("msgList");
    // Counts rows whose msgStatus is anything other than 1, so a row with no status counts as
    // unread too.
    return msgs.stream().filter(m -> !"1".equals(((com.alibaba.fastjson.JSONObject) m).getString("msgStatus"))).count();
  }

  @Test
  public void signedInShowsProfileMediaMenuAndOpensEachEntry() {
    UserBean user = signIn();
    openMine();
    // The menu grid holds four entries; waiting for them first lets the tab finish loading before
    // the profile fields are read.
    waitFor("menu grid", () -> labels(R.id.vip_menu_recyclerView).size() == 4);
    assertEquals("张小明", text(in(R.id.tv_user_name)));
    assertEquals("小明", text(in(R.id.tv_user_dome)));
    assertEquals("wx_openid_known", text(in(R.id.openid)));
    // With the default member status the tab shows the plain-user label and the become-member
    // button.
    assertEquals("普通用户", text(in(R.id.stv_status)));
    assertEquals(View.VISIBLE, in(R.id.st_get_member).getVisibility());
    waitFor("media grid", () -> labels(R.id.media_recyclerView).size() == 3);
    // Each media cell shows its account's verification state; the third is still in progress.
    assertEquals(Arrays.asList("认证成功", "认证成功", "认证中"), labels(R.id.media_recyclerView));
    assertEquals(Arrays.asList("我的钱包:128.5", "消息中心", "订单列表", "我的收藏"), labels(R.id.vip_menu_recyclerView));
    TextView badge = cell(R.id.vip_menu_recyclerView, 1).findViewById(R.id.tv_msg_num);
    // The message cell's badge shows the backend's unread count as text.
    assertEquals(String.valueOf(unread(user.getMemberCode())), text(badge));

    // Each tap is checked by short class name, which is relative to the app package.
    assertEquals(".ui.mine.wallet.WalletActivity", opened(cell(R.id.vip_menu_recyclerView, 0)));
    assertEquals(".ui.mine.message.MessageActivity", opened(cell(R.id.vip_menu_recyclerView, 1)));
    assertEquals(".ui.mine.order.OrderActivity", opened(cell(R.id.vip_menu_recyclerView, 2)));
    assertEquals(".ui.mine.collect.MyCollectActivity", opened(cell(R.id.vip_menu_recyclerView, 3)));
    assertEquals(".ui.mine.member.GoUpMemberActivity", opened(in(R.id.st_get_member)));
    assertEquals(".ui.mine.MemberPrivilegActivity", opened(in(R.id.vip_equity)));
    assertEquals(".ui.mine.MemberPrivilegActivity", opened(in(R.id.ll_level)));
    assertEquals(".ui.mine.setting.SettingActivity", opened(in(R.id.ll_setting)));
    assertEquals(".activity.AboutUsActivity", opened(in(R.id.ll_about_us)));
    assertEquals(".ui.mine.rank.EnterpriseRankActivity", opened(in(R.id.tv_business_rank)));
    assertEquals(".ui.mine.invite.InviteActivity", opened(mine.findViewById(R.id.ib_invite)));
    // The in-progress media cell opens AuthenticationActivity with its status, type and media code
    // as string extras.
    cell(R.id.media_recyclerView, 2).performClick();
    Intent auth = nextStarted();
    assertEquals(".ui.mine.authenticate.AuthenticationActivity", auth.getComponent().getShortClassName());
    assertEquals("0", auth.getStringExtra("Status"));
    assertEquals("weibo", auth.getStringExtra("Type"));
    assertEquals("MD0003", auth.getStringExtra("mediaCode"));
  }

  @Test
  public void signedOutPromptsToSignInInsteadOfOpening() {
    // With no user stored, protected entries show the sign-in prompt instead of opening a screen.
    SPUtils.getInstance().put("first", true);
    openMine();
    idle(300);
    assertEquals("未登录", text(in(R.id.tv_user_name)));
    assertNull(opened(mine.findViewById(R.id.ib_invite)));
    assertEquals("你还没有登录，现在去登录吗?", text(dialog().findViewById(R.id.tv_message)));
    // The dialog is dismissed so that the dialog found after the next tap must come from that tap.
    dialog().dismiss();
    assertNull(opened(in(R.id.vip_grade)));
    assertNotNull(dialog());
  }

  @Test
  public void memberStatusLabels() {
    UserBean user = signIn();
    // The tab is reopened after each update so it reads the new member status.
    user.setMemberStatus("1");
    DataBaseManager.updateUserInfo(user);
    openMine();
    // Status 1 shows the member label in red and hides the become-member button. Status 2 shows
    // the plain-user label but also hides the button, unlike the default case.
    assertEquals("会员用户", text(in(R.id.stv_status)));
    assertEquals(Color.RED, ((TextView) in(R.id.stv_status)).getCurrentTextColor());
    assertEquals(View.GONE, in(R.id.st_get_member).getVisibility());

    user.setMemberStatus("2");
    DataBaseManager.updateUserInfo(user);
    openMine();
    assertEquals("普通用户", text(in(R.id.stv_status)));
    assertEquals(View.GONE, in(R.id.st_get_member).getVisibility());
  }

  @Test
  public void pullToRefreshRereadsTheUnreadCount() throws Exception {
    UserBean user = signIn();
    openMine();
    waitFor("badge", () -> labels(R.id.vip_menu_recyclerView).size() == 4
        && cell(R.id.vip_menu_recyclerView, 1).findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
    // Marks every message read on the backend alone, so only a refresh of the tab can clear the
    // badge.
    backend.call("updateMemberMsgAll", Collections.singletonMap("memberCode", user.getMemberCode()));
    // Reads the refresh listener from SwipeRefreshLayout's private mListener field and calls
    // onRefresh directly, the same listener a pull gesture would call.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(mine.findViewById(R.id.refreshLayout))).onRefresh();
    waitFor("badge hidden", () -> cell(R.id.vip_menu_recyclerView, 1).findViewById(R.id.tv_msg_num).getVisibility() == View.GONE);
  }

  @Test
  public void privilegesAndLevelsShowTheirPicture() {
    signIn();
    MemberPrivilegActivity logo = start(MemberPrivilegActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MemberPrivilegActivity.class).putExtra("Type", "memberLogo"));
    // memberLogo shows the privileges title, the ll_member_power block and a loaded picture;
    // memberLevel shows the levels title and hides the block.
    assertEquals("会员权益", text(view(logo, "tv_title")));
    assertEquals(View.VISIBLE, view(logo, "ll_member_power").getVisibility());
    waitFor("picture", () -> ((ImageView) view(logo, "iv_img")).getDrawable() != null);

    MemberPrivilegActivity level = start(MemberPrivilegActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MemberPrivilegActivity.class).putExtra("Type", "memberLevel"));
    assertEquals("会员等级", text(view(level, "tv_title")));
    assertEquals(View.GONE, view(level, "ll_member_power").getVisibility());
  }

  @Test
  public void collectionsListTheCollectedPromotions() {
    signIn();
    MyCollectActivity collect = start(MyCollectActivity.class, null);
    assertEquals("我的收藏", text(view(collect, "tv_title")));
    // Rows load asynchronously; once the first title shows, the other title, the price and the
    // collect count are checked at once.
    waitFor("rows", () -> findText(collect.getWindow().getDecorView(), "公众号头条推广") != null);
    assertNotNull(findText(collect.getWindow().getDecorView(), "微博热门话题"));
    assertNotNull(findText(collect.getWindow().getDecorView(), "单价：299.0"));
    assertNotNull(findText(collect.getWindow().getDecorView(), "12人收藏"));
  }
}
