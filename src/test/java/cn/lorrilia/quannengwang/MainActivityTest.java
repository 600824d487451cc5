/*
 * Drives MainActivity under Robolectric through its first-run agreement dialog, the dialog's agree
 * and decline buttons and its agreement link, then the four-tab pager, an EventBus page jump and
 * the double back-press exit. The tests are tied together by the "first" preference in SPUtils.
 * Agreeing sets it to true and declining leaves it false. The tab test sets it beforehand so that
 * no agreement dialog covers the pager.
 */
package cn.lorrilia.quannengwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.activity.AgreementActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

  /**
   * A fresh start shows the agreement dialog; tapping 同意 closes it, saves "first" as true and
   * keeps MainActivity open.
   */
  @Test
  public void firstRunAgreementAgreeIsRemembered() {
    MainActivity main = start(MainActivity.class, null);
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    assertNotNull("agreement dialog", dialog());
    assertNotNull(findText(dialog().getWindow().getDecorView(), "请先阅读用户协议和隐私政策"));
    findText(dialog().getWindow().getDecorView(), "同意").performClick();
    assertNull(dialog());
    // This saved flag is what the second start below depends on.
    assertTrue(SPUtils.getInstance().getBoolean("first", false));
    assertFalse(main.isFinishing());
    // the next start shows no agreement
    start(MainActivity.class, null);
    // dialog() may return null or some other dialog here; the only check is that the agreement
    // dialog type is not shown again.
    assertFalse(dialog() instanceof cn.lorrilia.quannengwang.widget.XieYiMsgDialog);
  }

  @Test
  public void declineClosesTheApp() {
    MainActivity main = start(MainActivity.class, null);
    findText(dialog().getWindow().getDecorView(), "暂不使用").performClick();
    assertTrue(main.isFinishing());
    // Declining finishes the activity without writing the flag, so the next start would ask again.
    assertFalse(SPUtils.getInstance().getBoolean("first", false));
  }

  @Test
  public void agreementLinkOpensTheAgreementScreen() {
    start(MainActivity.class, null);
    android.widget.TextView link = (android.widget.TextView) findText(dialog().getWindow().getDecorView(), "请先阅读用户协议和隐私政策");
    android.text.Spanned text = (android.text.Spanned) link.getText();
    // The agreement link is a ClickableSpan inside the dialog's message text, so the test calls
    // the first span's onClick directly instead of tapping screen coordinates.
    android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
    spans[0].onClick(link);
    Intent next = nextStarted();
    assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void fourTabsPageExtraJumpMineAndBackTwice() {
    // Marks the agreement as accepted so that start goes straight to the tabs.
    SPUtils.getInstance().put("first", true);
    MainActivity main = start(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Page", 2));
    ViewPager pager = view(main, "viewPager");
    assertEquals(4, pager.getAdapter().getCount());
    assertNotNull(findText(main.getWindow().getDecorView(), "首页"));
    assertNotNull(findText(main.getWindow().getDecorView(), "我的"));
    assertEquals(2, pager.getCurrentItem());

    // The plain string "jumpMine" posted on the default bus moves the pager from index 2 to 3, the
    // last of the four pages; idle lets the delivery run.
    EventBus.getDefault().post("jumpMine");
    idle(100);
    assertEquals(3, pager.getCurrentItem());

    // The first back press only shows the toast; the second, sent straight after, finishes the
    // activity.
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(main.isFinishing());
  }
}
