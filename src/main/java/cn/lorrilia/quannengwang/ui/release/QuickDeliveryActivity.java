/*
 * Lets a signed-in user pay for a quick promotion. Typing an amount shows a live 20% platform fee,
 * and tapping the pay text checks the name, the amount and the agreement box before computing the
 * total as amount × 1.2. The total is saved to shared preferences, then two requests run in order:
 * saveMemberRechargeOrderApp creates an order, and its order number goes with the WeChat openid to
 * wechantMemberRecharge, whose reply is handed to WxPaying. The mode chosen on earlier screens
 * arrives through start and the intent, is kept in a static field, and is sent by requestQuickPut,
 * which opens PaySuccessActivity on success.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderApp;
import cn.lorrilia.quannengwang.beans.BeanSavePromotionRapidApp;
import cn.lorrilia.quannengwang.beans.BeanWechantMemberRecharge;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.ShowMsgDialog;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 快速投放页面
 */
public class QuickDeliveryActivity extends BaseMvpActivity<QuickDeliveryPresenter> implements QuickDeliveryContract.View {

    /**
     * Agreement box; payment is refused while it is unticked. It starts ticked in initData, and
     * the agreement dialog ticks or unticks it.
     */
    @BindView(R.id.cb_xieyi)
    CheckBox mCkXieYi;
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
    @BindView(R.id.et_put_name)
    EditText etPutName;
    /**
     * Amount entry, read as a whole number both by the fee preview and by the payment step.
     */
    @BindView(R.id.et_put_money)
    EditText etPutMoney;
    /**
     * Shows 20% of the typed amount with one decimal place, or nothing when the amount is empty.
     */
    @BindView(R.id.tv_platform_money)
    TextView tvPlatformMoney;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    /**
     * The live screen, set in initData and cleared in onDestroy, so code that holds no reference
     * to the activity can reach it.
     */
    public static QuickDeliveryActivity instance = null;

    /**
     * Mode string shared by all instances; written by start and again from the intent in initData,
     * then sent as both drawType and taskType by requestQuickPut.
     */
    private static String model;


    /**
     * Stores the mode both in the static field and as the "model" extra, so the screen can read it
     * back from its intent.
     */
    public static void start(Context context, String mode) {
        model = mode;
        Intent intent = new Intent(context, QuickDeliveryActivity.class);
        intent.putExtra("model", mode);
        context.startActivity(intent);
    }


