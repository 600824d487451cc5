/*
 * Tests the wallet screens for member M0001 against the seeded backend, reading the balance and
 * withdrawal records back through member() and cashes(). The recharge test presses pay, lets
 * payRequestSent() and WeChatApp.pay answer unpaid, then marks the stored order number paid and
 * replays a success answer. It checks the toasts, the unchanged balance and the PaySuccessActivity
 * launch. Two recharge tests cover refusals that leave the stored order number empty. The withdraw
 * test walks the amount checks, a backend refusal for too large an amount, and an accepted request
 * that adds a record and lowers the balance.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.mine.wallet.RechargeActivity;
import cn.lorrilia.quannengwang.ui.mine.wallet.WalletActivity;
import cn.lorrilia.quannengwang.ui.mine.wallet.WithdrawActivity;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.wechat.WeChatApp;

/** Wallet (balance, bills), recharge through WeChat pay, withdraw with its checks and history. */
public class WalletTest extends AppTest {

  private JSONObject member() {
    // Reads the first member record for M0001, whose price field holds the wallet balance the
    // tests compare.
    return backend.call("queryMember", Collections.singletonMap("memberCode", "M0001")).getJSONArray("resultData").getJSONObject(0);
  }

  private int cashes() {
    // Counts M0001's withdrawal records; the refused request must leave this count unchanged, and
    // the accepted one must raise it by one.
    return backend.call("queryMemberCashPage", Collections.singletonMap("memberCode", "M0001"))
        .getJSONObject("resultData").getJSONArray("cashList").size();
  }

  @Test
  public void walletShowsBalanceBillsAndOpensRechargeAndWithdraw() {
    signIn();
    WalletActivity wallet = start(WalletActivity.class, null);
    View root = wallet.getWindow().getDecorView();
    // The balance label fills after loading, so the test waits for the seeded 128.5.
    waitFor("balance", () -> text(view(wallet, "tv_wallet_money")).equals("128.5"));
    assertEquals("徒弟发单奖金  36.0元", text(view(wallet, "tv_pupil_money")));
    waitFor("bills", () -> findText(root, "分润") != null);
    assertNotNull(findText(root, "完成任务"));
    assertNotNull(findText(root, "-20.0"));

    view(wallet, "iv_introduce").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "发单奖励说明"));
    findText(dialog().getWindow().getDecorView(), "我知道了").performClick();
    idle(100); // ButterKnife takes one click per frame
    view(wallet, "ll_recharge").performClick();
    assertEquals(RechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    idle(100);
    view(wallet, "ll_withdraw").performClick();
    Intent withdraw = nextStarted();
    assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
    // The balance is handed to the withdraw screen as the walletMoney string extra.
    assertEquals("128.5", withdraw.getStringExtra("walletMoney"));
  }

  @Test
  public void rechargeOrdersTheChosenAmountAndPaysThroughWeChat() {
    signIn();
    RechargeActivity screen = start(RechargeActivity.class, null);
    assertEquals("确认支付（10元）", text(view(screen, "btn_commit")));
    view(screen, "rb_money_three").performClick();
    // The button label follows the amount: 10 by default, 100 for the third preset, and typed text
    // overrides the preset.
    assertEquals("确认支付（100元）", text(view(screen, "btn_commit")));
    ((EditText) view(screen, "et_money")).setText("30");
    assertEquals("确认支付（30元）", text(view(screen, "btn_commit")));

    view(screen, "btn_commit").performClick();
    SharedUserInfo sp = SharedUserInfo.getInstance();
    payRequestSent();
    WeChatApp.pay(screen, "fansRecharge");            // the WeChat stand-in: unpaid
    assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    // The unpaid answer must leave the balance at 128.5.
    assertEquals(128.5, member().getDoubleValue("price"), 0.001);

    // The screen stored the new order number in shared preferences when it placed the order; the
    // test marks that order paid before replaying the success answer.
    String order = sp.getShared(Constans.orderNumber, screen);
    markPaid(order);
    payAnswer("fansRecharge", BaseResp.ErrCode.ERR_OK);
    // The success toast must quote that order number and the 30 that was typed.
    assertEquals("支付成功，订单号：" + order + "，金额：30元", ShadowToast.getTextOfLatestToast());
    assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void rechargeWithTheAgreementUntickedOrdersNothing() {
    signIn();
    RechargeActivity screen = start(RechargeActivity.class, null);
    // One click unticks the agreement box, so it must start ticked.
    view(screen, "cb_xieyi").performClick();
    view(screen, "btn_commit").performClick();
    assertEquals("请勾选充值协议", ShadowToast.getTextOfLatestToast());
    idle(300);
    assertNull(nextStarted());
    // An empty stored order number shows that no order was placed.
    assertEquals("", SharedUserInfo.getInstance().getShared(Constans.orderNumber, screen));
  }

  @Test
  public void rechargeWithoutTheWeChatProfileOrdersNothing() {
    signIn();
    // Emptying the stored userresult is enough for the screen to refuse with the not-signed-in
    // toast.
    SharedUserInfo.getInstance().setShared(RuntimeEnvironment.getApplication(), Constans.userresult, "");
    RechargeActivity screen = start(RechargeActivity.class, null);
    view(screen, "btn_commit").performClick();
    assertEquals("暂未登录，无法发起订单", ShadowToast.getTextOfLatestToast());
    idle(300);
    assertEquals("", SharedUserInfo.getInstance().getShared(Constans.orderNumber, screen));
  }

  @Test
  public void withdrawChecksTheAmountThenRecordsTheRequest() {
    signIn();
    WithdrawActivity screen = start(WithdrawActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("walletMoney", "128.5"));
    View root = screen.getWindow().getDecorView();
    EditText amount = view(screen, "edt_money");
    assertEquals("钱包余额：128.5", text(view(screen, "tv_all_money")));
    waitFor("history", () -> findText(root, "审核通过") != null);

    // Empty text, 0 and a lone dot must all be treated as no amount and get the same toast.
    for (String typed : new String[] {"", "0", "."}) {
      amount.setText(typed);
      view(screen, "st_get_cash").performClick();
      assertEquals("提现金额不能为空！", ShadowToast.getTextOfLatestToast());
      idle(100); // ButterKnife takes one click per frame
    }
    // st_all_get must copy the whole balance into the amount field.
    view(screen, "st_all_get").performClick();
    assertEquals("128.5", amount.getText().toString());
    idle(100);
    amount.setText("1000");                            // more than the balance: the backend refuses
    view(screen, "st_get_cash").performClick();
    waitFor("refused", () -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
    // The refusal records nothing, leaving the two seeded records.
    assertEquals(2, cashes());

    amount.setText("10");
    view(screen, "st_get_cash").performClick();
    waitFor("accepted", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(3, cashes());
    // Withdrawing 10 adds a third record and takes the balance from 128.5 to 118.5.
    assertEquals(118.5, member().getDoubleValue("price"), 0.001);
  }
}
