/*
 * Shows and submits a verification form for one media account type ("weixin", "douyin" or
 * "weibo"), with a layout chosen by the status passed to start. initData reads the intent extras
 * and switches between the pending, rejected, passed and editable views. requestData then asks the
 * presenter for areas, trades and example images and, for statuses other than "0" and "-2", the
 * saved record; these come back through showArea, showTrade, showExampleImg and showMediaMsg.
 * Those callbacks build the pickers and fill shared fields (area and trade codes, record id,
 * picture ids and URLs), which the commit handler packs into an AuthentictionRequestBean. A
 * picture tap sets imageSlot, requests the camera permission and opens a Matisse picker, and
 * onActivityResult uploads the result, where imageSlot decides which picture the returned URL
 * replaces.
 */
package cn.lorrilia.quannengwang.ui.mine.authenticate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.utils.EditTextInputHelper;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.ImagesShowActivity;
import cn.lorrilia.quannengwang.beans.AuthentictionRequestBean;
import cn.lorrilia.quannengwang.fragment.UploadImageFragment;
import cn.lorrilia.quannengwang.model.AreaBean;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.TradeBean;
import cn.lorrilia.quannengwang.model.TradeListBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.Glide4Engine;
import cn.lorrilia.quannengwang.widget.MessageDialog;
import cn.lorrilia.quannengwang.widget.TipDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as the presenter's view, receiving each response through a show* callback, and as the
 * upload fragment's image-choose listener.
 */
