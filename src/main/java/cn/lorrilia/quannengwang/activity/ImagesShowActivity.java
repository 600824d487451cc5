/*
 * Shows one or more images full screen in a swipeable pager that opens on a chosen image. The two
 * start methods put a single path and/or a path list into the intent. initData reads both extras,
 * works out the starting page, and wraps a lone path into a one-item list. MyPagerAdapter creates
 * one image view per page and removes it when the pager discards the page.
 */
package cn.lorrilia.quannengwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;

import com.bm.library.PhotoView;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ImagesShowActivity extends AppCompatActivity {

    /**
     * Extra key for the single or selected path, read by initData.
     */
    public static final String IMAGE_STRING = "image_string";
    public static final String IMAGE_List = "image_list";
    private String mImagePath;
    private List<String> mImagePathList = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;

    /**
     * 单张图片预览
     *
     * @param context context
     * @param path    image path
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImagesShowActivity.class);
        intent.putExtra(IMAGE_STRING, path);
        // NEW_TASK lets a non-Activity context launch this screen. The multi-image start sets no
        // flag, so it expects an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 多张图片预览
     *
     * @param context     context
     * @param mImagePaths image paths
     */
    public static void start(Context context, ArrayList<String> mImagePaths, String path) {
        Intent intent = new Intent(context, ImagesShowActivity.class);
        // A null path is not stored, so initData reads null and stays on page 0.
        if (path != null) {
            intent.putExtra(IMAGE_STRING, path);
        }
        intent.putStringArrayListExtra(IMAGE_List, mImagePaths);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before setContentView: transparent bars, full screen and the status bar
        // hidden.
        ImmersionBar.with(this).transparentBar()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        setContentView(R.layout.activity_images_show);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // The list extra replaces the field's initial empty list, and it is null when only the
        // single-image start was used.
        mImagePathList = getIntent().getStringArrayListExtra(IMAGE_List);
        mImagePath = getIntent().getStringExtra(IMAGE_STRING);
        int position = 0;
        // The loop does not stop at the first match, so the last equal entry wins. For [a, b, a]
        // with path a, the pager opens on index 2, and with no match it stays at 0.
        if (mImagePathList != null && mImagePathList.size() > 0) {
            for (int i = 0; i < mImagePathList.size(); i++) {
                if (mImagePathList.get(i).equals(mImagePath)) {
                    position = i;
                }
            }
        } else {
            // With no list, the lone path becomes a one-item list, even when that path is null.
            if (mImagePathList == null) {
                mImagePathList = new ArrayList<>();
            }
            mImagePathList.add(mImagePath);
        }
        mMyPagerAdapter = new MyPagerAdapter(this, mImagePathList);
        // 15 dp is converted to pixels; at density 2.0 the margin is 30 px.
        float pageMargin = getResources().getDisplayMetrics().density * 15;
        mViewPager.setPageMargin((int) pageMargin);
        mViewPager.setAdapter(mMyPagerAdapter);
        mViewPager.setCurrentItem(position);
    }

    class MyPagerAdapter extends PagerAdapter {

        private List<String> mImagesPath;
        private Context mContext;

        MyPagerAdapter(Context context, List<String> imagesPath) {
            mContext = context;
            mImagesPath = imagesPath;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return mImagesPath == null ? 0 : mImagesPath.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built on demand from the adapter's list, and each page gets a fresh view.
            String image = mImagesPath.get(position);
            PhotoView photoView = new PhotoView(mContext);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(mContext, image, photoView);
            container.addView(photoView);
            // The view doubles as the page key that isViewFromObject and destroyItem receive.
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view itself, so casting it back is enough to remove the page.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bar configuration set in onCreate before the activity finishes tearing
        // down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
