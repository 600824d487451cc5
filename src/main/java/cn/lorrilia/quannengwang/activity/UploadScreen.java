/*
 * Lets the user pick up to nine images and submit them for an order. Picked paths go into
 * imagePaths and show in a three-column grid. Confirm then runs three chains in turn: each local
 * file is uploaded one at a time through CommonUtils, each returned URL is saved with
 * saveTaskPicture against orderNumber, and finally submitOrder is called. The two lists are the
 * shared state. Each step removes its head on success, so after a failed upload or save the
 * remaining work waits for the next confirm. Success posts "flush" on EventBus and closes the
 * screen.
 */
package cn.lorrilia.quannengwang.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.adapter.UploadScreenAdapter;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.Glide4Engine;

import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's ImageItemClick, so a tap on a grid image removes it.
 */
public class UploadScreen extends BaseMvpActivity implements UploadScreenAdapter.ImageItemClick {
    @BindView(R.id.imageList)
    RecyclerView imageList;
    @BindView(R.id.upload)
    TextView upload;
    @BindView(R.id.affirm_commit)
    Button affirmCommit;
    /**
     * Request code passed to Matisse's forResult.
     */
    private final int REQUEST_CODE_CHOOSE_IMAGE = 1;
    /**
     * Local files not uploaded yet. Uploads remove the head, and the list's size sets how many
     * more images the picker allows.
     */
    private List<String> imagePaths;                             //图片的路径
    /**
     * URLs returned by uploads and not yet saved to the order; each save removes the head.
     */
    private List<String> onLineImgs;                            //图片转换后在线的路径
    private UploadScreenAdapter adapter;
    /**
     * Both come from the launching intent's extras and are null if missing. orderNumber is sent
     * with every picture save and with submitOrder.
     */
    private String taskCode, orderNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_screen;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleBar() {
        setTitle("任务详情");
    }

    @Override
    protected void initData() {
        //获取任务id
        taskCode = getIntent().getStringExtra("taskCode");
        orderNumber = getIntent().getStringExtra("orderNumber");
        imagePaths = new ArrayList<>();
        onLineImgs = new ArrayList<>();
        affirmCommit.setOnClickListener(new UploadScreen.affirmCommitOnClickListener());
        //设置适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(gridLayoutManager);
        adapter = new UploadScreenAdapter(this, imagePaths);
        imageList.setAdapter(adapter);
        upload.setOnClickListener(new UploadScreen.uploadImgOnClickListener());
        adapter.setImageItemClick(this);            //删除图片
    }

    @Override
    protected BaseContract.BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 取消
     */
    public void onViewClicked() {
        finish();
    }

    //点击确定上传图片
    private class affirmCommitOnClickListener implements  View.OnClickListener{

        @Override
        public void onClick(View view) {
            // With no image picked, nothing happens and the order is not submitted. URLs left by
            // a failed save are saved again.
            if (imagePaths != null && imagePaths.size() > 0) {
                // The loading indicator stays up for the whole chain. Only an error or the final
                // submit hides it.
                showLoading();
                uploadImage(new File(imagePaths.get(0)));
            } else if (onLineImgs.size() > 0) {
                showLoading();
                savePictureData();
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(File file) {
        // Uploads the head of imagePaths. onNext removes it and recurses on the next one, so uploads
        // are strictly sequential and URLs land in onLineImgs in selection order.
        CommonUtils.uploadImageObservable(file, this).compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The head is removed before the size check, so the recursion moves on.
                        // Example: with three paths, the second and third uploads follow, then the
                        // first save starts.
                        imagePaths.remove(0);
                        onLineImgs.add(s);
                        if (imagePaths.size() > 0) {
                            uploadImage(new File(imagePaths.get(0)));
                        } else {
                            savePictureData();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        // The failed image stays at the head of imagePaths; confirm uploads it again.
                        hideLoading();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Saves the first URL against orderNumber with a fixed seq of "50". Each success removes it
     * and repeats, and submitOrder runs only once the list is empty. An error shows the message
     * and stops the chain without submitting; confirm saves the URLs left again.
     */
    private void savePictureData() {
        HttpRequest.post("saveTaskPicture")
                .params("picType", "order")
                .params("picUrl", onLineImgs.get(0))
                .params("seq", "50")
                .params("objectCode", orderNumber)
                .params("objectType", "order")
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String code) {
                        super.onSuccess(code);
                        onLineImgs.remove(0);
                        if (onLineImgs.size() == 0) {
                            saveData();
                        } else {
                            savePictureData();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Submits the order for the signed-in member, whose code comes from DataBaseManager. Success
     * toasts the server's text and posts "flush" so subscribers can refresh. An error toasts the
     * message and also closes the screen.
     */
    private void saveData() {
        HttpRequest.post("submitOrder")
                .params("orderNumber", orderNumber)
                .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        hideLoading();
                        ToastUtils.show(result);
                        EventBus.getDefault().post("flush");
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 删除图片
     */
    @Override
    public void imageClick(View view, int position) {
        // Removes the tapped image. Once fewer than 9 remain, the upload button is shown again.
        // The grid shows only images not yet uploaded, so the URLs already uploaded stay.
        imagePaths.remove(position);
        // The whole grid is redrawn because every item after the removed one moves down a
        // position.
        adapter.notifyDataSetChanged();
        if(imagePaths.size()<9){
            upload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击上传图片
     */
    private class uploadImgOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            requestPermission();
        }
    }

    /**
     * Asks for storage read and write together. The picker opens only when both are granted; a
     * denial does nothing.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(granted -> {
                    if (granted) {
                        startChooseImage();
                    }
                });
    }

    /**
     * 选择图片
     */
    private void startChooseImage() {
        // The picker allows 9 minus the images already held; with 4 held it allows 5, so the total
        // stays at 9 or fewer. Camera photos are saved in the given directory and shared through
        // the given FileProvider authority, which must match a provider the app declares.
        Matisse.from(UploadScreen.this)//开始设置Matisse
                //设置需要的相册内容格式
                .choose(MimeType.ofImage())
                //是否开启拍照功能
                .capture(true)
                //配置CaptureStrategy
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.quannengwang.fileprovider", "/quannengwang/capture_images"))
                //设置可选取的图片
                .maxSelectable(9 - imagePaths.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f) //缩略图缩放比例
                .imageEngine(new Glide4Engine())    //图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE_IMAGE);//开启
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful pick with data is read. Paths already held are skipped, so picking an
        // image again never adds it twice. Example: holding 3 and picking 3, one of them already
        // held, gives 5.
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片后返回
        if (resultCode == RESULT_OK && data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (!imagePaths.contains(list.get(i))) {
                        imagePaths.add(list.get(i));
                    }
                }
                // The add button hides at 9, the cap the picker keeps to.
                if (imagePaths.size() >= 9) {
                    upload.setVisibility(View.GONE);
                } else {
                    upload.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows an alert that can't be cancelled; its 确定 button closes the activity.
     */
    private void showMDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new UploadScreen.builderPositiveButtonOnclicklistener());
        builder.show();
    }

    private class builderPositiveButtonOnclicklistener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            finish();
        }
    }
}
