/*
 * Tests the fan-package shop and its purchase flow: paging and category filtering of the list,
 * then the detail screen's total price, its input checks, the order it saves through
 * SharedUserInfo and the handling of a WeChat pay answer. shop() opens the list and waits for
 * bound rows, so clickRow can tap them. sui() reads what the order step stored; an unchanged
 * orderNumber shows that no order was made. A purchase needs both signIn() and a stored member,
 * and the signed-out test removes each of them in turn.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.home.fans.FansActivity;
import cn.lorrilia.quannengwang.ui.home.fans.FansDetailActivity;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.wechat.WeChatApp;

public class FansTest extends HomeTestBase {

  /**
   * Waits until the list under frameLayout has at least one bound row with a tv_name, so row taps
   * and row counts are not made against an empty list.
   */
  private FansActivity shop() {
    FansActivity a = start(FansActivity.class, null);
    waitFor("fans rows", () -> !rowTexts(view(a, "frameLayout"), "tv_name").isEmpty());
    return a;
  }

  private String sui(String key) {
    return SharedUserInfo.getInstance().getShared(key, org.robolectric.RuntimeEnvironment.getApplication());
  }

  @Test
  public void listPagesToTheLastPageAndCategoriesFilter() {
    FansActivity a = shop();
    // The shop banner holds two pages.
    assertEquals(2, first(view(a, "banner"), ViewPager.class).getAdapter().getCount());
    RecyclerView list = first(view(a, "frameLayout"), RecyclerView.class);
    // 12 packages, 10 a page: the second page is appended, then the list ends at totalPage 2
    waitFor("end of list", () -> {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down
      return findText(list, "没有更多数据了") != null;
    });
    // The 12 rows are the first page of 10 plus the 2 appended from page 2.
    assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

    tapCategory(a, "微博类");
    // After the 微博类 category is chosen, only the three weibo packages remain.
    waitFor("weibo rows", () -> rowTexts(view(a, "frameLayout"), "tv_label").equals(Arrays.asList("微博", "微博", "微博")));
  }

  /**
   * Clicks every bound menu row that contains the title; a row that is not laid out has no child
   * view and cannot match.
   */
  private void tapCategory(FansActivity a, String title) {
    RecyclerView menu = view(a, "media_type_recyclerView");
    for (int i = 0; i < menu.getChildCount(); i++) {
      if (findText(menu.getChildAt(i), title) != null) menu.getChildAt(i).performClick();
    }
  }


  @Test
  public void purchaseMakesAnOrderAndWeChatPayAnswersUnpaid() {
    signIn();
    FansActivity shop = shop();
    // Row 3 is the 抖音点赞套餐 package, priced at 0.2.
    clickRow(view(shop, "frameLayout"), 3);
    FansDetailActivity a = follow(FansDetailActivity.class);
    assertEquals("抖音点赞套餐", text(view(a, "tv_goods_name")));
    assertEquals("￥0.2", text(view(a, "tv_goods_price")));
    first(view(a, "number_button"), EditText.class).setText("3");
    // Total = quantity × unit price with two decimals: 3 × 0.2 = 0.60.
    assertEquals("￥0.60", text(view(a, "tv_all_money")));
    // the user empties the quantity before typing a new one: counted as 1
    first(view(a, "number_button"), EditText.class).setText("");
    // 1 × 0.2 = 0.20.
    assertEquals("￥0.20", text(view(a, "tv_all_money")));
    first(view(a, "number_button"), EditText.class).setText("3");

    view(a, "tv_pay").performClick();
    // Paying without a target ID only shows the toast and stores no order number.
    assertEquals("请输入涨粉ID", toast());
    assertEquals("", sui(Constans.orderNumber));

    ((EditText) view(a, "et_id")).setText("xiaoming_wx");
    // Lets the looper run so that the second tap on tv_pay is not dropped.
    idle(50);
    view(a, "tv_pay").performClick();
    payRequestSent();
    // The order step saved the package code and the 0.60 total for the pay callback.
    assertEquals("F0004", sui(Constans.fansCode));
    assertEquals("0.60", sui(Constans.price));

    // The pay answer arrives while the backend still holds the order unpaid, so the app shows
    // 支付未完成 and starts no screen.
    WeChatApp.pay(a, "fansCode");
    assertEquals("支付未完成", toast());
    assertNull(nextStarted());

    // Once the backend marks the stored order as paid, an ERR_OK answer opens PaySuccessActivity.
    markPaid(sui(Constans.orderNumber));
    payAnswer("fansCode", BaseResp.ErrCode.ERR_OK);
    assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void signedOutPurchaseSaysNotSignedIn() {
    FansActivity shop = shop();
    clickRow(view(shop, "frameLayout"), 0);
    FansDetailActivity a = follow(FansDetailActivity.class);
    ((EditText) view(a, "et_id")).setText("someone");
    view(a, "tv_pay").performClick();
    // Paying with no session shows the message and stays on the detail screen.
    assertEquals("暂未登录，无法发起订单", toast());
    assertFalse(a.isFinishing());
    assertEquals("", sui(Constans.orderNumber));

    signIn();
    DataBaseManager.deleteUserInfo(); // a WeChat profile with no stored member: the same message
    // Clears the earlier toast, because the identical text is expected again and would otherwise
    // pass unchecked.
    ShadowToast.reset();
    idle(50);
    view(a, "tv_pay").performClick();
    assertEquals("暂未登录，无法发起订单", toast());
    assertEquals("", sui(Constans.orderNumber));
  }
}
