/*
 * Connects HomeFragment's annotated fields and click handlers to a view tree. The constructor
 * looks up each required view, assigns it to the fragment's field, and installs listeners that
 * forward to onViewClicked or OnItemClick. Views that carry a listener are also kept in this
 * object's own fields, so unbind can detach them later. unbind nulls the fragment's fields and
 * these references, and it may run only once per binding.
 */
package cn.lorrilia.quannengwang.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.widget.ScrollListView;

import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept here because unbind must remove its listener, including for views
   * with no fragment field.
   */
  private View tvNoticeView;
  private View jsListView;
  private View llPopularView;
  private View imgGgwzsView;
  private View imgWszsView;
  private View llNoticeDetailView;
  private View imgTgView;
  private View imgZfView;
  private View ivTaskView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onViewClicked'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    tvNoticeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeRadio, "field 'mMarqueeView'", MarqueeView.class);
    // The jsRecyclerView id is bound as a ScrollListView and cast to AdapterView for item clicks;
    // only the position p2 reaches OnItemClick.
    view = Utils.findRequiredView(source, R.id.jsRecyclerView, "field 'mJsListView' and method 'OnItemClick'");
    target.mJsListView = Utils.castView(view, R.id.jsRecyclerView, "field 'mJsListView'", ScrollListView.class);
    jsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_popular, "field 'mLlPopular' and method 'onViewClicked'");
    target.mLlPopular = Utils.castView(view, R.id.ll_popular, "field 'mLlPopular'", LinearLayout.class);
    llPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'mTvVisitNum'", TextView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_tui_num, "field 'mTvTuiNum'", TextView.class);
    // The two text links get no listener here, because HomeFragment sets theirs in InitController.
    target.artShopMore = Utils.findRequiredViewAsType(source, R.id.art_shop_more, "field 'artShopMore'", TextView.class);
    target.wShopBoutique = Utils.findRequiredViewAsType(source, R.id.w_shop_boutique, "field 'wShopBoutique'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_goto_ggwzs, "field 'imgGotoGgwzs' and method 'onViewClicked'");
    target.imgGotoGgwzs = Utils.castView(view, R.id.img_goto_ggwzs, "field 'imgGotoGgwzs'", ImageView.class);
    imgGgwzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goto_wszs, "field 'imgGotoWszs' and method 'onViewClicked'");
    target.imgGotoWszs = Utils.castView(view, R.id.img_goto_wszs, "field 'imgGotoWszs'", ImageView.class);
    imgWszsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no fragment field; they are looked up only to route their clicks into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_notice_detail, "method 'onViewClicked'");
    llNoticeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tg, "method 'onViewClicked'");
    imgTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zf, "method 'onViewClicked'");
    imgZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'onViewClicked'");
    ivTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be freed while the
    // fragment object lives on.
    target.mTvNotice = null;
    target.mXBanner = null;
    target.mMarqueeView = null;
    target.mJsListView = null;
    target.mRefreshLayout = null;
    target.mLlPopular = null;
    target.mTvVisitNum = null;
    target.mTvUserNum = null;
    target.mTvFollow = null;
    target.mTvTuiNum = null;
    target.artShopMore = null;
    target.wShopBoutique = null;
    target.imgGotoGgwzs = null;
    target.imgGotoWszs = null;

    // Each anonymous listener holds the fragment through the captured target, so listeners are
    // removed before the view references are dropped; the list view clears its item-click listener
    // rather than a click listener.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    ((AdapterView<?>) jsListView).setOnItemClickListener(null);
    jsListView = null;
    llPopularView.setOnClickListener(null);
    llPopularView = null;
    imgGgwzsView.setOnClickListener(null);
    imgGgwzsView = null;
    imgWszsView.setOnClickListener(null);
    imgWszsView = null;
    llNoticeDetailView.setOnClickListener(null);
    llNoticeDetailView = null;
    imgTgView.setOnClickListener(null);
    imgTgView = null;
    imgZfView.setOnClickListener(null);
    imgZfView = null;
    ivTaskView.setOnClickListener(null);
    ivTaskView = null;
  }
}
