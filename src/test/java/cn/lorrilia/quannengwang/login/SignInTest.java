/*
 * Drives the app's sign-in screens under Robolectric and checks both what the screen does and what
 * session it stores. Activities are built through controller or launch, which record each
 * ActivityController in screens so closeScreens can tear them down after every test. The WeChat
 * tests tap an entry point, use next to confirm an intent went to the WeChat package, then call
 * WeChatApp.authorize with a code, or null for a refusal, and wait for the result. The phone,
 * register and bind tests type into EditTexts, read verification codes back through
 * BackendServer.lastCode and query backend directly to check what the server kept.
 */
package cn.lorrilia.quannengwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.event.RequestWxInfoEvent;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.login.BindPhoneActivity;
import cn.lorrilia.quannengwang.ui.login.BindPhoneNumActivity;
import cn.lorrilia.quannengwang.ui.login.LoginActivity;
import cn.lorrilia.quannengwang.ui.login.RegisterActivity;
import cn.lorrilia.quannengwang.ui.mine.setting.SettingActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.wechat.WeChatApp;

/** Sign-in jobs: WeChat login (three entry points), phone login, register, bind a phone, sign out. */
public class SignInTest extends AppTest {
  /**
   * Every controller built by controller, in creation order. A test that destroys a screen itself
   * must also remove it from here, or closeScreens would run its lifecycle a second time.
   */
  private final List<ActivityController<?>> screens = new ArrayList<>();
  /**
   * Holds the intent found by the latest next call; it has to be a field because the waitFor
   * lambda assigns to it, and a lambda cannot assign to a local variable.
   */
  private Intent started;

  /**
   * Runs after each test and walks from the last index down, so the newest screen is paused,
   * stopped and destroyed before the screens opened earlier.
   */
  @After
  public void closeScreens() {
    for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
  }

  // ---------------------------------------------------------------- WeChat login

  @Test
  public void wechatFromMainButtonSignsInAKnownMember() {
    // The first of three WeChat entry points: the floating button must start an intent in the
    // WeChat package, and assertSentToWeChat takes that intent so the next one seen is the app's
    // own.
    MainActivity main = launch(MainActivity.class, null);
    view(main, "floating").performClick();
    assertSentToWeChat();

    // This code belongs to an openid the backend already knows, so the member is signed in
    // directly; the wait is needed because the exchange completes asynchronously.
    WeChatApp.authorize(app(), "code_wx_openid_known");
    waitFor("signed in", () -> DataBaseManager.getUserInfo() != null);
    // A sign-in is stored in three places: the member code and last phone in SPUtils, the WeChat
    // profile as JSON in SharedUserInfo under Constans.userresult, and the user row in
    // DataBaseManager.
    assertEquals("M0001", SPUtils.getInstance().getString("user_code"));
    assertEquals("13800000000", SPUtils.getInstance().getString("last_login_phone"));
    WxUserInfo stored = JSON.parseObject(SharedUserInfo.getInstance().getShared(Constans.userresult, app()), WxUserInfo.class);
    assertEquals("wx_openid_known", stored.getOpenid());
    assertEquals("小明", stored.getNickname());
    // On success the current MainActivity finishes and a fresh MainActivity is started.
    assertTrue(main.isFinishing());
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void wechatFromMineTabPromptSendsANewUserToBindAPhone() {
    // Set before launch so MainActivity sees it during setup;
    // signedOutPromptsToSignInInsteadOfOpening seeds the same flag the same way.
    SPUtils.getInstance().put("first", true);
    MainActivity main = launch(MainActivity.class, null);
    ViewPager pager = view(main, "viewPager");
    // Page index 3 is the tab that MineTabTest reaches by passing Page 3 in the intent.
    pager.setCurrentItem(3);
    // With no one signed in, tapping the user row asks whether to log in; the dialog's positive
    // button then sends the WeChat request.
    view(main, "rl_user").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "你还没有登录，现在去登录吗?"));
    dialog().findViewById(R.id.tv_positive).performClick();
    assertSentToWeChat();