    @Override
    protected void initTitleBar() {
        setTitle("快速投放");


    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {
        // Keeps the fee preview in step with every edit of the amount.
        etPutMoney.addTextChangedListener(new etPutMoneyTextChangedListener());
    }

    private class etPutMoneyTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field blanks the fee instead of trying to parse an empty string.
            if (!TextUtils.isEmpty(String.valueOf(etPutMoney.getText()))) {
                // Integer.parseInt throws NumberFormatException for text that is not a plain
                // decimal int, such as a value with a decimal point or one beyond the int range.
                int putMoney = Integer.parseInt(String.valueOf(etPutMoney.getText()));
                // BigDecimal.valueOf(int) has scale 0 and "0.2" has scale 1, so the product always
                // has scale 1 and its plain string always holds a point followed by exactly one
                // digit: 15 gives "3.0" and 7 gives "1.4".
                String platformFee = BigDecimal.valueOf(putMoney).multiply(new BigDecimal("0.2")).toPlainString();
                // Splits the string at the point and keeps the point plus one digit, so the shown
                // text equals the product string, e.g. "3" + ".0".
                String integerPart = platformFee.substring(0, platformFee.indexOf("."));
                String firstDecimal = platformFee.substring(platformFee.indexOf("."), platformFee.indexOf(".") + 2);
                tvPlatformMoney.setText(integerPart + firstDecimal);

            } else {
                tvPlatformMoney.setText("");
            }

        }
    }

    /**
     * Both texts share one handler, and the view id picks the action.
     */
    @OnClick({R.id.tv_xieyi, R.id.tv_get_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                // Shows the agreement text; the positive action ticks the agreement box and the
                // negative action unticks it.
                new ShowMsgDialog.Builder(this)
                        .setMessage("shdiaskghbdwsilkhgblioadhfgbvujfdhbg vndsiolkj hvnsdgs第四个还是定还是低根深蒂固IP文化馆觅为更好地为搜狐发is骨灰级死哦规范卫东屠洪刚觅偶说的好?")
                        .addPositiveAction(() -> mCkXieYi.setChecked(true))
                        .addNegativeAction(() -> mCkXieYi.setChecked(false))
                        .create().show();
                break;
            case R.id.tv_get_money:
                requestWxPayForQuickDeliveryActivity();
                break;
        }
    }

    /**
     * Validation stops at the first failure with a toast, checking the name, then the amount, then
     * the agreement.
     */
    private void requestWxPayForQuickDeliveryActivity() {
        if (TextUtils.isEmpty(String.valueOf(etPutName.getText()))) {
            Toast.makeText(this, "请填写推广名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(etPutMoney.getText()))) {
            Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mCkXieYi.isChecked()) {
            Toast.makeText(QuickDeliveryActivity.this, "请勾选推广协议", Toast.LENGTH_SHORT).show();
            return;
        }

        UserBean userBean = DataBaseManager.getUserInfo();
        // The total is the amount plus the 20% fee. For 15, 15.0 × 1.2 = 18.00 at scale 2, which
        // is stripped to "18"; 7 gives 8.40, shown as "8.4".
        double price = Integer.parseInt(String.valueOf(etPutMoney.getText()));
        String totalPrice = BigDecimal.valueOf(price).multiply(new BigDecimal("1.2")).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();

        // The total is stored before the login check, so it is saved even when no order is sent.
        SharedUserInfo.getInstance().setShared(this, Constans.price, totalPrice);
        // The stored user result is parsed as JSON into WxUserInfo, which supplies the openid the
        // order needs.
        String userInfo = SharedUserInfo.getInstance().getShared(Constans.userresult, getBaseContext());
        WxUserInfo wxUserInfo = JSONObject.parseObject(userInfo, WxUserInfo.class);
        // Both the local user record and the WeChat user data must exist; if either is missing,
        // the flow ends with a not-logged-in toast.
        if (wxUserInfo != null && userBean != null) {
            String openid = wxUserInfo.getOpenid();
            requestSaveMemberRechargeOrder(userBean.getMemberCode(), totalPrice, openid);
        } else {
            Toast.makeText(this, "暂未登录，无法发起订单", Toast.LENGTH_SHORT).show();
        }

    }




    /**
     * First request of the payment chain. It creates a task-type recharge order for the total and,
     * on success, passes the order number on with the same openid.
     */
    private void requestSaveMemberRechargeOrder(String memberCode, String totalPrice, String openid) {
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("memberCode", memberCode)
                .params("payType", "task")
                .params("price", totalPrice)
                .params("openid", openid)
                .bindLifecycle(this)
                .execute(BeanSaveMemberRechargeOrderApp.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderApp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BeanSaveMemberRechargeOrderApp beanSaveMemberRechargeOrderApp) {
                        // A null body shows an order-not-created toast and stops the chain.
                        if (beanSaveMemberRechargeOrderApp != null) {
                            requestWechantMemberRecharge(beanSaveMemberRechargeOrderApp.getOrderNumber(),openid);
                        } else {
                            Toast.makeText(QuickDeliveryActivity.this, "未能生成订单", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // List and page results go to the base callback unchanged; only the
                    // single-object onSuccess moves the payment forward.
                    @Override
                    public void onSuccess(ArrayList<BeanSaveMemberRechargeOrderApp> objList) {
                        super.onSuccess(objList);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanSaveMemberRechargeOrderApp> resultPageListBean) {
                        super.onSuccess(resultPageListBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


    /**
     * Posts the raw typed amount, without the fee, and the task name along with the member name
     * and code, each read separately from the local user record. The static mode fills both
     * drawType and taskType.
     */
    public void requestQuickPut() {
        HttpRequest.post("payTask")
                .params("price", String.valueOf(etPutMoney.getText()))
                .params("taskName", String.valueOf(etPutName.getText()))
                .params("memberName", DataBaseManager.getUserInfo().getMemberName())
                .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                .params("drawType", model)
                .params("taskType", model)
                .bindLifecycle(this)
                .execute(BeanSavePromotionRapidApp.class, new SimpleHttpCallBack<BeanSavePromotionRapidApp>() {
                    @Override
                    public void onSuccess(BeanSavePromotionRapidApp beanSavePromotionRapidApp) {
                        super.onSuccess(beanSavePromotionRapidApp);
                        PaySuccessActivity.start(QuickDeliveryActivity.this);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


    /**
     * Second request: asks the server for WeChat payment data for the new order, sending the app
     * id and the openid along with the order number.
     */
    private void requestWechantMemberRecharge(String orderNumber,String openid) {
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", "YOUR_WECHAT_APP_ID")
                .params("openid", openid)
                .params("orderNumber", orderNumber)
                .bindLifecycle(this)
                .execute(BeanWechantMemberRecharge.class, new SimpleHttpCallBack<BeanWechantMemberRecharge>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(BeanWechantMemberRecharge data) {
                        super.onSuccess(data);
                        // When data is present, the order number is stored in shared preferences
                        // before WxPaying starts the payment; a null body does nothing.
                        if (data != null) {
                            SharedUserInfo.getInstance().setShared(QuickDeliveryActivity.this, Constans.orderNumber, orderNumber);
                            WxPaying.getInstance().wxPayQuickDeliveryActivity(QuickDeliveryActivity.this, data);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_delivery;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to 40 × 40 pixels first; the default empty bounds would show nothing.
        Drawable drawable = getResources().getDrawable(R.drawable.cb_xy_selector);
        drawable.setBounds(0, 0, 40, 40);
        mCkXieYi.setCompoundDrawables(drawable, null, null, null);
        mCkXieYi.setPadding(10, 0, 10, 0);
    }

    @Override
    protected void initData() {
        // The agreement starts accepted, so the user can pay without opening the dialog.
        mCkXieYi.setChecked(true);
        instance = this;
        // The mode comes with the intent, so a screen the system restores keeps it.
        model = getIntent().getStringExtra("model");
    }

    @Override
    protected QuickDeliveryPresenter bindPresenter() {
        return new QuickDeliveryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click handlers through QuickDeliveryActivity_ViewBinding once
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer screen's reference
        // survives an older screen's teardown.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
