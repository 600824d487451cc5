/*
 * Collects a self-set promotion order (targeting, cost, name, intro and up to nine pictures), then
 * pays for it in a chain of requests. First the pictures upload one after another. Then the form
 * is stored as JSON, and the cost plus 20% is sent to saveMemberRechargeOrderApp. The returned
 * order number goes to wechantMemberRecharge, whose result starts WeChat pay. After payment,
 * requestOwnSetPut, reachable through the static instance, reads the stored form and order number
 * back. It posts them together with this object's picture URLs, model and promotion type, so the
 * same activity must still be alive when payment returns.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.adapter.ui_release_OwnSetActivity.RecycleViewAdapter;
import cn.lorrilia.quannengwang.beans.BeanPopularWechantMemberRechargeServiceImpl;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderAppServiceImpl;
import cn.lorrilia.quannengwang.beans.BeansavePromotionIndependentApp;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.AreaBean;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.AppConstant;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.Glide4Engine;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.ShowMsgDialog;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义投放：定向条件（平台、年龄、地区、性别、粉丝数、行业、特殊要求）、推广信息、图片，
 * 勾选协议后微信支付（extData "myorderform"）；支付成功后由 WXPayEntryActivity 调
 * requestOwnSetPut() 提交投放（savePromotionIndependentApp），再到支付成功页。
 */
public class OwnSetActivity extends BaseMvpActivity<OwnSetPresenter> implements OwnSetContract.View {

    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 1001;
    /**
     * Age choices for both age dialogs. chooseEndAge shows only the tail starting at the chosen
     * minimum.
     */
    private static final String[] AGES = {"16", "18", "20", "25", "30", "35", "40", "45", "50", "55", "60", "70"};
    /**
     * Parallel to PLATFORM_TYPES: index i shows PLATFORM_NAMES[i] and sends PLATFORM_TYPES[i], so
     * both arrays must keep the same order and length.
     */
    private static final String[] PLATFORM_NAMES = {"微信", "抖音", "微博"};
    private static final String[] PLATFORM_TYPES = {"weixin", "douyin", "weibo"};
    /**
     * Sent as demandNote when the special-demand field is left blank, and shown on screen as the
     * default note.
     */
    private static final String DEFAULT_REMARK = "无特殊要求";

