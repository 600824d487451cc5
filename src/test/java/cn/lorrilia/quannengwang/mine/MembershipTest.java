package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;

import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying a membership up to the WeChat pay request (the result belongs to WXPayEntryActivity). */
public class MembershipTest extends AppTest {

  private static String shared(String key) {
    return SharedUserInfo.getInstance().getShared(key, RuntimeEnvironment.getApplication());
  }

  @Test
  public void payButtonShowsTheConfiguredPriceAndPlacesAnUnpaidMemberOrder() {
    signIn();
    GoUpMemberActivity member = start(GoUpMemberActivity.class, null);
    assertEquals("开通普通会员", text(view(member, "tv_title")));
    waitFor("price", () -> "确认支付（99元）".equals(text(view(member, "tv_pay_member"))));
    view(member, "tv_pay_member").performClick();
    payRequestSent();
    assertEquals("99", shared(Constans.price));
  }

  @Test
  public void withoutWeChatProfileNoOrderIsPlaced() {
    signIn();
    SharedUserInfo.getInstance().setShared(RuntimeEnvironment.getApplication(), Constans.userresult, "");
    payPlacesNoOrder();
  }

  @Test
  public void aWeChatProfileWithoutAStoredMemberPlacesNoOrder() {
    signIn();
    DataBaseManager.deleteUserInfo(); // e.g. a new WeChat user who has not bound a phone yet
    payPlacesNoOrder();
  }

  /** Taps pay on the membership screen: the user is told that no one is signed in, and no order is stored. */
  private void payPlacesNoOrder() {
    GoUpMemberActivity member = start(GoUpMemberActivity.class, null);
    waitFor("price", () -> "确认支付（99元）".equals(text(view(member, "tv_pay_member"))));
    view(member, "tv_pay_member").performClick();
    idle(500);
    assertEquals("暂未登录，无法发起订单", ShadowToast.getTextOfLatestToast());
    assertEquals("", shared(Constans.orderNumber));
  }
}
