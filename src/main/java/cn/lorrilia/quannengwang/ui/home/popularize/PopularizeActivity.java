/*
 * Shows a media-type menu, a banner and one task list below them. initData fills a four-entry
 * menu, puts the "all" list into frameLayout and asks the presenter for banner pictures. The
 * presenter answers through showBanner, which stores the pictures and hands them to the banner.
 * Menu taps swap the list for the chosen type, and banner taps open another screen chosen by each
 * picture's object type.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.adapter.MenuAdapter;
import cn.lorrilia.quannengwang.model.MenuBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.ui.mine.invite.InviteActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PopularizeActivity extends BaseMvpActivity<PopularizePresenter> implements PopularizeContract.View {

    @BindView(R.id.media_type_recyclerView)
    RecyclerView mMediaTypeRecyclerView;
    @BindView(R.id.banner)
    XBanner mXBanner;

    /**
     * Assigned only in initData and read by the menu click listener.
     */
    private MenuAdapter menuAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PopularizeActivity.class));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popularize;
    }

    @Override
    protected void initTitleBar() {
        setTitle("");
    }

    /**
     * menuAdapter is assigned only in initData, so this must run after initData, or setting the
     * listener fails on null.
     */
    @Override
    protected void initListener() {

        // 注册事件
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull fails fast when the position has no item. Each tap adds a new list
            // into frameLayout; FragmentUtils.add removes the list of the same class already
            // there, so one list shows. Types that match no case do nothing.
            switch (((MenuBean) Objects.requireNonNull(adapter.getItem(position))).getType()) {
                case "all":
                    FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("all"), R.id.frameLayout);
                    break;
                case "douyin":
                    FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("douyin"), R.id.frameLayout);
                    break;
                case "weixin":
                    FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("weixin"), R.id.frameLayout);
                    break;
                case "weibo":
                    FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("weibo"), R.id.frameLayout);
                    break;
                case "other":
                    FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("other"), R.id.frameLayout);
                    break;
                default:
            }
        });

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes picListBeans, the same list given to setBannerData, so each
                // banner page maps to its own picture. "switchTab" and "taskList" open the main
                // screen with index 2 and 1, and unknown types do nothing.
                switch (picListBeans.get(position).getObjectType()) {
                    case "navigateTo":
                        InviteActivity.start(PopularizeActivity.this);
                        break;
                    case "switchTab":
                        MainActivity.start(PopularizeActivity.this, 2);
                        break;
                    case "taskList":
                        MainActivity.start(PopularizeActivity.this, 1);
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void initData() {
        List<MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new MenuBean("all", "所有类", R.mipmap.ic_all_media));
        menuBeanList.add(new MenuBean("douyin", "抖音类", R.mipmap.ic_dy_media));
        menuBeanList.add(new MenuBean("weixin", "微信类", R.mipmap.ic_wx_media));
        menuBeanList.add(new MenuBean("weibo", "微博类", R.mipmap.ic_wb_media));
        menuAdapter = new MenuAdapter(menuBeanList);
        // Four columns give the four menu entries a single row.
        mMediaTypeRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 4));
        mMediaTypeRecyclerView.setAdapter(menuAdapter);

        // Shows the full list before any tap, matching the first menu entry.
        FragmentUtils.add(getSupportFragmentManager(), PopularizeListFragment.newInstance("all"), R.id.frameLayout);

        // 请求banner
        mPresenter.requestXBanner();
    }

    @Override
    protected PopularizePresenter bindPresenter() {
        return new PopularizePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto play restarts on every resume, so it resumes after onStop halted it.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void showBanner(List<PicListBean> picListBeanList) {
        // The cast to PicListBean holds because setBannerData below receives a list of
        // PicListBean.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.load(PopularizeActivity.this, ((PicListBean) model).getPicUrl(), (ImageView) view);
            }
        });
        // Stored before setBannerData, so banner clicks index the same list that is shown.
        picListBeans = picListBeanList;
        mXBanner.setBannerData(picListBeans);
    }

    /**
     * Empty until showBanner replaces it with the presenter's list.
     */
    List<PicListBean> picListBeans = new ArrayList<>();
}