    /**
     * Agreement checkbox. requestPay refuses to order unless it is checked; it starts checked and
     * the agreement dialog can set or clear it.
     */
    @BindView(R.id.cb_xieyi)
    CheckBox mCkXieYi;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_end_age)
    TextView tvEndAge;
    @BindView(R.id.select_region)
    TextView selectRegion;
    @BindView(R.id.upload_images)
    RecyclerView uploadImages;
    @BindView(R.id.rb_pic)
    RadioButton rbPic;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.iv_djloadpic)
    ImageView ivDjloadpic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_cast)
    EditText etCast;
    @BindView(R.id.platform_name)
    EditText platformName;
    @BindView(R.id.platform_intro)
    EditText platformIntro;
    /**
     * Read by saveFormAndOrder: rb_nan gives sex 1, rb_nv gives 2, and anything else, including
     * rb_buxian, gives 0.
     */
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_number_of_fans)
    EditText etNumberOfFans;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    @BindView(R.id.et_special_demand)
    EditText etSpecialDemand;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.tv_moren_beizhu)
    TextView tvMorenBeizhu;
    /**
     * Shows 20% of the entered cost and is refreshed on every edit of et_cast.
     */
    @BindView(R.id.platform_cost)
    TextView platformCost;
    @BindView(R.id.rb_buxian)
    RadioButton rbBuxian;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;

    /**
     * 支付结果回来时 WXPayEntryActivity 通过它提交投放
     */
    public static OwnSetActivity instance = null;

    /**
     * 抽奖 "1" / 普通 "0"（ReleaseTaskFragment 传入）
     */
    private String model;
    /**
     * Starts as the first platform, matching the name initView shows; choosePlatform replaces it.
     */
    private String mediaType = PLATFORM_TYPES[0];
    /**
     * Empty means no region limit. requestArea sets it to a province name, or back to empty when
     * 不限 is picked.
     */
    private String area = "";
    //图文 "pic" / 视频 "video"
    private String promotionType = "pic";
    //本地图片路径
    private List<String> paths;
    //上传后的图片地址
    private List<String> onLineImgs;
    private RecycleViewAdapter adapter;

    /**
     * Passes the model flag that initData reads back and requestOwnSetPut later sends as drawType.
     */
    public static void start(Context context, String model) {
        Intent intent = new Intent(context, OwnSetActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("自定义设置");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_own_set;
    }

    @Override
    protected OwnSetPresenter bindPresenter() {
        return new OwnSetPresenter(this);
    }

    @Override
    protected void initData() {
        // Publishes this activity so the payment result can reach requestOwnSetPut; onDestroy
        // clears it only if it still points here.
        instance = this;
        model = getIntent().getStringExtra("model");
        paths = new ArrayList<>();
        onLineImgs = new ArrayList<>();
        mCkXieYi.setChecked(true);
    }

    @Override
    protected void initView() {
        // setCompoundDrawables needs the bounds set first or the drawable is not drawn, so the
        // icon is fixed at 40 by 40 px here.
        Drawable drawable = getResources().getDrawable(R.drawable.cb_xy_selector);
        drawable.setBounds(0, 0, 40, 40);
        mCkXieYi.setCompoundDrawables(drawable, null, null, null);
        mCkXieYi.setPadding(10, 0, 10, 0);

        // Initial labels must agree with the field defaults. The first platform matches mediaType,
        // and 18 and 60 are the ages parsed if the dialogs are never used. 不限 matches the empty
        // area, and rb_pic matches promotionType "pic".
        tvPlatform.setText(PLATFORM_NAMES[0]);
        tvAge.setText("18");
        tvEndAge.setText("60");
        selectRegion.setText("不限");
        rbBuxian.setChecked(true);
        rbPic.setChecked(true);
        tvMorenBeizhu.setText(String.format("默认备注：%s", DEFAULT_REMARK));

        uploadImages.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given the paths list itself; onActivityResult only adds to that list and
        // then notifies the adapter.
        adapter = new RecycleViewAdapter(this, paths);
        uploadImages.setAdapter(adapter);
        uploadImages.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        llPlatform.setOnClickListener(v -> choosePlatform());
        llAge.setOnClickListener(v -> chooseStartAge());
        selectRegion.setOnClickListener(v -> requestArea());
        etCast.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the fee preview after each edit. For example, 100 gives 20.00, and
                // 12.345 gives 2.4690, which rounds half up to 2.47. An empty or non-numeric entry
                // clears the preview.
                BigDecimal cost = getCost();
                if (cost == null) {
                    platformCost.setText("");
                } else {
                    platformCost.setText(cost.multiply(new BigDecimal("0.2"))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }
        });
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.rb_pic, R.id.rb_video, R.id.tv_xieyi, R.id.tv_get_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two radio buttons only set promotionType, which is not sent until
            // requestOwnSetPut runs after payment.
            case R.id.rb_pic:
                promotionType = "pic";
                break;
            case R.id.rb_video:
                promotionType = "video";
                break;
            case R.id.tv_xieyi:
                // Accepting checks the agreement box and declining unchecks it, so this dialog
                // alone decides whether requestPay may proceed.
                new ShowMsgDialog.Builder(this)
                        .setMessage("这里是推广协议的内容。")
                        .addPositiveAction(() -> mCkXieYi.setChecked(true))
                        .addNegativeAction(() -> mCkXieYi.setChecked(false))
                        .create().show();
                break;
            case R.id.tv_get_money:
                requestPay();
                break;
            default:
                break;
        }
    }

    /**
     * 点击上传图片
     */
    @OnClick(R.id.iv_djloadpic)
    public void onViewClicked() {
        // Nine is the picture limit, also enforced by the picker count and when results are added.
        if (paths.size() >= 9) {
            ToastUtils.show("最多上传9张图片");
            return;
        }
        // Opens the picker only when both storage permissions are granted; a refusal does nothing.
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

    private void startChooseImage() {
        // Allows only the remaining slots: with 4 pictures already chosen, maxSelectable is 5.
        // capture(true) also offers taking a photo, stored through the given file provider.
        Matisse.from(OwnSetActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.quannengwang.fileprovider", "/quannengwang/capture_images"))
                .maxSelectable(9 - paths.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this picker request with data is used.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null) {
                for (String path : list) {
                    // Skips paths already chosen and stops adding at nine, so repeated selections
                    // neither duplicate a picture nor exceed the limit.
                    if (!paths.contains(path) && paths.size() < 9) {
                        paths.add(path);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void choosePlatform() {
        new AlertDialog.Builder(this)
                .setTitle("投放平台")
                .setItems(PLATFORM_NAMES, (dialog, which) -> {
                    // which indexes both arrays, keeping the shown name and the sent type in step.
                    mediaType = PLATFORM_TYPES[which];
                    tvPlatform.setText(PLATFORM_NAMES[which]);
                })
                .show();
    }

    private void chooseStartAge() {
        new AlertDialog.Builder(this)
                .setTitle("最小年龄")
                .setItems(AGES, (dialog, which) -> {
                    tvAge.setText(AGES[which]);
                    // The maximum dialog opens right after a minimum is picked, starting from the
                    // chosen index.
                    chooseEndAge(which);
                })
                .show();
    }

    private void chooseEndAge(int startIndex) {
        // Copies AGES from startIndex to the end. For example, index 3 (25) gives 25 through 70,
        // nine choices, so no offered maximum is below the minimum.
        String[] ends = new String[AGES.length - startIndex];
        System.arraycopy(AGES, startIndex, ends, 0, ends.length);
        new AlertDialog.Builder(this)
                .setTitle("最大年龄")
                .setItems(ends, (dialog, which) -> tvEndAge.setText(ends[which]))
                .show();
    }

    /**
     * 投放地区：省级地区，第一项 "不限"
     */
    private void requestArea() {
        // Fetches the area list each time the region row is tapped, showing loading from start
        // until completion or error.
        HttpRequest.post("queryArea")
                .bindLifecycle(this)
                .executeArray(AreaBean.class, new SimpleHttpCallBack<AreaBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(ArrayList<AreaBean> areaBeans) {
                        super.onSuccess(areaBeans);
                        List<String> names = new ArrayList<>();
                        // 不限 is prepended at index 0, so dialog indexes are one ahead of the
                        // filtered province list.
                        names.add("不限");
                        for (AreaBean bean : areaBeans) {
                            // Only level-1 entries are offered.
                            if ("1".equals(bean.getLevel())) {
                                names.add(bean.getName());
                            }
                        }
                        String[] items = names.toArray(new String[0]);
                        new AlertDialog.Builder(OwnSetActivity.this)
                                .setTitle("投放地区")
                                .setItems(items, (dialog, which) -> {
                                    // Index 0 stores an empty area, meaning no limit, while the
                                    // label still reads 不限.
                                    area = which == 0 ? "" : items[which];
                                    selectRegion.setText(items[which]);
                                })
                                .show();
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
                        hideLoading();
                    }
                });
    }

    /**
     * 投放金额（整数元），没填或不是数字时为 null
     */
    private BigDecimal getCost() {
        // Trims before parsing. BigDecimal also accepts decimals such as 12.5; anything it cannot
        // parse yields null.
        String text = etCast.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Falls back to 0 for blank or non-numeric text, so an empty fans field is sent as 0.
     */
    private int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 校验表单，上传图片，保存表单后下单支付
     */
    private void requestPay() {
        // Checks run in the order name, cost, agreement, login; the first failure shows a toast
        // and stops.
        if (TextUtils.isEmpty(platformName.getText().toString().trim())) {
            Toast.makeText(this, "请填写推广名称", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal cost = getCost();
        // Rejects zero and negative amounts as well as missing ones.
        if (cost == null || cost.signum() <= 0) {
            Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mCkXieYi.isChecked()) {
            Toast.makeText(this, "请勾选推广协议", Toast.LENGTH_SHORT).show();
            return;
        }
        UserBean userBean = DataBaseManager.getUserInfo();
        // The WeChat user is parsed from JSON kept in shared storage. Both users are required
        // because memberCode and openid go into the order requests.
        WxUserInfo wxUserInfo = JSONObject.parseObject(SharedUserInfo.getInstance()
                .getShared(Constans.userresult, getBaseContext()), WxUserInfo.class);
        if (userBean == null || wxUserInfo == null) {
            Toast.makeText(this, "暂未登录，无法发起订单", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading stays visible across the whole request chain; each failure branch below hides
        // it.
        showLoading();
        // Drops URLs from an earlier attempt so a retry does not append to them.
        onLineImgs.clear();
        // With no pictures the form is saved straight away; otherwise uploading starts at index 0.
        if (paths.isEmpty()) {
            saveFormAndOrder(userBean.getMemberCode(), wxUserInfo.getOpenid());
        } else {
            uploadImage(0, userBean.getMemberCode(), wxUserInfo.getOpenid());
        }
    }

    /**
     * 依次上传图片，全部完成后下单
     */
    private void uploadImage(int index, String memberCode, String openid) {
        // Uploads strictly one at a time: each success appends its URL and starts the next index,
        // and the last one moves on to the order. So onLineImgs keeps the order of paths; three
        // paths upload 0, 1, 2, then saveFormAndOrder runs.
        CommonUtils.uploadImageObservable(new File(paths.get(index)), this)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(String url) {
                        onLineImgs.add(url);
                        if (index + 1 < paths.size()) {
                            uploadImage(index + 1, memberCode, openid);
                        } else {
                            saveFormAndOrder(memberCode, openid);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 表单先存起来（Constans.myorderform），支付成功后再提交
     */
    private void saveFormAndOrder(String memberCode, String openid) {
        // The submission is built now but sent only after payment; it is saved as JSON under
        // Constans.myorderform for requestOwnSetPut to read back.
        BeansavePromotionIndependentApp bean = new BeansavePromotionIndependentApp();
        bean.setMediaType(mediaType);
        // Ages are parsed from the labels, so they are whatever the dialogs last displayed, 18 and
        // 60 by default.
        bean.setStartAge(parseInt(tvAge.getText().toString()));
        bean.setEndAge(parseInt(tvEndAge.getText().toString()));
        bean.setArea(area);
        int sexId = rgSex.getCheckedRadioButtonId();
        bean.setSex(sexId == R.id.rb_nan ? 1 : sexId == R.id.rb_nv ? 2 : 0);
        bean.setFansNum(parseInt(etNumberOfFans.getText().toString()));
        bean.setIndustry(etIndustry.getText().toString().trim());
        String demand = etSpecialDemand.getText().toString().trim();
        bean.setDemandNote(TextUtils.isEmpty(demand) ? DEFAULT_REMARK : demand);
        bean.setPromotionDetails(etDescribe.getText().toString().trim());
        bean.setPromotionName(platformName.getText().toString().trim());
        bean.setPromotionInfo(platformIntro.getText().toString().trim());
        BigDecimal cost = getCost();
        // The amount is read again from the field. intValue drops any fraction, so 12.5 is stored
        // as 12 while the price below still uses 12.5.
        bean.setPutCost(cost.intValue());
        if (!onLineImgs.isEmpty()) {
            // Only the first uploaded picture becomes the logo; the full list goes out later as
            // picList.
            bean.setLogo(onLineImgs.get(0));
        }
        SharedUserInfo.getInstance().setShared(this, Constans.myorderform, JSONObject.toJSONString(bean));

        // 投放金额 + 20% 平台服务费
        String totalPrice = cost.multiply(new BigDecimal("1.2"))
                .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        // Worked prices: cost 100 gives 120.00, stripped to 120; cost 12.34 gives 14.808, rounded
        // to 14.81. toPlainString keeps 120 from printing as 1.2E+2. The same string is stored
        // under Constans.price and sent as the order price.
        SharedUserInfo.getInstance().setShared(this, Constans.price, totalPrice);
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("memberCode", memberCode)
                .params("payType", "task")
                .params("price", totalPrice)
                .params("openid", openid)
                .bindLifecycle(this)
                .execute(BeanSaveMemberRechargeOrderAppServiceImpl.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderAppServiceImpl>() {
                    @Override
                    public void onSuccess(BeanSaveMemberRechargeOrderAppServiceImpl result) {
                        super.onSuccess(result);
                        // Without an order number the chain ends here, since the pay request needs
                        // it.
                        if (result != null && !TextUtils.isEmpty(result.getOrderNumber())) {
                            requestWechantMemberRecharge(result.getOrderNumber(), openid);
                        } else {
                            hideLoading();
                            Toast.makeText(OwnSetActivity.this, "未能生成订单", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void requestWechantMemberRecharge(String orderNumber, String openid) {
        // The order number is stored so requestOwnSetPut can send it after payment.
        SharedUserInfo.getInstance().setShared(this, Constans.orderNumber, orderNumber);
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", AppConstant.WX_APP_ID)
                .params("openid", openid)
                .params("orderNumber", orderNumber)
                .bindLifecycle(this)
                .execute(BeanPopularWechantMemberRechargeServiceImpl.class, new SimpleHttpCallBack<BeanPopularWechantMemberRechargeServiceImpl>() {
                    @Override
                    public void onSuccess(BeanPopularWechantMemberRechargeServiceImpl result) {
                        super.onSuccess(result);
                        // Loading is hidden before handing over to WeChat pay; a null result ends
                        // without paying.
                        hideLoading();
                        if (result != null) {
                            WxPaying.getInstance().wxPayMyPut(OwnSetActivity.this, result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 支付成功后提交投放（WXPayEntryActivity 调用）
     */
    public void requestOwnSetPut() {
        // Rebuilds the bean saved before payment. If parsing gives null or there is no local user,
        // it returns without any request.
        String form = SharedUserInfo.getInstance().getShared(Constans.myorderform, this);
        BeansavePromotionIndependentApp bean = JSONObject.parseObject(form, BeansavePromotionIndependentApp.class);
        UserBean userBean = DataBaseManager.getUserInfo();
        if (bean == null || userBean == null) {
            return;
        }
        HttpRequest.post("savePromotionIndependentApp")
                .params(bean)
                .params("memberCode", userBean.getMemberCode())
                .params("memberName", userBean.getMemberName())
                .params("orderNumber", SharedUserInfo.getInstance().getShared(Constans.orderNumber, this))
                .params("drawType", model)
                .params("promotionType", promotionType)
                .params("picList", TextUtils.join(",", onLineImgs))
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Empties the stored form once the promotion is accepted, then opens the
                        // success screen.
                        SharedUserInfo.getInstance().setShared(OwnSetActivity.this, Constans.myorderform, "");
                        PaySuccessActivity.start(OwnSetActivity.this);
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
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