    // An openid the backend does not know gives no session: the app opens BindPhoneActivity with
    // the WeChat profile in the serializable info extra and stores no user.
    WeChatApp.authorize(app(), "code_wx_openid_new");
    Intent bind = next();
    assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    WxUserInfo info = (WxUserInfo) bind.getSerializableExtra("info");
    assertEquals("wx_openid_new", info.getOpenid());
    assertEquals("微信新朋友", info.getNickname());
    assertNull(DataBaseManager.getUserInfo());
  }

  @Test
  public void wechatFromLoginScreenRefusedThenConfirmed() {
    // The third entry point; on LoginActivity a loading dialog stays up while the WeChat answer is
    // pending.
    LoginActivity login = launch(LoginActivity.class, null);
    view(login, "iv_wx_login").performClick();
    assertSentToWeChat();
    assertNotNull("loading while WeChat answers", dialog());

    // A null code makes WeChat answer without authorization. After a short idle the app shows its
    // failure toast, closes the loading dialog and stores nothing.
    WeChatApp.authorize(app(), null);
    idle(100);
    assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    assertNull(dialog());
    assertNull(DataBaseManager.getUserInfo());

    // The retry on the same screen checks that the refusal left the WeChat button usable and that
    // a second authorization then signs in.
    view(login, "iv_wx_login").performClick();
    assertSentToWeChat();
    WeChatApp.authorize(app(), "code_wx_openid_known");
    // Here LoginActivity finishing is the signal; the stored member and user_code are checked
    // after it.
    waitFor("signed in", login::isFinishing);
    assertEquals("M0001", DataBaseManager.getUserInfo().getMemberCode());
    assertEquals("M0001", SPUtils.getInstance().getString("user_code"));
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  // ---------------------------------------------------------------- phone and password

  @Test
  public void phoneLoginWrongPasswordThenRight() {
    LoginActivity login = launch(LoginActivity.class, null);
    type(login, "et_phone_num", "13800000000");
    type(login, "et_password", "654321");
    // Once both fields have text, the login button is enabled.
    assertTrue(view(login, "tv_login").isEnabled());
    view(login, "tv_login").performClick();
    // A wrong password for 13800000000 gives only a toast: the screen stays open and no user is
    // stored. 123456 is the password that later succeeds.
    waitFor("error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(DataBaseManager.getUserInfo());
    assertFalse(login.isFinishing());

    // setText replaces the field's text, so the same phone is sent again, now with the right
    // password.
    type(login, "et_password", "123456");
    view(login, "tv_login").performClick();
    waitFor("signed in", login::isFinishing);
    assertEquals("13800000000", DataBaseManager.getUserInfo().getPhone());
    assertEquals("M0001", SPUtils.getInstance().getString("user_code"));
    assertEquals("13800000000", SPUtils.getInstance().getString("last_login_phone"));
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void storedUserGoesStraightToMain() {
    // With a user already stored by signIn, LoginActivity forwards to MainActivity and finishes
    // during setup itself.
    signIn();
    LoginActivity login = launch(LoginActivity.class, null);
    assertTrue(login.isFinishing());
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  // ---------------------------------------------------------------- register

  @Test
  public void registerWithSmsCodeThenLogIn() {
    // The controller is kept, not just the activity, so this screen can be destroyed midway and
    // the countdown checked on another screen.
    ActivityController<RegisterActivity> screen = controller(RegisterActivity.class, null);
    RegisterActivity reg = screen.get();
    type(reg, "et_phone_num", "13900000009");
    // Asking for a code needs only the phone; BackendServer.lastCode reads back the last code the
    // backend sent for that number.
    view(reg, "tv_get_code").performClick();
    waitFor("code sent", () -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
    assertNotNull(BackendServer.lastCode("13900000009"));
    // After a successful send the button is disabled, and its text turns into digits followed by
    // s.
    assertFalse(view(reg, "tv_get_code").isEnabled());
    waitFor("countdown", () -> text(view(reg, "tv_get_code")).matches("\\d+s"));

    // 000000 is expected not to match the generated code, so confirm is refused with the
    // wrong-code toast and the screen stays open.
    type(reg, "et_code", "000000");
    type(reg, "et_password", "abc123");
    view(reg, "tv_confirm").performClick();
    waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(reg.isFinishing());

    // With the real code, confirm finishes the screen, shows the success toast and opens
    // LoginActivity. The backend then accepts the new phone and password in queryAppUser.
    type(reg, "et_code", BackendServer.lastCode("13900000009"));
    assertTrue(view(reg, "tv_confirm").isEnabled());
    view(reg, "tv_confirm").performClick();
    waitFor("registered", reg::isFinishing);
    assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    assertEquals("SUCCESS", backend.call("queryAppUser", params("phone", "13900000009", "password", "abc123")).getString("resultCode"));

    // the countdown carries on in the next screen that sends a code
    screen.pause().stop().destroy();
    // Taken out of screens because it is already destroyed; otherwise closeScreens would destroy
    // it again.
    screens.remove(screen);
    // A newly opened BindPhoneActivity still shows the disabled button and countdown, so the
    // countdown outlives the register screen that started it.
    BindPhoneActivity bind = launch(BindPhoneActivity.class, null);
    assertFalse(view(bind, "tv_get_code").isEnabled());
    waitFor("countdown", () -> text(view(bind, "tv_get_code")).matches("\\d+s"));
  }

  @Test
  public void registerPhoneChecks() {
    RegisterActivity reg = launch(RegisterActivity.class, null);
    // With an empty phone, asking for a code gives only the enter-phone toast.
    view(reg, "tv_get_code").performClick();
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

    // The code and password are filled first, so the confirm button's state then depends only on
    // the phone check.
    type(reg, "et_code", "123456");
    type(reg, "et_password", "abc123");
    View hint = view(reg, "tv_error_hint");
    // A number starting with 2 fails the format check: the hint shows the invalid-number text and
    // confirm stays disabled.
    type(reg, "et_phone_num", "23800000000");
    assertEquals(View.VISIBLE, hint.getVisibility());
    assertEquals("请输入有效的手机号", text(hint));
    assertFalse(view(reg, "tv_confirm").isEnabled());

    // A well-formed but already registered number is checked against the backend, hence the wait,
    // and confirm still stays disabled.
    type(reg, "et_phone_num", "13800000000");
    waitFor("registered hint", () -> "手机号已被注册".equals(text(hint)));
    assertFalse(view(reg, "tv_confirm").isEnabled());

    // An unregistered number clears the hint, and with the other fields filled, confirm is
    // enabled.
    type(reg, "et_phone_num", "13900000009");
    waitFor("hint cleared", () -> hint.getVisibility() != View.VISIBLE);
    assertTrue(view(reg, "tv_confirm").isEnabled());
  }

  // ---------------------------------------------------------------- bind a phone after WeChat

  @Test
  public void bindPhoneAfterWeChatSignsIn() {
    // Builds the profile a WeChat login hands over, with an avatar URL on the test backend so the
    // stored logo can be compared later.
    WxUserInfo wx = new WxUserInfo();
    wx.setOpenid("wx_openid_new");
    wx.setNickname("微信新朋友");
    wx.setHeadimgurl(backend.baseUrl() + "pictures/avatar_5.png");
    BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent(app(), BindPhoneActivity.class).putExtra("info", wx));
    // A badly formed number shows the same error hint as on the register screen.
    type(bind, "et_phone_num", "23900000007");
    assertEquals(View.VISIBLE, view(bind, "tv_error_hint").getVisibility());
    type(bind, "et_phone_num", "13900000007");
    view(bind, "tv_get_code").performClick();
    waitFor("code sent", () -> BackendServer.lastCode("13900000007") != null);
    type(bind, "et_code", BackendServer.lastCode("13900000007"));
    assertTrue(view(bind, "tv_confirm").isEnabled());
    // Only a phone and a code are entered on this screen before confirm is enabled and pressed.
    view(bind, "tv_confirm").performClick();

    waitFor("signed in", () -> DataBaseManager.getUserInfo() != null);
    UserBean user = DataBaseManager.getUserInfo();
    assertEquals("13900000007", user.getPhone());
    assertEquals(user.getMemberCode(), SPUtils.getInstance().getString("user_code"));
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    // the member carries the WeChat nickname and avatar, each in its own place
    JSONObject member = backend.call("queryMemberRegister", params("openId", "wx_openid_new")).getJSONObject("resultData");
    assertEquals("微信新朋友", member.getString("nickName"));
    assertEquals(wx.getHeadimgurl(), member.getString("logo"));
  }

  @Test
  public void bindPhoneNumRegistersWithPasswordAndSignsIn() {
    // This screen takes a RequestWxInfoEvent in the Data extra, where BindPhoneActivity takes a
    // WxUserInfo in info.
    RequestWxInfoEvent wx = new RequestWxInfoEvent("wx_union_new", "微信新朋友", "2", backend.baseUrl() + "pictures/avatar_5.png");
    BindPhoneNumActivity bind = launch(BindPhoneNumActivity.class,
        new Intent(app(), BindPhoneNumActivity.class).putExtra("Data", wx));
    View hint = view(bind, "tv_error_hint");
    // The registered-number check runs here as well, before any code is requested.
    type(bind, "et_phone_num", "13800000000");
    waitFor("registered hint", () -> "手机号已被注册".equals(text(hint)));

    type(bind, "et_phone_num", "13900000008");
    waitFor("hint cleared", () -> hint.getVisibility() != View.VISIBLE);
    view(bind, "tv_get_code").performClick();
    waitFor("code sent", () -> BackendServer.lastCode("13900000008") != null);
    type(bind, "et_code", BackendServer.lastCode("13900000008"));
    // Unlike BindPhoneActivity, this screen also takes a password along with the code.
    type(bind, "et_password", "abc123");
    assertTrue(view(bind, "tv_confirm").isEnabled());
    view(bind, "tv_confirm").performClick();

    // Success shows the login toast, finishes the screen, stores the new phone locally and opens
    // MainActivity.
    waitFor("signed in", bind::isFinishing);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    assertEquals("13900000008", DataBaseManager.getUserInfo().getPhone());
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  // ---------------------------------------------------------------- sign out

  @Test
  public void signOutClearsTheUserAndOpensLogin() {
    // A stored session is needed first, so the test can see each store emptied afterwards.
    signIn();
    SettingActivity settings = launch(SettingActivity.class, null);
    view(settings, "tv_sign_out").performClick();
    assertNotNull(findText(dialog().getWindow().getDecorView(), "您确定退出登录吗?"));
    // Confirming clears the database user and empties user_code and the stored WeChat profile,
    // then finishes settings and opens LoginActivity.
    dialog().findViewById(R.id.tv_positive).performClick();

    assertNull(DataBaseManager.getUserInfo());
    assertEquals("", SPUtils.getInstance().getString("user_code"));
    assertEquals("", SharedUserInfo.getInstance().getShared(Constans.userresult, app()));
    assertTrue(settings.isFinishing());
    assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
  }

  // ---------------------------------------------------------------- helpers

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Builds the activity and runs setup, which takes it through create to resume, then registers
   * the controller for teardown. A null intent is replaced by a plain one for the class, and
   * idle(50) gives work posted during startup time to run.
   */
  private <A extends Activity> ActivityController<A> controller(Class<A> cls, Intent intent) {
    if (intent == null) intent = new Intent(app(), cls);
    ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
    screens.add(c);
    idle(50);
    return c;
  }

  /**
   * Returns only the activity; its controller is still registered and is torn down after the test.
   */
  private <A extends Activity> A launch(Class<A> cls, Intent intent) {
    return controller(cls, intent).get();
  }

  /**
   * setText fires the field's text watchers; the idle gives any checks they post time to run
   * before the next step.
   */
  private void type(Activity a, String id, String text) {
    ((EditText) view(a, id)).setText(text);
    idle(50);
  }

  /** The next screen the app starts (waiting for replies), skipping nothing. */
  private Intent next() {
    // Polls nextStarted until it gives a non-null intent and returns that intent.
    waitFor("a started screen", () -> (started = nextStarted()) != null);
    return started;
  }

  /** The app's request went to the WeChat app (the stand-in answers it with authorize). */
  private void assertSentToWeChat() {
    // Only the package is checked. The intent is taken here, so the next call to next after
    // authorize sees the screen the app opens.
    assertEquals(WeChatApp.WECHAT_PACKAGE, next().getComponent().getPackageName());
    idle(50);
  }

  private static Map<String, String> params(String... kv) {
    Map<String, String> m = new HashMap<>();
    // kv holds keys and values in turn, so params("phone", "139", "password", "abc") maps phone to
    // 139 and password to abc. With an odd count the last kv[i + 1] throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
    return m;
  }
}