public class AuthenticationActivity extends BaseMvpActivity<AuthenticationPresenter> implements AuthenticationContract.View, UploadImageFragment.ImageChooseListener {

    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    @BindView(R.id.iv_invoice)
    ImageView mIvInvoice;
    @BindView(R.id.tv_trade)
    TextView mTvTrade;
    @BindView(R.id.edt_user_name)
    EditText mEdtName;
    @BindView(R.id.edt_user_id)
    EditText mEdtUserId;
    @BindView(R.id.rb_sex1)
    RadioButton mRbSexNan;
    @BindView(R.id.rb_sex2)
    RadioButton mRbSexNv;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edt_fans_num)
    EditText mEdtFansNum;
    @BindView(R.id.edt_ages)
    EditText mEdtAges;
    @BindView(R.id.rg_sex)
    RadioGroup RgSex;
    @BindView(R.id.ll_success_btn)
    LinearLayout mLlSuccessBtn;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_success_msg)
    TextView mTvSuccessMsg;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_addpersonal_conter)
    TextView tvAddpersonalConter;
    @BindView(R.id.tv_fail_msg)
    TextView mTvFailMsg;
    @BindView(R.id.sc_main_view)
    NestedScrollView mScMainView;
    @BindView(R.id.ll_fail)
    LinearLayout mLlFail;
    @BindView(R.id.iv_example)
    ImageView mIvExample;
    @BindView(R.id.iv_example_firends)
    ImageView iv_example_firends;
    @BindView(R.id.iv_invoice_firends)
    ImageView iv_invoice_firends;
    @BindView(R.id.iv_invoice_firends_success)
    ImageView iv_invoice_firends_success;
    @BindView(R.id.weixinFirends)
    LinearLayout weixinFirends;
    @BindView(R.id.weixinFirendsSuccess)
    LinearLayout weixinFirendsSuccess;
    @BindView(R.id.exampleImg)
    FrameLayout exampleImg;
    @BindView(R.id.renzhengEd)
    LinearLayout renzhengEd;


    /**
     * Epoch millis from the "Time" extra, defaulting to 0, and shown only in the pending ("0")
     * layout.
     */
    private long createDate;
    /**
     * One of "-2", "0", "1" or "2" as passed to start, where the code comments mark "0" as
     * pending, "1" as passed and "2" as rejected. setRenZhengModifyStatus overwrites it with "2",
     * so the picture taps stop opening the viewer.
     */
    private String status;
    private String type;
    private String sexType;
    private OptionsPickerView<AreaBean> mPickerView;
    private OptionsPickerView<TradeBean> mPickTradeView;
    /**
     * Industry code of the chosen trade, set by the trade picker or by a loaded record, and null
     * until one of them runs.
     */
    private String tradeCode;
    /**
     * Server id of the existing personal picture. It stays "" until showMediaMsg finds one, and
     * every personal-slot upload sends it to requestImg.
     */
    private String picId = "";
    private String followPicId = "";
    private String mProvinceCode;
    private String mCityCode;
    private String mAreaCode;
    /**
     * Record id, null for a new submission and set by showMediaMsg, so a resubmission carries the
     * loaded record's id.
     */
    private String id = null;
    /**
     * Province, city and area codes joined by commas, for example "p,c,a". Both the area picker
     * and a loaded record write it.
     */
    private String mLocationCode;
    private String failMsg;
    /**
     * Mirrors the input helper's last callback flag and drives the commit button's enabled state.
     */
    private boolean mEditFull = false;
    private List<File> mFiles;
    private static final int REQUEST_CODE_INVOICE = 0;
    private String mPersonImageUrl;
    private String mFollowImageUrl;
    /**
     * -1 until a picture is tapped, then 1 for the personal picture or 2 for the friends picture.
     * It is read when an upload completes.
     */
    private int imageSlot = -1;
    /**
     * Comes from the intent when given, otherwise from getBillno. showMediaMsg replaces it with
     * the loaded record's code.
     */
    private String mediaCode;
    private long successTime;

    /**
     * URLs of the loaded record's pictures, opened in the viewer when a picture is tapped while
     * status is "1".
     */
    private String picEditUrl;
    private String followPicUrl;

    /**
     * Stores "report" under the "Status" key. initData calls equals on both the Status and Type
     * extras, so callers must pass non-null values for both.
     */
    public static void start(Context context, String report, String type, String mediaCode, long createDate) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("Status", report);
        intent.putExtra("Type", type);
        intent.putExtra("Time", createDate);
        intent.putExtra("mediaCode", mediaCode);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // The helper watches the four text fields. Each callback stores its flag and refreshes the
        // commit button, so the button is enabled only while the last reported flag is true.
        new EditTextInputHelper(this, (isFull) -> {
            mEditFull = isFull;
            switchTextStatus();
        }, mEdtName, mEdtUserId, mEdtAges, mEdtFansNum);
    }

    private void switchTextStatus() {
        if (mEditFull) {
            mTvCommit.setEnabled(true);
        } else {
            mTvCommit.setEnabled(false);
        }
    }

    @Override
    protected void initView() {
    }

    /**
     * Reads type and status, which initData fills from the intent, so it depends on initData
     * having run first. The saved record is skipped for "0" and "-2", which leaves id null and
     * picId empty.
     */
    @Override
    protected void requestData() {
        mPresenter.requestArea();
        mPresenter.requestTrade();
        mPresenter.queryImg(type);
        if (!status.equals("0") && !status.equals("-2")) {
            mPresenter.queryMemberMsg(DataBaseManager.getUserInfo().getMemberCode(), type);
        }
    }

    @Override
    protected void initData() {
        // An empty or missing "mediaCode" extra gets a freshly generated code, so every submission
        // carries some media code.
        type = getIntent().getStringExtra("Type");
        status = getIntent().getStringExtra("Status");
        mediaCode = getIntent().getStringExtra("mediaCode");
        if (TextUtils.isEmpty(mediaCode)) {
            mediaCode = getBillno();
        }
        createDate = getIntent().getLongExtra("Time", 0);
        // For "-2" only the weixin friends section and the example frame are switched on. Every
        // other section keeps its layout default, and the read-only and editable modes are not
        // applied.
        if (status.equals("-2")) {
            if (type.equals("weixin")) {
                /*微信*/
                weixinFirends.setVisibility(View.VISIBLE);
                weixinFirendsSuccess.setVisibility(View.GONE);
                exampleImg.setVisibility(View.VISIBLE);
            }
        } else {
            // Pending hides the scrolling form and shows the waiting panel stamped with
            // createDate. Every other status shows the form.
            if (status.equals("0")) {
                /*待审核*/
                mScMainView.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
                mTvCreateTime.setText(CommonUtils.millsToTimeDay(createDate));
            } else {
                mLlLoading.setVisibility(View.GONE);
                mScMainView.setVisibility(View.VISIBLE);
            }

            // A rejected status relabels the commit button for resubmission and shows the failure
            // panel, while all other statuses hide that panel.
            if (status.equals("2")) {
                /*已拒绝*/
                mLlFail.setVisibility(View.VISIBLE);
                mTvCommit.setText("重新认证");
                mTvFailMsg.setText(failMsg);
            } else {
                mLlFail.setVisibility(View.GONE);
                mTvCommit.setText("提交");
            }

            // Any status other than "1" goes to setRenZhengModifyStatus, which also rewrites
            // status to "2". After initData, status is therefore only ever "1", "2" or "-2".
            if (status.equals("1")) {
                /*通过*/
                setRenZhengSuccessStatus();
            } else {
                setRenZhengModifyStatus();
            }
        }

        /*判断头部标题*/
        switch (type) {
            // A type outside these three cases leaves the title and the screenshot label
            // unchanged.
            case "weixin":
                setTitle("微信认证");
                tvAddpersonalConter.setText("添加微信个人中心截图");
                break;
            case "douyin":
                setTitle("抖音认证");
                tvAddpersonalConter.setText("添加抖音个人中心截图");
                break;
            case "weibo":
                setTitle("微博认证");
                tvAddpersonalConter.setText("添加微博个人中心截图");
                break;
        }
    }

    /**
     * Read-only mode: shows the success panel and buttons, hides the commit button and the example
     * frame for every type, and disables every input and picker trigger. For weixin it swaps the
     * friends section for its success variant.
     */
    private void setRenZhengSuccessStatus() {
        /*是否已经认证*/
        mLlSuccess.setVisibility(View.VISIBLE);
        mLlSuccessBtn.setVisibility(View.VISIBLE);
        mTvCommit.setVisibility(View.GONE);
        if (type.equals("weixin")) {
            /*微信*/
            weixinFirends.setVisibility(View.GONE);
            weixinFirendsSuccess.setVisibility(View.VISIBLE);
        }
        exampleImg.setVisibility(View.GONE);
        mEdtName.setEnabled(false);
        mEdtUserId.setEnabled(false);
        mEdtAges.setEnabled(false);
        mEdtFansNum.setEnabled(false);
        mRbSexNan.setEnabled(false);
        mRbSexNv.setEnabled(false);
        mTvProvince.setEnabled(false);
        mTvCity.setEnabled(false);
        mTvArea.setEnabled(false);
        mTvTrade.setEnabled(false);
    }

    /**
     * Editable mode, the inverse of setRenZhengSuccessStatus. The example frame is turned back on
     * only for weixin, so other types keep whatever visibility it last had.
     */
    private void setRenZhengModifyStatus() {
        if (type.equals("weixin")) {
            /*微信*/
            weixinFirends.setVisibility(View.VISIBLE);
            weixinFirendsSuccess.setVisibility(View.GONE);
            exampleImg.setVisibility(View.VISIBLE);
        }

        // Setting "2" here makes the later picture taps, which test for "1", open the image picker
        // instead of the viewer.
        status = "2";
        mLlSuccess.setVisibility(View.GONE);
        mLlSuccessBtn.setVisibility(View.GONE);
        mTvCommit.setVisibility(View.VISIBLE);
        mEdtName.setEnabled(true);
        mEdtUserId.setEnabled(true);
        mEdtAges.setEnabled(true);
        mEdtFansNum.setEnabled(true);
        mRbSexNan.setEnabled(true);
        mRbSexNv.setEnabled(true);
        mTvProvince.setEnabled(true);
        mTvCity.setEnabled(true);
        mTvArea.setEnabled(true);
        mTvTrade.setEnabled(true);
    }

    /**
     * Single handler for every bound click id. The picker cases show a picker only once its data
     * has arrived, and the picture cases branch on status.
     */
    @OnClick({R.id.iv_invoice, R.id.tv_commit, R.id.tv_trade, R.id.tv_modify, R.id.tv_my, R.id.tv_area, R.id.tv_city, R.id.tv_province, R.id.iv_invoice_firends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my:
                // Opens the next screen with the current mediaCode, which is the loaded record's
                // code if showMediaMsg has run.
                PopularAutActivity.start(this, mediaCode);
                break;
            case R.id.tv_modify:
                // Confirming the dialog only switches the form to editable mode. Nothing is sent
                // until the commit button is pressed.
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("一月只有一次修改机会，确认修改吗？")
                        .addPositiveAction(new MessageDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                setRenZhengModifyStatus();
                            }
                        })
                        .create().show();

                break;
            // toastFirstEmptyField shows a toast for the first blank field, and then the request
            // bean is built from the current field values.
            case R.id.tv_commit:
                /*提交认证数据*/
                toastFirstEmptyField();
                // Sex is "1" only when the first radio button is checked. Any other state,
                // including neither button checked, sends "2".
                if (mRbSexNan.isChecked()) {
                    sexType = "1";
                } else {
                    sexType = "2";
                }
                // id is null for a first submission, and mLocationCode and tradeCode stay null
                // unless a picker was used or a record was loaded.
                AuthentictionRequestBean requestBean = new AuthentictionRequestBean();
                requestBean.setId(id);
                requestBean.setMediaType(type);
                requestBean.setNickName(mEdtName.getText().toString());
                requestBean.setMediaId(mEdtUserId.getText().toString());
                requestBean.setSex(sexType);
                requestBean.setFans(mEdtFansNum.getText().toString());
                requestBean.setIndustry(tradeCode);
                requestBean.setAge(mEdtAges.getText().toString());
                requestBean.setMediaArea(mLocationCode);
                requestBean.setMediaCode(mediaCode);
                // The member code is read from the stored user info at submit time, the same
                // source requestData uses for the record query.
                requestBean.setMemberCode(DataBaseManager.getUserInfo().getMemberCode());

                mPresenter.commitAuthenticate(requestBean);
                break;
            case R.id.tv_trade:
                // mPickTradeView is assigned only in showTrade: until the trade list response has
                // arrived, the tap does nothing.
                if (mPickTradeView != null) {
                    mPickTradeView.show();
                }
                break;
            case R.id.tv_province:
                // mPickerView is assigned only in showArea. Province, city and area all open the
                // same three-level picker, so until the area response has arrived they do nothing.
                if (mPickerView != null) {
                    mPickerView.show();
                }
                break;
            case R.id.tv_city:
                if (mPickerView != null) {
                    mPickerView.show();
                }
                break;
            case R.id.tv_area:
                if (mPickerView != null) {
                    mPickerView.show();
                }
                break;
            // The slot is set before the status check, so a viewer tap in status "1" still changes
            // imageSlot.
            case R.id.iv_invoice:
                imageSlot = 1;
                if (status.equals("1")) {
                    ImagesShowActivity.start(this, picEditUrl);
                    return;
                }
                hideSoftInput();
                requestPermission();
                break;
            case R.id.iv_invoice_firends:
                imageSlot = 2;
                if (status.equals("1")) {
                    ImagesShowActivity.start(this, followPicUrl);
                    return;
                }
                hideSoftInput();
                requestPermission();
                break;
        }
    }

    /**
     * Checks nickname, ID, fan count and age in that order and toasts only the first blank one it
     * finds. For example, with name and ID filled but fans and age empty, only the fan-count
     * message appears.
     */
    private void toastFirstEmptyField() {
        if (TextUtils.isEmpty(mEdtName.getText())) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEdtUserId.getText())) {
            Toast.makeText(this, "请输入ID号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEdtFansNum.getText())) {
            Toast.makeText(this, "请输入粉丝数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEdtAges.getText())) {
            Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Uploads the chosen file and stores the returned URL in the slot picked by imageSlot. An error
     * is shown as a toast, and the slot keeps its previous image.
     */
    public void uploadImage(File file) {
        CommonUtils.uploadImageObservable(file, this)
                .compose(RxUtils.rxSchedulerHelper()).as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(String url) {
                        // imageSlot is read when the upload finishes, not when it starts. It holds
                        // the value set by the most recent tap: 1 uploads to the "person" slot, 2
                        // to the "follow" slot.
                        if (imageSlot == 1) {
                            mPersonImageUrl = url;
                            ImageLoader.load(AuthenticationActivity.this, url, mIvInvoice);
                            // picId is "" when no saved personal picture was loaded, otherwise it
                            // is the loaded picture's id. mediaCode is the current code at upload
                            // time.
                            mPresenter.requestImg(mPersonImageUrl, "person", mediaCode, picId);
                        } else if (imageSlot == 2) {
                            mFollowImageUrl = url;
                            ImageLoader.load(AuthenticationActivity.this, url, iv_invoice_firends);
                            // Same as the personal slot, but it uses the friends picture's id and
                            // the "follow" kind and shows the image in the friends view.
                            mPresenter.requestImg(mFollowImageUrl, "follow", mediaCode, followPicId);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The failure is only reported. imageSlot keeps its value, so the next
                        // successful upload still targets the same slot.
                        e.printStackTrace();
                        Toast.makeText(AuthenticationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected AuthenticationPresenter bindPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    public void showArea(List<AreaBean> areaBeans) {
        // Builds the two lists the three-level picker needs, aligned by index: cityList[i] holds
        // province i's cities, and areaList[i][j] holds the areas of city j in province i.
        List<List<AreaBean>> cityList = new ArrayList<>();
        List<List<List<AreaBean>>> areaList = new ArrayList<>();
        for (AreaBean bean : areaBeans) {
            List<List<AreaBean>> cities = new ArrayList<>();
            cityList.add(bean.getCityList());
            for (AreaBean areaBean : bean.getCityList()) {
                // Each city's area list is copied into a new ArrayList before it goes into
                // areaList.
                cities.add(new ArrayList<>(areaBean.getCityList()));
            }
            areaList.add(cities);
        }

        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                for (int i = 0; i < areaBeans.size(); i++) {
                    if (areaBeans.get(i).getPcode().equals(mProvinceCode)) {

                    }
                }
                // The three indexes select down the same aligned lists. For example, (2, 0, 3) is
                // province 2, that province's first city, and that city's fourth area.
                AreaBean province = areaBeans.get(options1);
                AreaBean city = cityList.get(options1).get(options2);
                AreaBean area = areaList.get(options1).get(options2).get(options3);
                mTvProvince.setText(province.getName());
                mTvCity.setText(city.getName());
                mTvArea.setText(area.getName());
                mProvinceCode = province.getCode();
                mCityCode = city.getCode();
                mAreaCode = area.getCode();
                // Stored as "provinceCode,cityCode,areaCode", the same three-part form
                // showMediaMsg splits apart.
                mLocationCode = mProvinceCode + "," + mCityCode + "," + mAreaCode;
            }
        }).setSubmitText("确定").setCancelText("取消")
                .setTitleText("城市选择").setTitleColor(ContextCompat.getColor(this, R.color.text_black)).setSubmitColor(ContextCompat.getColor(this, R.color.orange)).setCancelColor(ContextCompat.getColor(this, R.color.orange))
                .isDialog(true).build();

        // The picker needs the three lists index-aligned, as built above, or a selection could
        // read the wrong city or area.
        mPickerView.setPicker(areaBeans, cityList, areaList);
        mPickerView.returnData();
    }

    @Override
    public void showTrade(TradeListBean tradeBeans) {
        // A one-level picker over the industry list, where only the first option index is used.
        List<TradeBean> list = tradeBeans.getIndustryList();
        mPickTradeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                TradeBean tradeBean = list.get(options1);
                mTvTrade.setText(tradeBean.getIndustryName());
                // The display text takes the industry name and the submission takes the industry
                // code.
                tradeCode = tradeBean.getIndustryCode();
            }
        }).setSubmitText("确定").setCancelText("取消")
                .setTitleText("职业选择").setTitleColor(ContextCompat.getColor(this, R.color.text_black)).setSubmitColor(ContextCompat.getColor(this, R.color.orange)).setCancelColor(ContextCompat.getColor(this, R.color.orange))
                .isDialog(true).build();

        mPickTradeView.setPicker(list);
        mPickTradeView.returnData();
    }

    @Override
    public void showAuthentication() {
        // The dialog cannot be dismissed by touching outside it or by back, so its only button,
        // which finishes the activity, is the way out.
        new TipDialog.Builder(this)
                .setMessage("您已提交，请耐心等待审核！")
                .setNegativeMessage("我知道了")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addAction(new TipDialog.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public void showMediaMsg(MediaBean mediaBean) {
        // From here on, a submit sends this id, so it updates the loaded record rather than
        // creating a new one.
        id = mediaBean.getId() + "";
        mTvSuccessMsg.setText(CommonUtils.millsToTimeSecond(mediaBean.getCreateDt()));
        mTvTrade.setText(mediaBean.getIndustryName());
        mEdtName.setText(mediaBean.getNickName());
        mEdtUserId.setText(mediaBean.getMediaId());
        mEdtFansNum.setText(mediaBean.getFans() + "");
        mEdtAges.setText(mediaBean.getAge() + "");
        // Mirrors the commit mapping ("1" first button, "2" second). Any other value leaves both
        // radio buttons as they were.
        if (mediaBean.getSex().equals("1")) {
            mRbSexNan.setChecked(true);
        } else if (mediaBean.getSex().equals("2")) {
            mRbSexNv.setChecked(true);
        }
        mLocationCode = mediaBean.getMediaArea();
        // The stored area must have at least three comma-separated parts, since indexes 0 to 2 are
        // read. For example, "p,c,a" gives the province code "p", the city code "c" and the area
        // code "a".
        List<String> list = Arrays.asList(mLocationCode.split(","));
        mProvinceCode = list.get(0);
        mCityCode = list.get(1);
        mAreaCode = list.get(2);

        // The area names use the same three-part comma form, filling the province, city and area
        // labels in order.
        List<String> areaNameList = Arrays.asList(mediaBean.getAreaName().split(","));
        mTvProvince.setText(areaNameList.get(0));
        mTvCity.setText(areaNameList.get(1));
        mTvArea.setText(areaNameList.get(2));
        tradeCode = mediaBean.getIndustry();
        // Replaces the intent or generated code, so later uploads, submits and the tv_my tap use
        // the record's code.
        mediaCode = mediaBean.getMediaCode();
        successTime = mediaBean.getCreateDt();

        // Without a saved personal picture, picId stays "" and picEditUrl stays null.
        if (mediaBean.getPerson() != null) {
            ImageLoader.load(this, mediaBean.getPerson().getPicUrl(), mIvInvoice);
            picId = String.valueOf(mediaBean.getPerson().getId());
            picEditUrl = mediaBean.getPerson().getPicUrl();
        }

        if (mediaBean.getFollow() != null) {
            ImageLoader.load(this, mediaBean.getFollow().getPicUrl(), iv_invoice_firends);
            // The friends picture goes into both the editable and the success variant, so either
            // layout shows it.
            ImageLoader.load(this, mediaBean.getFollow().getPicUrl(), iv_invoice_firends_success);
            followPicId = String.valueOf(mediaBean.getFollow().getId());
            followPicUrl = mediaBean.getFollow().getPicUrl();
        }
    }

    @Override
    public void showEditorImg(PicListBean picListBean) {
        ImageLoader.load(this, picListBean.getPicUrl(), mIvInvoice);
    }

    /**
     * The first example picture belongs to the personal screenshot and the second to the friends
     * screenshot. An empty list leaves both example views untouched, and a list of one leaves the
     * friends example without a viewer.
     */
    @Override
    public void showExampleImg(List<PicListBean> picListBean) {
        if (picListBean.size() == 0) {
            return;
        }

        ImageLoader.load(this, picListBean.get(0).getPicUrl(), mIvExample);
        if (picListBean.size() > 1) {
            ImageLoader.load(this, picListBean.get(1).getPicUrl(), iv_example_firends);
        }
        /*示例图片查看图片*/
        mIvExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagesShowActivity.start(AuthenticationActivity.this, picListBean.get(0).getPicUrl());
            }
        });
        if (picListBean.size() > 1) {
            iv_example_firends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagesShowActivity.start(AuthenticationActivity.this, picListBean.get(1).getPicUrl());
                }
            });
        }
    }

    @Override
    public void showImg() {
    }

    @Override
    public void onImageChoose(List<File> files) {
        mFiles = files;
    }

    // ***************************************************************
    // *********************** Start Take Photo **********************
    // ***************************************************************

    private void hideSoftInput() {
        // Hides the keyboard only when it is showing, before the picker opens over the form.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void requestPermission() {
        // Only the camera permission is requested. If it is denied, nothing is shown and the
        // picker does not open.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(granted -> {
                    if (granted) {
                        startChooseImage();
                    }
                });
    }

    private void startChooseImage() {
        // Images only, with camera capture, and at most one selection. Captured photos are written
        // through the file provider with this authority under the given directory, and the result
        // comes back to onActivityResult under REQUEST_CODE_INVOICE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "cn.lorrilia.quannengwang.fileprovider", "/quannengwang/capture_images"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_INVOICE);
    }

    // ***************************************************************
    // *********************** Image callback start ******************
    // ***************************************************************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the current images and imageSlot untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // maxSelectable is 1, so the first path is the only picked file. The upload's slot comes
        // from the imageSlot set by the tap that opened the picker.
        uploadImage(new File(Matisse.obtainPathResult(data).get(0)));
    }

    // ***************************************************************
    // *********************** End Take Photo ************************
    // ***************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated views, and until it
        // runs every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authentication;
    }


    @Override
    protected void initTitleBar() {
    }

    /**
     * Builds a 15-digit code: 8 digits from the current date as yyyyMMdd, the last 5 digits of the
     * epoch-millis clock, and then 2 random digits.
     */
    public synchronized static String getBillno() {
        StringBuilder str = new StringBuilder();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        str.append(dateFormat.format(new Date()));
        String time = String.valueOf(new Date().getTime());
        // Takes the final five characters of the millis string. For example, a value ending in
        // "…12345" appends "12345".
        str.append(time.substring(
                time.length() - 5, time.length()));
        String ranStr = "0123456789";
        Random ran = new Random();
        // Two passes, each appending one digit from 0 to 9 picked by nextInt(10), since
        // substring(num, num + 1) returns just that digit.
        for (int i = 0; i < 2; i++) {
            int num = ran.nextInt(10);
            str.append(ranStr.substring(num, num + 1));

        }
        return str.toString();
    }

}
