/*
 * Feeds WeChat payment answers to the app by PayType and checks where each one lands. The member
 * upgrade shows its success dialog only for ERR_OK and stays quiet for an unfinished or failed
 * payment. A paid promotion code purchase toasts the saved order number and price and opens
 * PaySuccessActivity.
 */
package cn.lorrilia.quannengwang.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.utils.PayType;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.wechat.WeChatApp;

/** WXPayEntryActivity: each payment result goes by its extData to the screen that asked. */
public class PaymentResultTest extends ReleaseAppTest {

  @Test
  public void memberUpgradeOpensOnlyWhenPaid() {
    signIn();
    GoUpMemberActivity upgrade = start(GoUpMemberActivity.class, null);
    idle(300);

    // A pay with no answer returns a finishing activity and the "支付未完成" toast, and no dialog
    // opens.
    assertTrue(WeChatApp.pay(upgrade, PayType.goupvip).isFinishing());
    assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    assertNull(dialog());
    payAnswer(PayType.goupvip, BaseResp.ErrCode.ERR_COMM);
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    assertNull(dialog());

    // Only ERR_OK opens the success dialog, and its 确定 closes the upgrade screen without starting
    // another one.
    payAnswer(PayType.goupvip, BaseResp.ErrCode.ERR_OK);
    assertNotNull(findText(dialog().getWindow().getDecorView(), "会员开通成功"));
    findText(dialog().getWindow().getDecorView(), "确定").performClick();
    idle(20);
    assertTrue(upgrade.isFinishing());
    assertNull(nextStarted());
  }

  @Test
  public void paidPurchasesShowTheirOrderAndTheSuccessScreen() {
    Application app = RuntimeEnvironment.getApplication();
    // The toast is built from these saved values: "202601010000001" and "9.9" give the expected
    // text.
    SharedUserInfo.getInstance().setShared(app, Constans.orderNumber, "202601010000001");
    SharedUserInfo.getInstance().setShared(app, Constans.price, "9.9");
    payAnswer(PayType.promotionCode, BaseResp.ErrCode.ERR_OK);
    assertEquals("支付成功，订单号：202601010000001，金额：9.9元", ShadowToast.getTextOfLatestToast());
    started(PaySuccessActivity.class);
  }
}
