/*
 * Collects a fan count and a price for the media code passed to start(), shows any values already
 * stored, and submits them through PopularAutPresenter, whose results come back through the View
 * callbacks below. requestData fires three independent presenter requests; only the example-image
 * and stored-value results reach this screen. Tapping the image view hides the keyboard, asks for
 * storage permissions, and opens a single-image Matisse picker. The picked path returns through
 * onActivityResult to compressImage. The compressed file is shown in mIvInvoice, uploaded, and its
 * returned address is saved with requestImg.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.CompressImageUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.Glide4Engine;
import cn.lorrilia.quannengwang.widget.TipDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.List;

/**
 * 描述：大咖认证
 */
public class PopularAutActivity extends BaseMvpActivity<PopularAutPresenter> implements PopularAutContract.View {
    /**
     * Passed to Matisse as the request code and checked again in onFinish. onActivityResult
     * forwards whatever request code arrives, so only results tagged 0 are shown and uploaded.
     */
    private static final int REQUEST_CODE_INVOICE = 0;
    @BindView(R.id.iv_invoice)
    ImageView mIvInvoice;
    @BindView(R.id.iv_example)
    ImageView mIvExample;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_fans_num)
    EditText mEdtFansNum;
    /**
     * The last compressed picture: the file shown in mIvInvoice and the one handed to the upload.
     */
    private File mInvoiceFile;
    /**
     * Read from the launching Intent in initData and sent with every presenter call that needs a
     * media code; it is null if the activity was started without the extra.
     */
    private String mediaCode;
    /**
     * Sent as the record id in requestImg. Nothing in this class reassigns it, so the empty string
     * is what is sent.
     */
    private String picId = "";

    /**
     * The extra key "mediaCode" must match the key initData reads back.
     */
    public static void start(Context context, String mediaCode) {
        Intent intent = new Intent(context, PopularAutActivity.class);
        intent.putExtra("mediaCode", mediaCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popular_aut;
    }

    @Override
    protected void initTitleBar() {
        setTitle("大咖认证");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mediaCode = getIntent().getStringExtra("mediaCode");
    }

    /**
     * One handler serves both views; PopularAutActivity_ViewBinding routes the clicks of
     * iv_invoice and tv_commit here.
     */
    @OnClick({R.id.iv_invoice, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invoice:
                // Closes the keyboard before the permission prompt and picker take over the
                // screen.
                hideSoftInput();
                requestPermission();
                break;
            case R.id.tv_commit:
                // Only emptiness is checked, so text such as a single space passes. Both values go
                // to the server as raw strings.
                if(mEdtFansNum.getText().toString().isEmpty()) {
                    ToastUtils.show("粉丝数不能为空！");
                    return;
                }
                if(mEdtPrice.getText().toString().isEmpty()) {
                    ToastUtils.show("报价不能为空！");
                    return;
                }
                // The member code comes from the locally stored user info. A successful save calls
                // showAuthentication back.
                mPresenter.saveCoffee(mEdtPrice.getText().toString(),mEdtFansNum.getText().toString(),mediaCode, DataBaseManager.getUserInfo().getMemberCode());

                break;
            default:
                break;
        }
    }

    @Override
    protected void requestData() {
        // The three requests are not chained: the example picture of type "coffee", the member's
        // own "coffee" pictures under object type "media", and the stored price and fan count used
        // to prefill the fields.
        mPresenter.requestExampleImg("coffee");
        mPresenter.requestCoffImg(DataBaseManager.getUserInfo().getMemberCode(),"media","coffee");
        mPresenter.queryCoffee(mediaCode, DataBaseManager.getUserInfo().getMemberCode());

    }

    @Override
    protected PopularAutPresenter bindPresenter() {
        return new PopularAutPresenter(this);
    }

    /**
     * The presenter passes only the first picture of the querySystemPicture result, and only when
     * the list is not empty.
     */
    @Override
    public void showExampleImg(PicListBean bean) {

    }

    @Override
    public void showImg() {

    }

    @Override
    public void showAuthentication() {
        // The dialog cannot be dismissed by Back or an outside touch, so its button, which
        // finishes the activity, is the only way out.
        new TipDialog.Builder(this)
                .setMessage("您已提交，请耐心等待审核！")
                .setNegativeMessage("我知道了")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addAction(new TipDialog.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        PopularAutActivity.this.finish();
                    }
                }).create().show();
    }

    @Override
    public void showCoffee(MediaBean bean) {
        // Prefills both fields from the first record returned by queryCoffee, overwriting anything
        // already typed.
        mEdtFansNum.setText(bean.getCoffeeFans());
        mEdtPrice.setText(bean.getCoffeeCost());
    }

    private void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void requestPermission() {
        // The picker opens only when both permissions are granted; a denial does nothing. The
        // subscription is tied to this activity's lifecycle.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(granted -> {
                    if (granted) {
                        startChooseImage();
                    }
                });
    }

    /**
     * Allows one image or a camera shot. Captures are written through the file-provider authority
     * into the given folder, and the result arrives in onActivityResult under
     * REQUEST_CODE_INVOICE.
     */
    private void startChooseImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.quannengwang.fileprovider", "/quannengwang/capture_images"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_INVOICE);
    }

    /**
     * 压缩图片
     *
     * @param requestCode 压缩图片类型
     * @param data        原始图片文件
     */
    private void compressImage(int requestCode, List<String> data) {
        // requestCode is passed through so onFinish can tell which pick produced the files.
        new CompressImageUtils(this, this, requestCode,
                data, new CompressImageUtils.OnCompressImageListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(int requestCode, List<File> successList) {
                if (requestCode == REQUEST_CODE_INVOICE) {
                    // With an empty success list the previous mInvoiceFile, possibly null, is kept
                    // and still passed to the upload below.
                    if (successList.size() > 0) {
                        mInvoiceFile = successList.get(0);
                        ImageLoader.load(PopularAutActivity.this, mInvoiceFile, mIvInvoice);
                    }
                    // Uploads the file on the schedulers from rxSchedulerHelper. The returned
                    // address is then saved as a "person" picture for mediaCode. Upload errors are
                    // only printed.
                    CommonUtils.uploadImageObservable(mInvoiceFile, PopularAutActivity.this).compose(RxUtils.rxSchedulerHelper())
                            .as(RxUtils.bindLifecycleOwner(PopularAutActivity.this))
                            .subscribe(address -> mPresenter.requestImg(address, "person", mediaCode, picId), Throwable::printStackTrace);
                }
                // Runs right after the upload is started, so the loading indicator covers
                // compression, not the upload or the save.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("压缩图片失败" + e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data skips compression entirely.
        if (resultCode == RESULT_OK && data != null) {
            compressImage(requestCode, Matisse.obtainPathResult(data));
        }
    }

}
