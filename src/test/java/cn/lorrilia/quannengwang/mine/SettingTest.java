/*
 * Checks the settings screen and the screens it opens, clicking views found by id name and reading
 * the next started Intent through next(). The cache test writes a 300 KB file into the image
 * directory before the screen opens, so the size shown must reach at least 300 KB, and clearing
 * must delete the file. Other tests cover the entry links, the About us dial and copy actions, the
 * entries hidden when no one is signed in, and AuditingActivity started by its class name string.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.AboutUsActivity;
import cn.lorrilia.quannengwang.activity.AgreementActivity;
import cn.lorrilia.quannengwang.activity.AuditingActivity;
import cn.lorrilia.quannengwang.ui.mine.modifypassword.ModifyPasswordActivity;
import cn.lorrilia.quannengwang.ui.mine.setting.SettingActivity;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings (cache, entries, About us, sign out) and AuditingActivity started by name. */
public class SettingTest extends AppTest {

  private String next() {
    // Reduces nextStarted() to the started activity's class name; getComponent() on a null Intent
    // throws, so a click that starts nothing fails here.
    return nextStarted().getComponent().getClassName();
  }

  @Test
  public void cacheSizeIsShownAndCleared() throws Exception {
    File cached = new File(CommonUtils.getImagePath(), "cached.jpg");
    try (FileOutputStream out = new FileOutputStream(cached)) {
      // 300 * 1024 bytes is 307200 bytes, exactly 300 KB, the lower bound asserted below.
      out.write(new byte[300 * 1024]);
    }
    SettingActivity screen = start(SettingActivity.class, null);
    // The size is computed after start, so the test waits for the KB suffix before parsing the
    // number in front of it.
    waitFor("cache size", () -> text(view(screen, "tv_cache_size")).endsWith("KB"));
    assertTrue(text(view(screen, "tv_cache_size")), Double.parseDouble(text(view(screen, "tv_cache_size")).replace("KB", "")) >= 300);

    view(screen, "rl_clear_cache").performClick();
    // An empty label, not a zero size, is what marks the cache as cleared.
    waitFor("cache cleared", () -> text(view(screen, "tv_cache_size")).isEmpty());
    assertFalse(cached.exists());
  }

  @Test
  public void entriesOpenTheirScreensAndAboutUsDialsAndCopies() {
    signIn();
    SettingActivity screen = start(SettingActivity.class, null);
    assertEquals("设置", text(view(screen, "tv_title")));
    view(screen, "tv_agreement").performClick();
    assertEquals(AgreementActivity.class.getName(), next());
    idle(100); // ButterKnife takes one click per frame
    view(screen, "rl_set_psw").performClick();
    assertEquals(ModifyPasswordActivity.class.getName(), next());
    idle(100);
    view(screen, "rl_about_us").performClick();
    assertEquals(AboutUsActivity.class.getName(), next());

    AboutUsActivity about = start(AboutUsActivity.class, null);
    View root = about.getWindow().getDecorView();
    ((View) findText(root, "400-000-0000").getParent()).performClick();
    Intent dial = nextStarted();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:400-000-0000", dial.getDataString());
    ((View) findText(root, "123456789").getParent()).performClick();
    ClipboardManager cm = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("123456789", cm.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("已成功复制到剪贴板", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void signedOutTheScreenOffersNeitherSignOutNorPasswordChange() {
    // With no signIn the screen has no user and must hide both sign-out and password change.
    SettingActivity again = start(SettingActivity.class, null);
    assertEquals(View.GONE, view(again, "tv_sign_out").getVisibility());
    assertEquals(View.GONE, view(again, "rl_set_psw").getVisibility());
  }

  @Test
  public void auditingScreenStartedByNameShowsTodayAndGoesBack() {
    // The Intent names the class by string, so this launch fails if the class moves or is renamed.
    AuditingActivity screen = start(AuditingActivity.class,
        new Intent().setClassName(RuntimeEnvironment.getApplication(), "cn.lorrilia.quannengwang.activity.AuditingActivity"));
    // The expected text is built from the clock at test time in yyyy-MM-dd, matching the date the
    // screen fills in when it opens.
    assertEquals("提交时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(view(screen, "tv_audit_time")));
    view(screen, "tv_back").performClick();
    assertTrue(screen.isFinishing());
  }
}
