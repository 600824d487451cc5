/*
 * Shows a banner, a one-row grid of media-type menu entries, and a frame that holds a task list
 * filtered by the chosen type. initData builds the menu adapter and puts the "all" list into the
 * frame. initListener then wires taps on the menu and the banner; it reads menuAdapter, so
 * initData must already have run. initView asks the presenter for banner pictures, which come back
 * later through showBanner. The banner auto-plays only between onResume and onStop.
 */
package cn.lorrilia.quannengwang.ui.task;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.adapter.MenuAdapter;
import cn.lorrilia.quannengwang.model.MenuBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TaskCenterFragment extends BaseMvpFragment<TaskCenterPresenter> implements TaskCenterContract.View {
    @BindView(R.id.media_type_recyclerView)
    RecyclerView mMediaTypeRecyclerView;
    @BindView(R.id.banner)
    XBanner mXBanner;

    /**
     * Replaced by the list that showBanner receives; it starts out empty.
     */
    List<PicListBean> picListBeans = new ArrayList<>();
    private MenuAdapter menuAdapter;

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

    @Override
    protected TaskCenterPresenter bindPresenter() {
        return new TaskCenterPresenter(this);
    }

    @Override
    protected void initListener() {
        // requireNonNull throws if the tapped position has no item, instead of failing later on
        // the cast.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            String type = ((MenuBean) Objects.requireNonNull(adapter.getItem(position))).getType();
            // Every known type adds a fresh TaskListFragment into frameLayout, and FragmentUtils.add
            // removes the one already there. A type not listed here does nothing.
            switch (type) {
                case "all":
                    FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "douyin":
                    FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "weixin":
                    FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "weibo":
                    FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "other":
                    FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance(type), R.id.frameLayout);
                    break;
            }
        });

        // Banner taps are chosen by page position. Page 0 opens GoUpMemberActivity with a plain
        // intent, page 1 opens it through its start helper with an empty argument, and any other
        // page does nothing.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), GoUpMemberActivity.class));
                        break;
                    case 1:
                        GoUpMemberActivity.start(getContext(), "");
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        List<MenuBean> data = new ArrayList<>();
        // Each menu type string must match a case in the tap switch in initListener, or tapping
        // that entry does nothing.
        data.add(new MenuBean("all", "所有类", R.mipmap.ic_all_media));
        data.add(new MenuBean("douyin", "抖音类", R.mipmap.ic_dy_media));
        data.add(new MenuBean("weixin", "微信类", R.mipmap.ic_wx_media));
        data.add(new MenuBean("weibo", "微博类", R.mipmap.ic_wb_media));
        data.add(new MenuBean("other", "定制类", R.mipmap.ic_dz_media));
        menuAdapter = new MenuAdapter(data);
        // Five columns, so the five menu entries fill exactly one row.
        mMediaTypeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mMediaTypeRecyclerView.setAdapter(menuAdapter);
        // The first list shown is "all", which matches the first menu entry.
        FragmentUtils.add(getChildFragmentManager(), TaskListFragment.newInstance("all"), R.id.frameLayout);
    }

    @Override
    protected void initView() {
        // The request runs asynchronously, and the pictures appear only when the presenter calls
        // showBanner.
        mPresenter.requestXBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play starts here and stops in onStop, so the banner does not scroll while the
        // fragment is stopped.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void showBanner(List<PicListBean> list) {
        // The loader is set before the data so that each page's image is fetched from its
        // PicListBean picUrl. Each page model is cast to PicListBean, so the list must contain
        // only that type.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.load(getContext(), ((PicListBean) model).getPicUrl(), (ImageView) view);
            }
        });
        picListBeans = list;
        mXBanner.setBannerData(picListBeans);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_task_center;
    }

}
