/*
 * Shows one task's rule, text and pictures. The user can copy the text, save every picture to the
 * download folder, claim the task, or go on to upload proof. The extras set by start drive the
 * screen: isUpload and state decide which action buttons show, and TaskCode keys the detail
 * request. To claim a task, the user confirms a dialog and the presenter is asked for the member
 * type. showMedia then chooses which of the user's media codes goes to postTask, and
 * finishThisPage shows the success dialog that leads to the orders page.
 */
package cn.lorrilia.quannengwang.ui.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.GridInsetDecoration;
import cn.lorrilia.quannengwang.App;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.UploadScreen;
import cn.lorrilia.quannengwang.model.DownLoadFileBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.TaskDetailBean;
import cn.lorrilia.quannengwang.ui.mine.order.OrderActivity;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.dialog.DownImageDialog;
import cn.lorrilia.quannengwang.widget.MessageDialog;
import cn.lorrilia.quannengwang.widget.TipDialog;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskItemDetailActivity extends BaseMvpActivity<TaskItemDetailPresenter> implements TaskItemDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_task_rule)
    TextView mTvTaskRule;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_get_task)
    TextView tvGetTask;
    @BindView(R.id.tv_post_task)
    TextView tvPostTask;

    private CommonBaseAdapter<PicListBean> mAdapter;
    private List<PicListBean> mPicList;
    private String taskCode;
    private String orderNumber;
    private String taskMediaType;//任务媒体类型
    /**
     * Read from the intent in InitState; it decides whether the upload-proof button shows.
     */
    private String state;

    /**
     * All five extras are read back by this activity under the same keys. The state value is
     * compared with "进行中" in InitState.
     */
    public static void start(Context context, String taskCode, String mediaType, String orderNumber, boolean isUpload, String state) {
        Intent intent = new Intent(context, TaskItemDetailActivity.class);
        intent.putExtra("TaskCode", taskCode);
        intent.putExtra("MediaType", mediaType);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("isUpload", isUpload);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("任务详情");
    }

    @Override
    protected void initView() {
        // The order matters, because InitState runs last and overrides tvPostTask's visibility.
        // For example, with isUpload false and state "进行中", InitTvPostTask hides the post button,
        // but InitState shows it again, so both buttons are visible.
        InitTvPostTask();
        InitState();
    }

    private void InitState() {
        state = getIntent().getStringExtra("state");
        // If the intent carries no "state" extra, state is null and equals throws.
        if (state.equals("进行中")) {
            tvPostTask.setVisibility(View.VISIBLE);
        } else {
            tvPostTask.setVisibility(View.GONE);
        }
    }

    private void InitTvPostTask() {
        // A missing isUpload extra counts as false, so the claim button shows.
        if (!getIntent().getBooleanExtra("isUpload", false)) {
            tvPostTask.setVisibility(View.GONE);
            tvGetTask.setVisibility(View.VISIBLE);
        } else {
            tvGetTask.setVisibility(View.GONE);
            tvPostTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // These fields are what the upload button passes on to UploadScreen.
        taskCode = getIntent().getStringExtra("TaskCode");
        orderNumber = getIntent().getStringExtra("orderNumber");
        taskMediaType = getIntent().getStringExtra("MediaType");
    }

    @Override
    protected void initListener() {

    }

    /**
     * tv_post_task is not listed here, because the no-argument onViewClicked handles it.
     */
    @OnClick({R.id.tv_download, R.id.tv_copy, R.id.tv_get_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                makeCopy();
                break;
            case R.id.tv_download:
                downloadPicture();
                break;
            case R.id.tv_get_task:
                new MessageDialog.Builder(this)
                        .setMessage("请确认您是否符合推广要求，否则您的订单可能会失败")
                        .addPositiveAction(() -> {
                            // The claim goes ahead only after the user confirms this dialog, and
                            // only for a logged-in user, as in requestData.
                            if (DataBaseManager.getUserInfo() != null) {
                                mPresenter.getMemberType(DataBaseManager.getUserInfo().getMemberCode());
                            } else {
                                ToastUtils.show("请先登录程序");
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    private void downloadPicture() {
        // mPicList is set by showTaskDetail: nothing to download before the detail has loaded.
        // The dialog is sized by the picture count.
        if (mPicList == null) {
            return;
        }
        DownImageDialog downImageDialog = new DownImageDialog(TaskItemDetailActivity.this, mPicList.size(), TaskItemDetailActivity.this);
        // Each picture passes through two steps: Glide fetches it into a cache file, then that
        // file is copied into the download folder. Each step emits whether the copy succeeded. The
        // threads are set by RxUtils.rxSchedulerHelper, and the stream is tied to this activity's
        // lifecycle.
        Observable.fromIterable(mPicList)
                .map(bean -> {
                    FutureTarget<File> future = Glide.with(App.getAppContext())
                            .asFile()
                            .load(bean.getPicUrl())
                            .submit();
                    // future.get() blocks until Glide has the file. A failed fetch throws here,
                    // which ends the whole stream through onError.
                    return new DownLoadFileBean(FileUtils.getFileName(bean.getPicUrl()), future.get());
                })
                .map(bean -> {
                    // The target is the download folder plus the file name taken from the picture
                    // URL. The replace listener answers true, so an existing file with the same
                    // name is overwritten.
                    File path = new File(String.format("%s/%s", CommonUtils.getDownLoadImagePath(), bean.getFileName()));
                    boolean copied = FileUtils.copyFile(bean.getFile(), path, () -> true);
                    //通知图库更新该路径
                    MediaScannerConnection.scanFile(this, new String[]{path.getPath()}, null, null);
                    return copied;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is advanced once on subscribe and once per successful copy. For
                        // example, three pictures that all copy give four updateProgress calls.
                        downImageDialog.show();
                        downImageDialog.updateProgress();
                    }

                    @Override
                    public void onNext(Boolean copied) {
                        // A copy that returns false does not advance the progress, but the
                        // remaining pictures still go on.
                        if (copied) {
                            downImageDialog.updateProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error dismisses the dialog, and the remaining pictures are not
                        // saved.
                        downImageDialog.dismiss();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        downImageDialog.showFinish();
                    }
                });
    }

    private void makeCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever text the content view shows, which is the task details once
        // showTaskDetail has run.
        ClipData mClipData = ClipData.newPlainText("Label", mTvContent.getText().toString());
        cmb.setPrimaryClip(mClipData);
        ToastUtils.show("已成功复制到剪贴板");
    }


    @Override
    protected void requestData() {
        if (DataBaseManager.getUserInfo() != null) {
            // The detail request takes the task code straight from the intent, not from the field
            // set in initData.
            mPresenter.requestDetail(getIntent().getStringExtra("TaskCode"), DataBaseManager.getUserInfo().getMemberCode());

        } else {
            ToastUtils.show("请先登录程序");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_item_detial;
    }

    @Override
    protected TaskItemDetailPresenter bindPresenter() {
        return new TaskItemDetailPresenter(this);
    }

    @Override
    public void showTaskDetail(TaskDetailBean bean) {
        // Besides filling the views, this sets mPicList, which is what makes the download button
        // work.
        mTvTaskRule.setText(bean.getTaskRule());
        mTvContent.setText(bean.getTaskDetails());
        mPicList = bean.getPicList();
        mAdapter = new CommonBaseAdapter<PicListBean>(R.layout.adapter_image_item, mPicList) {
            @Override
            protected void convert(BaseViewHolder helper, PicListBean item) {
                ImageLoader.load(TaskItemDetailActivity.this, item.getPicUrl(), helper.getView(R.id.imageView));
            }
        };

        // Pictures are laid out in three columns, with an inset decoration sized for three columns
        // and spacing 10.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridInsetDecoration(3, 10, 0, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void finishThisPage() {
        // The dialog cannot be dismissed by touching outside it or by pressing back. Its action
        // opens OrderActivity, and this page itself stays open.
        new TipDialog.Builder(this)
                .setMessage("成功领取任务！")
                .setNegativeMessage("我知道了")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addAction(new TipDialog.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        OrderActivity.start(TaskItemDetailActivity.this);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showMedia(List<MediaBean> list) {
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMediaType().isEmpty()) {
                    return;
                } else {
                    if (taskMediaType.equals("other")) {
                        mPresenter.postTask(DataBaseManager.getUserInfo().getMemberCode(), getIntent().getStringExtra("TaskCode"), list.get(0).getMediaCode());
                        return;
                    } else if (list.get(i).getMediaType().equals(taskMediaType)) {
                        mPresenter.postTask(DataBaseManager.getUserInfo().getMemberCode(), getIntent().getStringExtra("TaskCode"), list.get(i).getMediaCode());
                        return;
                    } else {
                        if (i == list.size() - 1) {
                            new TipDialog.Builder(this)
                                    .setMessage("请先通过对应媒体认证！")
                                    .setNegativeMessage("去认证")
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .addAction(new TipDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick() {
                                            // Posts "jumpMine" on the default EventBus and closes
                                            // this page, so that whatever listens for that string
                                            // can take the user to certification.
                                            EventBus.getDefault().post("jumpMine");
                                            finish();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                }
            }
        } else {
            new TipDialog.Builder(this)
                    .setMessage("请先通过对应媒体认证！")
                    .setNegativeMessage("去认证")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .addAction(new TipDialog.OnPositiveListener() {
                        @Override
                        public void onClick() {
                            EventBus.getDefault().post("jumpMine");
                            finish();
                        }
                    })
                    .create()
                    .show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_post_task)
    public void onViewClicked() {
        Intent intent = new Intent(this, UploadScreen.class);
        intent.putExtra("taskCode", taskCode);
        intent.putExtra("orderNumber", orderNumber);
        startActivity(intent);
        finish();
    }
}
