/*
 * Tests the promotion shop and its detail screen: the price, the sales count and the video, likes,
 * collecting, the liker list, ordering through WeChat pay and the error views. detail() opens the
 * list, taps the oldest entry, P0001, and waits until the detail shows its name. Likes and
 * collects are checked both by toast and by the backend's collectNum. Short idles between taps let
 * the looper run so that a repeated tap is not dropped.
 */
package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.PopularizeBean;
import cn.lorrilia.quannengwang.ui.home.popularize.PopularizeActivity;
import cn.lorrilia.quannengwang.ui.home.popularize.PopularizeDetailActivity;
import cn.lorrilia.quannengwang.ui.home.popularize.like.LikeActivity;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import com.alibaba.fastjson.JSONObject;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PromotionTest extends HomeTestBase {

  private PopularizeDetailActivity detail() {
    PopularizeActivity shop = start(PopularizeActivity.class, null);
    waitFor("promotions", () -> rowTexts(view(shop, "frameLayout"), "tv_name").size() == 4);
    // newest first: P0004 直播带货专场 ... P0001 公众号头条推广
    assertEquals("公众号头条推广", rowTexts(view(shop, "frameLayout"), "tv_name").get(3));
    // Row 3 is the oldest entry, P0001.
    clickRow(view(shop, "frameLayout"), 3);
    PopularizeDetailActivity a = follow(PopularizeDetailActivity.class);
    waitFor("detail", () -> text(view(a, "tv_goods_name")).equals("公众号头条推广"));
    return a;
  }

  /**
   * Reads P0001's collect count from the backend rather than from the screen.
   */
  private int collectNum() {
    JSONObject r = backend.call("queryPromotionDetail", Collections.singletonMap("promotionCode", "P0001"));
    return r.getJSONObject("resultData").getIntValue("collectNum");
  }

  @Test
  public void detailLikeCollectUncollectAndTheLikeList() {
    signIn();
    PopularizeDetailActivity a = detail();
    assertEquals("￥299.0", text(view(a, "tv_price")));
    assertEquals("销量:36 ", text(view(a, "tv_sales_num")));
    // The player's source is the promotion's video file.
    assertTrue(((JzvdStd) view(a, "detail_player")).jzDataSource.getCurrentUrl().toString().endsWith("/pictures/promo_video.mp4"));

    view(a, "like_btn").performClick();
    waitFor("liked", () -> "点赞成功".equals(toast()));
    idle(50);
    view(a, "like_btn").performClick();
    // A second like from the same member is refused with a message instead of counting again.
    waitFor("liked twice", () -> "您已经点过赞了".equals(toast()));

    idle(50);
    // the seeded member has collected P0001 already: the star toggles it off, then on again
    view(a, "ll_star").performClick();
    waitFor("uncollected", () -> "已取消收藏".equals(toast()));
    // Uncollecting lowers the count from 12 to 11, and collecting again raises it back to 12.
    assertEquals(11, collectNum());
    idle(50);
    view(a, "ll_star").performClick();
    waitFor("collected", () -> "收藏成功".equals(toast()));
    assertEquals(12, collectNum());

    idle(50);
    view(a, "ll_dz").performClick();
    LikeActivity likes = follow(LikeActivity.class);
    waitFor("likers", () -> rowTexts(view(likes, "frameLayout"), "tv_name").size() == 3);
    // The likers are shown in the backend's order.
    assertEquals(Arrays.asList("小明", "旅行的猫", "美食达人阿雅"), rowTexts(view(likes, "frameLayout"), "tv_name"));
  }

  @Test
  public void buyOrdersThePromotionAndAsksWeChatToPay() {
    signIn();
    PopularizeDetailActivity a = detail();
    view(a, "tv_popularize_pay").performClick();
    payRequestSent();
    // The order step saves the promotion code and price, which the pay answer reads back later.
    assertEquals("P0001", SharedUserInfo.getInstance().getShared(Constans.promotionCode, a));
    assertEquals("299.0", SharedUserInfo.getInstance().getShared(Constans.price, a));
  }

  @Test
  public void signedOutDetailAsksToLogInAndStopsItsVideoWhenCovered() {
    // Builds the detail screen directly from a bean with only the promotion code, bypassing the
    // list, and keeps the controller so it can drive pause, stop and destroy.
    PopularizeBean bean = new PopularizeBean();
    bean.setPromotionCode("P0001");
    ActivityController<PopularizeDetailActivity> screen = Robolectric.buildActivity(PopularizeDetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PopularizeDetailActivity.class).putExtra("Data", bean)).setup();
    JzvdStd player = view(screen.get(), "detail_player");
    // Jzvd.CURRENT_JZVD points at this player once its video has started.
    waitFor("the video", () -> Jzvd.CURRENT_JZVD == player);
    // signed out, a like only asks to log in
    view(screen.get(), "like_btn").performClick();
    assertEquals("请先登录程序", toast());
    screen.pause();
    // After pause no video is playing: either no player is current or it is paused.
    assertTrue(Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PAUSE);
    // Stopping and destroying the screen releases the player before the next test.
    screen.stop().destroy();
  }

  @Test
  public void emptyLikeListAndMissingPromotionSayWhy() {
    LikeActivity empty = start(LikeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LikeActivity.class).putExtra("Code", "P0002"));
    waitFor("empty view", () -> findText(view(empty, "frameLayout"), "暂无数据") != null);

    PopularizeBean gone = new PopularizeBean();
    gone.setPromotionCode("P9999");
    // P9999 is absent from the backend, and the detail reports 推广不存在.
    start(PopularizeDetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PopularizeDetailActivity.class).putExtra("Data", gone));
    waitFor("detail error", () -> "推广不存在".equals(toast()));
  }

  @Test
  public void aFailedLikeListShowsItsErrorToRetry() {
    // No Code extra: the like list shows its error view with the retry text.
    LikeActivity failed = start(LikeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LikeActivity.class));
    waitFor("error view", () -> findText(view(failed, "frameLayout"), "推广不存在请点击重试") != null);
  }
}
