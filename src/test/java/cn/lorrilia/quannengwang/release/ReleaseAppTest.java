package cn.lorrilia.quannengwang.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.release.ReleaseTypeActivity;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;

/** Steps the release tab's tests share. */
abstract class ReleaseAppTest extends AppTest {

  /** A tap; ButterKnife takes one click per frame, so the frame is let pass. */
  protected void click(Activity activity, String id) {
    view(activity, id).performClick();
    idle(20);
  }

  /** The release tab on the main screen: 抽奖 (model "1") or 普通 ("0"), on to 条件设置. */
  protected ReleaseTypeActivity fromReleaseTab(String model) {
    SPUtils.getInstance().put("first", true);
    MainActivity main = start(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Page", 2));
    click(main, "1".equals(model) ? "ll_draw" : "ll_normal");
    return start(ReleaseTypeActivity.class, started(ReleaseTypeActivity.class));
  }

  /** The next screen the app starts, waited for; it must be of this class. */
  protected Intent started(Class<? extends Activity> cls) {
    Intent next = nextStarted();
    long end = System.currentTimeMillis() + 10_000;
    while (next == null && System.currentTimeMillis() < end) {
      idle(50);
      next = nextStarted();
    }
    assertNotNull("started " + cls.getSimpleName(), next);
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return next;
  }

  /** The order number the app saved before asking WeChat to pay ("" before). */
  protected static String orderNumber() {
    return SharedUserInfo.getInstance().getShared(Constans.orderNumber, RuntimeEnvironment.getApplication());
  }

  /** The member's published tasks on the backend, newest first. */
  protected JSONArray publishedTasks(String memberCode) {
    return backend.call("queryTaskPage", Collections.singletonMap("memberCode", memberCode)).getJSONArray("resultData");
  }
}
