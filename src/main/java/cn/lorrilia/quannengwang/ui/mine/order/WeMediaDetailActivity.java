/*
 * Task detail screen that plays a video, copies the text of tv_content to the clipboard, and saves
 * images into the download image folder. initData sets up the JzvdStd player and starts it;
 * onViewClicked routes the copy and download buttons. downloadPicture runs an RxJava chain that
 * fetches each entry of mPicList through Glide, copies the fetched file, asks the media scanner to
 * index it, and reports progress in a DownImageDialog. onPause releases all Jzvd players, so
 * playback stops whenever the screen leaves the foreground.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.quannengwang.App;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.DownLoadFileBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.dialog.DownImageDialog;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自媒体任务详情
 */
public class WeMediaDetailActivity extends BaseMvpActivity<WeMediaDetailPresenter> implements WeMediaDetailContract.View {

    public static void start(Context context) {
        // The intent carries no extras, so nothing about a particular task is passed in.
        Intent starter = new Intent(context, WeMediaDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitleBar() {
        setTitle("任务详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_media_detail;
    }

    @Override
    protected WeMediaDetailPresenter bindPresenter() {
        return new WeMediaDetailPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The address is the upload_url string resource followed directly by a fixed file name, so
        // the joining separator has to be part of that resource.
        mDetailPlayer.setUp(getString(R.string.upload_url) + "video_201904037123623.mp4", "阿西吧", 0);
        // Playback starts as soon as the data is set up, without waiting for a tap.
        mDetailPlayer.startVideo();
    }

    @Override
    protected void requestData() {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_copy, R.id.tv_download, R.id.tv_download_two, R.id.tv_submit_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // 复制到剪切板
                makeCopy();
                break;
            case R.id.tv_download:
                // 下载图片到相册
                downloadPicture();
                break;
            case R.id.tv_download_two:
                // 下载视频到相册
                downloadVideo();
                break;
            default:
                break;
        }
    }

    private void downloadVideo() {

    }

    /**
     * Fetches each image in mPicList through Glide and copies it into the download image folder.
     * The dialog is sized to mPicList.size() and advances once per successful copy.
     */
    private void downloadPicture() {
        DownImageDialog downImageDialog = new DownImageDialog(this, mPicList.size(), this);

        // fromIterable emits the pictures in list order; an empty list completes at once, so the
        // dialog goes straight to showFinish.
        Observable.fromIterable(mPicList)
                .map(picListBean -> {
                    // asFile makes Glide deliver a file on disk rather than a decoded image.
                    FutureTarget<File> target = Glide.with(App.getAppContext())
                            .asFile()
                            .load(picListBean.getPicUrl())
                            .submit();
                    // target.get() blocks until the file is ready and throws if loading fails,
                    // which ends the whole chain through onError. The name comes from the URL, so
                    // two URLs ending in the same file name map to the same destination.
                    return new DownLoadFileBean(FileUtils.getFileName(picListBean.getPicUrl()), target.get());
                })
                .map(downLoadFileBean -> {
                    // Destination is the download image folder, a slash, then the file name taken
                    // from the URL.
                    File toFile = new File(String.format("%s/%s", CommonUtils.getDownLoadImagePath(), downLoadFileBean.getFileName()));
                    // The listener returning true tells copyFile to replace an existing file at
                    // the destination; the boolean result is passed on to onNext.
                    boolean copied = FileUtils.copyFile(downLoadFileBean.getFile(), toFile, () -> true);
                    // Asks the media scanner to index the new file so gallery apps can list it; no
                    // MIME types or completion callback are given.
                    MediaScannerConnection.scanFile(this, new String[]{toFile.getPath()}, null, null);
                    return copied;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        downImageDialog.show();
                        // The dialog advances once here, before any file is copied, and then once
                        // more for every successful copy in onNext.
                        downImageDialog.updateProgress();
                    }

                    @Override
                    public void onNext(Boolean copied) {
                        // A copy that returns false does not advance the dialog but does not stop
                        // the chain either; only thrown errors do.
                        if (copied) {
                            downImageDialog.updateProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first error dismisses the dialog and ends the chain, so the
                        // remaining pictures are not fetched.
                        downImageDialog.dismiss();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after every picture has been emitted without an error.
                        downImageDialog.showFinish();
                    }
                });
    }

    private void makeCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever text the view holds at the moment of the click, even if it is empty,
        // under the clip label "Label".
        cmb.setPrimaryClip(ClipData.newPlainText("Label", mTvContent.getText().toString()));
        ToastUtils.show("已成功复制到剪贴板");
    }

    @BindView(R.id.detail_player)
    JzvdStd mDetailPlayer;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Source list for downloadPicture; the dialog's size and the chain's items both come from it.
     */
    private List<PicListBean> mPicList = new ArrayList<>();
    private CommonBaseAdapter<PicListBean> mAdapter;

    @Override
    public void onPause() {
        // Releases the players before super.onPause so playback does not continue behind another
        // screen.
        Jzvd.releaseAllVideos();
        Logger.d("onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
