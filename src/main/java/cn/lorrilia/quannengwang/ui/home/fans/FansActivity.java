/*
 * Shows a grid of media-type menu entries, a picture banner and a fan list in one frame. initData
 * builds four menu entries in a four-column grid, adds the "all" list and asks the presenter for
 * banner data; the presenter answers through showBanner, which stores the list that banner clicks
 * read. A menu tap adds a FansListFragment for that entry's type, and a banner tap opens a screen
 * chosen by the picture's objectType. menuAdapter is created in initData but used in initListener,
 * so the base activity has to call initData first.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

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

public class FansActivity extends BaseMvpActivity<FansPresenter> implements FansContract.View {
    @BindView(R.id.media_type_recyclerView)
    RecyclerView mMediaTypeRecyclerView;
    @BindView(R.id.banner)
    XBanner mXBanner;

    private MenuAdapter menuAdapter;

    /**
     * Empty until showBanner replaces it; banner clicks index into it by position.
     */
    List<PicListBean> picListBeans = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, FansActivity.class));
    }

    @Override
    protected void initTitleBar() {
        setTitle("涨粉");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull throws if the adapter has no item at the tapped position.
            String type = ((MenuBean) Objects.requireNonNull(adapter.getItem(position))).getType();
            switch (type) {
                case "all":
                    // Each tap adds a new list fragment to the frame for the tapped type; earlier
                    // list fragments are not removed in this method.
                    FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "douyin":
                    FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "weixin":
                    FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "weibo":
                    FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance(type), R.id.frameLayout);
                    break;
                case "other":
                    FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance(type), R.id.frameLayout);
                    break;

            }
        });

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Positions line up because showBanner hands this same list to setBannerData.
                String type = picListBeans.get(position).getObjectType();

                // An objectType other than these three does nothing; the first two open
                // MainActivity with different int arguments.
                switch (type) {
                    case "taskList":
                        MainActivity.start(FansActivity.this, 1);
                        break;

                    case "switchTab":
                        MainActivity.start(FansActivity.this, 2);
                        break;

                    case "navigateTo":
                        InviteActivity.start(FansActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {


        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean("all", "所有类", R.mipmap.ic_all_media));
        menuBeans.add(new MenuBean("douyin", "抖音类", R.mipmap.ic_dy_media));
        menuBeans.add(new MenuBean("weixin", "微信类", R.mipmap.ic_wx_media));
        menuBeans.add(new MenuBean("weibo", "微博类", R.mipmap.ic_wb_media));
        menuAdapter = new MenuAdapter(menuBeans);

        // Four columns fit the four menu entries on a single row.
        mMediaTypeRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 4));
        mMediaTypeRecyclerView.setAdapter(menuAdapter);


        // The "all" list is shown before any menu entry is tapped.
        FragmentUtils.add(getSupportFragmentManager(), FansListFragment.newInstance("all"), R.id.frameLayout);

        mPresenter.requestXBanner();
    }

    @Override
    protected FansPresenter bindPresenter() {
        return new FansPresenter(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fens;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs while the screen is resumed and is stopped again in onStop.
        mXBanner.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void showBanner(List<PicListBean> picListBeans) {
        // The loader is set before the data so each page is drawn with rounded corners of radius
        // 5.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.loadWithCorner(FansActivity.this, ((PicListBean) model).getPicUrl(), (ImageView) view, 5);
            }
        });
        // The list is stored before setBannerData so click lookups already use the new pictures.
        this.picListBeans = picListBeans;
        mXBanner.setBannerData(picListBeans);
    }
}
