/*
 * Manages a grid of picked images for upload, with a trailing add tile, up to a configured count.
 * Tapping the add tile or an image asks for storage permissions and opens the Matisse picker.
 * onActivityResult passes the chosen paths to compressImages, which compresses them with Luban off
 * the main thread and then either adds them before the tile or replaces the tapped image.
 * Long-pressing an image shows its delete icon, and tapping that icon removes it. After each add,
 * replace or delete, a host activity that implements ImageChooseListener receives the full list of
 * image files in grid order.
 */
package cn.lorrilia.quannengwang.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.GridInsetDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.UploadImageBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.Glide4Engine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;

/**
 * Description:图片上传，限制数量和添加删除，支持拍照、九宫格样式和回调
 */
public class UploadImageFragment
        extends BaseMvpFragment<UploadImagePresenter> implements UploadImageContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RxPermissions mRxPermissions;
    private CommonBaseAdapter<UploadImageBean> mAdapter;
    /**
     * Files of all image items, rebuilt by generateImageFiles and handed to the listener; the same
     * list object is reused each time.
     */
    private List<File> mImageFiles;
    /**
     * Backing list given to the adapter: image items (type 1) in order, followed by the add tile
     * (type 0) while fewer than mMaxImageCount images are held.
     */
    private List<UploadImageBean> mData;
    private int mSpanCount = 3;
    /**
     * Highest number of images; once it is reached, the add tile is dropped.
     */
    private int mMaxImageCount = 9;
    /**
     * Index of the image being replaced, saved at tap time and read when the compressed file comes
     * back.
     */
    private int mCurrImagePosition = 0;
    private ImageChooseListener mImageChooseListener;
    /**
     * When false, a long press never enters delete mode, so images cannot be removed.
     */
    private boolean isCanDelete = true;

    /**
     * Request codes that route both the picker result and the compression result to either add or
     * replace.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_ADD = 1;
    private static final int REQUEST_CODE_CHOOSE_IMAGE_REPLACE = 2;

    public static UploadImageFragment newInstance(int spanCount, int maxImageCount,
                                                  boolean isCanDelete) {
        Bundle args = new Bundle();
        args.putInt("SpanCount", spanCount);
        args.putInt("MaxImageCount", maxImageCount);
        args.putBoolean("isCanDelete", isCanDelete);
        UploadImageFragment fragment = new UploadImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener gets no callbacks; each call site checks for
        // null.
        if (context instanceof ImageChooseListener) {
            mImageChooseListener = (ImageChooseListener) context;
        }
    }

    @Override
    protected UploadImagePresenter bindPresenter() {
        return new UploadImagePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.recycler_view_layout;
    }

    @Override
    protected void initView() {
        initField();
    }

    /**
     * Falls back to 3 columns, 9 images and deletion allowed when there are no arguments or a key
     * is missing.
     */
    private void initField() {
        Bundle args = getArguments();
        if (args != null) {
            mSpanCount = args.getInt("SpanCount", 3);
            mMaxImageCount = args.getInt("MaxImageCount", 9);
            isCanDelete = args.getBoolean("isCanDelete", true);
        }
    }

    @Override
    protected void initListener() {
        // A tap on an image in delete mode only leaves that mode; otherwise the add tile adds
        // images and an image tile replaces itself.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UploadImageBean bean = mData.get(position);
            if (bean.isDeleting()) {
                bean.setDeleting(false);
                mAdapter.notifyItemChanged(position);
            } else {
                if (bean.getType() == 0) {
                    // The pick is capped at the free slots: with 9 allowed and 4 images plus the
                    // tile (5 items), 9 + 1 - 5 = 5 more may be chosen.
                    requestPermission(REQUEST_CODE_CHOOSE_IMAGE_ADD,
                            mMaxImageCount + 1 - mData.size());
                } else {
                    mCurrImagePosition = position;
                    requestPermission(REQUEST_CODE_CHOOSE_IMAGE_REPLACE, 1);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (Objects.requireNonNull(mAdapter.getItem(position)).getType() == 0) {
                    return true;
                }
                if (!isCanDelete) {
                    return true;
                }
                // Only image tiles enter delete mode, and only when deletion is allowed; convert
                // shows the icon on the next bind.
                Objects.requireNonNull(mAdapter.getItem(position)).setDeleting(true);
                mAdapter.notifyItemChanged(position);
                return true;
            }
        });
        // Fires only for the delete icon, which convert registers on every row but shows only in
        // delete mode.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.remove(position);
                if (mImageChooseListener != null) {
                    generateImageFiles();
                    mImageChooseListener.onImageChoose(mImageFiles);
                }
                // If the grid was full, its add tile was dropped: it is put back at the end, so
                // more images can be added and the grid is never empty.
                if (mAdapter.getData().size() == 0
                        || mAdapter.getData().get(mAdapter.getData().size() - 1).getType() != 0) {
                    mAdapter.addData(
                            new UploadImageBean(R.drawable.gray_add_image_bg, 0));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and a null Intent is skipped as well.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_IMAGE_ADD:
                    if (data != null) {
                        compressImages(REQUEST_CODE_CHOOSE_IMAGE_ADD, Matisse.obtainPathResult(data));
                    }
                    break;
                case REQUEST_CODE_CHOOSE_IMAGE_REPLACE:
                    if (data != null) {
                        compressImages(REQUEST_CODE_CHOOSE_IMAGE_REPLACE, Matisse.obtainPathResult(data));
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the picked paths with Luban into the app image folder on an io thread, then
     * routes the files by requestCode on the main thread; loading is shown on subscribe and hidden
     * on completion or error.
     */
    private void compressImages(final int requestCode, List<String> oldImageList) {
        Observable.just(oldImageList)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // get() compresses synchronously, which is why it sits in map under
                        // subscribeOn(Schedulers.io()).
                        return Luban.with(getContext())
                                .load(list)
                                .setTargetDir(CommonUtils.getImagePath())
                                .get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showLoading();
                    }
                })
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> fileList) {
                        // requestCode is captured from the call, so each result goes to the action
                        // that started it.
                        switch (requestCode) {
                            case REQUEST_CODE_CHOOSE_IMAGE_ADD:
                                addImages(fileList, mAdapter, mData);
                                break;
                            case REQUEST_CODE_CHOOSE_IMAGE_REPLACE:
                                replaceImage(fileList, mData, mCurrImagePosition, mAdapter);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure leaves the grid unchanged and shows the error.
                        hideLoading();
                        ToastUtils.show("压缩图片失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Only the first file is used because a replace pick allows one image; the item keeps its type
     * and its position.
     */
    private void replaceImage(List<File> fileList, List<UploadImageBean> data, int position,
                              CommonBaseAdapter<UploadImageBean> adapter) {
        if (fileList != null) {
            data.get(position).setFile(fileList.get(0));
            adapter.notifyItemChanged(position);
            if (mImageChooseListener != null) {
                generateImageFiles();
                mImageChooseListener.onImageChoose(mImageFiles);
            }
        }
    }

    private void addImages(List<File> fileList,
                           CommonBaseAdapter<UploadImageBean> adapter,
                           List<UploadImageBean> data) {
        if (fileList != null) {
            List<UploadImageBean> tempList = new ArrayList<>();
            for (File file : fileList) {
                tempList.add(new UploadImageBean(file, 1));
            }
            // New items go before the add tile, which is last here because adding starts only from
            // that tile.
            adapter.addData(data.size() - 1, tempList);
            // mData is the list handed to the adapter, so its size includes the new items: with 9
            // allowed, 4 images, the tile and 5 new ones make 10 items, 10 >= 10, so the tile at
            // the end is removed.
            if (data.size() >= mMaxImageCount + 1) {
                adapter.remove(data.size() - 1);
            }
            if (mImageChooseListener != null) {
                generateImageFiles();
                mImageChooseListener.onImageChoose(mImageFiles);
            }
        }
    }

    /**
     * Collects only image items, in grid order, and skips the add tile.
     */
    private void generateImageFiles() {
        mImageFiles.clear();
        for (UploadImageBean data : mAdapter.getData()) {
            if (data.getType() == 1) {
                mImageFiles.add(data.getFile());
            }
        }
    }

    /**
     * Asks for both storage permissions, bound to this fragment's lifecycle through RxUtils, then
     * opens the picker with the given request code and pick limit.
     */
    private void requestPermission(int requestCode, int maxSelectable) {
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // The picker opens only after both storage permissions are granted. A
                        // denial asks again at once, unless "don't ask again" was ticked: then
                        // the next tap asks.
                        if (granted) {
                            startChooseImage(requestCode, maxSelectable);
                        } else {
                            Toast.makeText(getContext(), "选择图片需要存储权限",
                                    Toast.LENGTH_SHORT).show();
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                requestPermission(requestCode, maxSelectable);
                            }
                        }
                    }
                });
    }

    /**
     * Image-only picker with numbered picks and a camera entry; captured photos are stored through
     * the given FileProvider authority and folder, and the result returns to onActivityResult with
     * requestCode.
     */
    private void startChooseImage(int requestCode, int maxSelectable) {
        Matisse.from(UploadImageFragment.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)

                // 开启相机
                .capture(true)
                .captureStrategy(new CaptureStrategy(
                        true,
                        "cn.lorrilia.anyuan.fileprovider",
                        "/anyuan/capture_images"))

                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Needs mSpanCount already read by initField, and must run before initListener, which uses
     * mAdapter.
     */
    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(this);
        mImageFiles = new ArrayList<>();
        mData = new ArrayList<>();
        // The grid starts with the add tile only.
        mData.add(new UploadImageBean(R.drawable.gray_add_image_bg, 0));
        mAdapter = new CommonBaseAdapter<UploadImageBean>(R.layout.adapter_choose_image_item,
                mData) {

            @Override
            protected void convert(BaseViewHolder helper, UploadImageBean item) {
                // The add tile shows its drawable resource; image items show their compressed
                // file.
                if (item.getType() == 0) {
                    ImageLoader.load(getContext(), item.getResId(),
                            helper.getView(R.id.imageView));
                } else {
                    ImageLoader.load(getContext(), item.getFile(),
                            helper.getView(R.id.imageView));
                }
                ImageView ivDelete = helper.getView(R.id.iv_delete);
                // The delete icon is visible only for an item in delete mode.
                if (item.isDeleting()) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.iv_delete);
            }
        };
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        // Spacing uses the same column count as the layout manager.
        mRecyclerView.addItemDecoration(new GridInsetDecoration(mSpanCount, 10, 0, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Implemented by the host activity to receive the current image files after each add, replace
     * or delete.
     */
    public interface ImageChooseListener {
        /**
         * 图片选择完毕或删除完毕的回调
         *
         * @param fileList 图片集合
         */
        void onImageChoose(List<File> fileList);
    }
}
