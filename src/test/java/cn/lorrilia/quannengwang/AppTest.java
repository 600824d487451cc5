package cn.lorrilia.quannengwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.lorrilia.baselibrary.utils.BaseDataBaseManager;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.wxapi.WXPayEntryActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.wechat.WeChatApp;

/** Base of the app's tests: the backend stand-in with fresh state, WeChat on the phone, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected BackendServer backend;

  @Before
  public void startBackend() throws Exception {
    backend = BackendServer.startOnce();
    backend.reset();
    WeChatApp.install(RuntimeEnvironment.getApplication());
    // the app keeps one LiteOrm for the process: each test has a new application and files
    Field orm = BaseDataBaseManager.class.getDeclaredField("mLiteOrm");
    orm.setAccessible(true);
    orm.set(null, null);
    // ButterKnife ignores clicks until the main looper runs once after a click: one left by the
    // last test must not swallow the first click of this one
    Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    clicks.setAccessible(true);
    clicks.set(null, true);
    // screens left by earlier tests must not answer this test's login results
    Field receivers = EventManager.class.getDeclaredField("referenceList");
    receivers.setAccessible(true);
    ((java.util.List<?>) receivers.get(null)).clear();
  }

  /** Signs the seeded member in the way the app's own login leaves it (DB row, SP, WeChat profile). */
  protected UserBean signIn() {
    Map<String, String> params = new HashMap<>();
    params.put("phone", "13800000000");
    params.put("password", "123456");
    JSONObject result = backend.call("queryAppUser", params);
    UserBean user = JSON.parseObject(result.getString("resultData"), UserBean.class);
    DataBaseManager.updateUserInfo(user);
    SPUtils.getInstance().put("user_code", user.getMemberCode());
    SPUtils.getInstance().put("first", true);
    WxUserInfo wx = new WxUserInfo();
    wx.setOpenid(user.getOpenId());
    wx.setNickname(user.getNickName());
    SharedUserInfo.getInstance().setShared(RuntimeEnvironment.getApplication(), Constans.userresult, JSON.toJSONString(wx));
    return user;
  }

  /** Test only: the payment of this order succeeded (nothing in the stand-ins can say so). */
  @SuppressWarnings("unchecked")
  protected void markPaid(String orderNumber) {
    for (Object row : (List<?>) backend.data().get("payOrders")) {
      if (orderNumber.equals(((Map<String, Object>) row).get("orderNumber"))) {
        ((Map<String, Object>) row).put("status", "1");
        return;
      }
    }
    fail("no pay order " + orderNumber);
  }

  /** Test only: WeChat answers the payment asked for with this extData (errCode 0: paid). */
  protected static WXPayEntryActivity payAnswer(String extData, int errCode) {
    WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
    PayResp resp = new PayResp();
    resp.extData = extData;
    resp.errCode = errCode;
    entry.onResp(resp);
    return entry;
  }

  /** Waits for the pay request the app sends to the WeChat app, and checks it went there. */
  protected void payRequestSent() {
    Intent[] sent = new Intent[1];
    waitFor("the pay request to WeChat", () -> (sent[0] = nextStarted()) != null);
    assertEquals(WeChatApp.WECHAT_PACKAGE, sent[0].getComponent().getPackageName());
  }

  protected <A extends Activity> A start(Class<A> cls, Intent intent) {
    if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** Lets real time pass with the main looper running (replies arrive on background threads). */
  protected void idle(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      sleep();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    } while (System.currentTimeMillis() < end);
  }

  /** Runs the looper until the condition holds, failing after 10 s. */
  protected void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      sleep();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  private static void sleep() {
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** The activity the app started last, or null. */
  protected Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  protected <V extends View> V view(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    V v = activity.getWindow().getDecorView().findViewById(id);
    assertNotNull("no view #" + idName, v);
    return v;
  }

  protected static String text(View v) {
    return ((TextView) v).getText().toString();
  }

  /** The showing dialog on top, or null. */
  protected static Dialog dialog() {
    Dialog top = null;
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) top = d;
    }
    return top;
  }

  /** The first visible view under root showing exactly this text, or null. */
  protected static View findText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View f = findText(((ViewGroup) root).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
