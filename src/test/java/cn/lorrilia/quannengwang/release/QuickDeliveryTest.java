/*
 * Exercises quick delivery as reached from the release tab. open() goes through the condition
 * screen in the given mode ("0" normal, "1" draw). orderAndPay() fills the name and amount,
 * submits, waits for the WeChat pay request and returns the order number saved for it. Tests then
 * mark that order paid on the backend and send a pay answer, and check that only a paid answer
 * publishes a task, that draw mode survives a cleared static field, and that the form checks run
 * in order.
 */
package cn.lorrilia.quannengwang.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import cn.lorrilia.quannengwang.activity.AboutUsActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.ui.release.QuickDeliveryActivity;
import cn.lorrilia.quannengwang.utils.PayType;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.alibaba.fastjson.JSONArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.wechat.WeChatApp;

/** Quick delivery: the form, its order and WeChat payment, and what a paid or unpaid result does. */
public class QuickDeliveryTest extends ReleaseAppTest {

  private QuickDeliveryActivity open(String model) {
    click(fromReleaseTab(model), "tv_next1");
    // The intent that tv_next1 started is the one used to start the activity, so the extras set by
    // the condition screen carry over.
    return start(QuickDeliveryActivity.class, started(QuickDeliveryActivity.class));
  }

  /** Fills the form and pays; returns the order number the app asked WeChat to pay. */
  private String orderAndPay(QuickDeliveryActivity quick, String name, String amount) {
    ((EditText) view(quick, "et_put_name")).setText(name);
    ((EditText) view(quick, "et_put_money")).setText(amount);
    click(quick, "tv_get_money");
    // The pay request is awaited first because the order number is saved before WeChat is asked.
    payRequestSent();
    return orderNumber();
  }

  @Test
  public void quickDeliveryOrdersWithFeeAndAsksWeChatToPay() {
    signIn();
    QuickDeliveryActivity quick = open("0");
    ((EditText) view(quick, "et_put_money")).setText("100");
    // The shown fee is 20% of the amount: 100 gives 20.0.
    assertEquals("20.0", text(view(quick, "tv_platform_money")));

    orderAndPay(quick, "春季推广", "41");
    // The saved price is the amount plus its fee: 41 + 8.2 = 49.2.
    assertEquals("49.2", SharedUserInfo.getInstance().getShared(Constans.price, quick));
  }

  @Test
  public void paidQuickDeliveryPublishesTheTaskAndShowsPaySuccess() {
    String member = signIn().getMemberCode();
    // The count is taken beforehand so the test can check for exactly one new task.
    int before = publishedTasks(member).size();
    QuickDeliveryActivity quick = open("1");
    String order = orderAndPay(quick, "抽奖推广", "50");

    markPaid(order);
    // An answer of 0 (ERR_OK) for this PayType publishes the task and opens the success screen.
    payAnswer(PayType.wxPayQuickDeliveryActivity, 0);
    PaySuccessActivity success = start(PaySuccessActivity.class, started(PaySuccessActivity.class));
    JSONArray tasks = publishedTasks(member);
    assertEquals(before + 1, tasks.size());
    assertEquals("抽奖推广", tasks.getJSONObject(0).getString("taskName"));
    assertEquals("50", tasks.getJSONObject(0).getString("priceTop"));
    // Mode "1" was chosen, so the task is published as a draw.
    assertEquals("1", tasks.getJSONObject(0).getString("drawType"));

    // The success screen's buttons lead home and to the about screen.
    click(success, "tv_return_home");
    started(MainActivity.class);
    click(success, "tv_phone");
    started(AboutUsActivity.class);
  }

  @Test
  public void restoredQuickDeliveryPublishesInItsOwnMode() throws Exception {
    String member = signIn().getMemberCode();
    // The intent keeps the extras the condition screen sent.
    Intent intent = open("1").getIntent();
    // the system ended the process in the background: the class starts over
    Field model = QuickDeliveryActivity.class.getDeclaredField("model");
    model.setAccessible(true);
    // With the static field cleared, the intent is the only source of the mode, and the task must
    // still carry drawType "1".
    model.set(null, null);
    QuickDeliveryActivity quick = start(QuickDeliveryActivity.class, intent);
    markPaid(orderAndPay(quick, "抽奖推广", "50"));
    payAnswer(PayType.wxPayQuickDeliveryActivity, 0);
    started(PaySuccessActivity.class);
    assertEquals("1", publishedTasks(member).getJSONObject(0).getString("drawType"));
  }

  @Test
  public void unpaidResultPublishesNothing() {
    String member = signIn().getMemberCode();
    int before = publishedTasks(member).size();
    QuickDeliveryActivity quick = open("0");
    orderAndPay(quick, "春季推广", "100");

    // A pay call with no answer leaves the order unpaid: the toast says so, nothing starts, no
    // task appears and the form stays open.
    WeChatApp.pay(quick, PayType.wxPayQuickDeliveryActivity);
    idle(500);
    assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    assertNull(nextStarted());
    assertEquals(before, publishedTasks(member).size());
    assertFalse(quick.isFinishing());
  }

  @Test
  public void formChecksAgreementDialogAndSignedOut() {
    QuickDeliveryActivity quick = open("0");
    EditText name = view(quick, "et_put_name");
    EditText money = view(quick, "et_put_money");
    CheckBox agree = view(quick, "cb_xieyi");
    // The agreement box starts checked.
    assertTrue(agree.isChecked());

    click(quick, "tv_get_money");
    assertEquals("请填写推广名称", ShadowToast.getTextOfLatestToast());
    name.setText("春季推广");
    click(quick, "tv_get_money");
    assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
    money.setText("7");
    // An amount of 7 gives a fee of 1.4.
    assertEquals("1.4", text(view(quick, "tv_platform_money")));

    click(quick, "tv_xieyi");
    findText(dialog().getWindow().getDecorView(), "拒绝").performClick();
    assertFalse(agree.isChecked());
    click(quick, "tv_get_money");
    assertEquals("请勾选推广协议", ShadowToast.getTextOfLatestToast());
    click(quick, "tv_xieyi");
    findText(dialog().getWindow().getDecorView(), "同意").performClick();
    assertTrue(agree.isChecked());

    // signed out: the not-signed-in message and no order
    click(quick, "tv_get_money");
    assertEquals("暂未登录，无法发起订单", ShadowToast.getTextOfLatestToast());
    // The checks stop before an order exists, so no order number was saved.
    assertEquals("", orderNumber());
    money.setText("");
    // Clearing the amount clears the fee instead of showing 0.
    assertEquals("", text(view(quick, "tv_platform_money")));
  }
}
