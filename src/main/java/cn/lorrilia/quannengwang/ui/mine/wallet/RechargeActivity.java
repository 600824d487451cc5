/*
 * Lets the member pick or type a top-up amount, agree to the terms and start a WeChat payment. The
 * amount lives in orderPrice, which changeMoney sets from the checked preset and the text watcher
 * sets from typed input; the commit button label mirrors it. On commit, requestRecharge stores the
 * price and reads the openid from the stored WeChat user. requestSaveMemberRechargeOrder then
 * creates an order, and requestWechantMemberRecharge fetches the payment data that WxPaying passes
 * to WeChat. A second path through RechargePresenter goes showOrderNum, then showWxPayData, then
 * weChatPay, and builds the PayReq here.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderApp;
import cn.lorrilia.quannengwang.beans.BeanWechantMemberRecharge;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.WxPayBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.ShowMsgDialog;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.cb_xieyi)
    CheckBox mCkXieYi;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.rb_money_one)
    RadioButton mRbMoneyOne;
    @BindView(R.id.rb_money_two)
    RadioButton mRbMoneyTwo;
    @BindView(R.id.rb_money_three)
    RadioButton mRbMoneyThree;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * orderPrice is the amount requestRecharge sends; it is first filled when initListener checks
     * the first preset. orderNumber is set only by showOrderNum.
     */
    private String orderPrice, orderNumber;
    private WxPayBean wxPayBean;

    /**
     * Launched for a result; WalletActivity reloads the balance only when this screen returns
     * RESULT_OK for the same request code.
     */
    public static void start(Activity context,int requestCode) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override

    protected void initTitleBar() {
        setTitle("钱包充值");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {
        // The listener is attached before check(), so the initial check runs changeMoney and fills
        // orderPrice and the button label with the first preset's text.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeMoney(checkedId));
        mRadioGroup.check(R.id.rb_money_one);

        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing overrides the preset choice even though the radio button stays checked.
                // The typed text is sent as is; clearing it goes back to the checked preset.
                if (s.length() == 0) {
                    changeMoney(mRadioGroup.getCheckedRadioButtonId());
                    return;
                }
                // Example: typing "50" makes the button read 确认支付（50元） and sets orderPrice to
                // "50", while the preset stays checked.
                mBtnCommit.setText(String.format("确认支付（%s元）",mEtMoney.getText().toString()));
                orderPrice = mEtMoney.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies the checked preset's text into orderPrice and the button label; any other id, such as
     * -1 when no button is checked, changes neither.
     */
    private void changeMoney(int checkedId) {
        switch (checkedId) {
            case R.id.rb_money_one:
                mBtnCommit.setText(String.format("确认支付（%s元）",mRbMoneyOne.getText().toString()));
                orderPrice = mRbMoneyOne.getText().toString();
                break;
            case R.id.rb_money_two:
                mBtnCommit.setText(String.format("确认支付（%s元）",mRbMoneyTwo.getText().toString()));
                orderPrice = mRbMoneyTwo.getText().toString();
                break;
            case R.id.rb_money_three:
                mBtnCommit.setText(String.format("确认支付（%s元）",mRbMoneyThree.getText().toString()));
                orderPrice = mRbMoneyThree.getText().toString();
                break;
        }
    }


    /**
     * The commit button and the terms link both arrive here and are told apart by view id.
     */
    @OnClick({R.id.btn_commit, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A recharge starts only once the terms box is checked; initData checks it by
                // default.
                if (!mCkXieYi.isChecked()) {
                    Toast.makeText(this, "请勾选充值协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                requestRecharge();
                break;
            case R.id.tv_xieyi:
                // The dialog's positive action ticks the terms checkbox and its negative action
                // unticks it, so the dialog choice decides agreement.
                new ShowMsgDialog.Builder(this)
                        .setMessage("shdiaskghbdwsilkhgblioadhfgbvujfdhbg vndsiolkj hvnsdgs第四个还是定还是低根深蒂固IP文化馆覅为更好地为搜狐发is骨灰级死哦规范卫东屠洪刚覅偶说的好?" )
                        .addPositiveAction(() -> mCkXieYi.setChecked(true))
                        .addNegativeAction(() -> mCkXieYi.setChecked(false))
                        .create().show();
                break;
            default:
                break;
        }
    }


    /**
     * The price is stored under Constans.price before the WeChat user is checked, so it is saved
     * even when no order is made.
     */
    private void requestRecharge() {
        String memberCode = DataBaseManager.getUserInfo().getMemberCode();
        String price = orderPrice;
        SharedUserInfo.getInstance().setShared(this, Constans.price, price);

        // The WeChat user is parsed from JSON stored under Constans.userresult; a null result is
        // treated as not logged in, and no order request is sent.
        WxUserInfo wxUserInfo = JSONObject.parseObject(SharedUserInfo.getInstance().getShared(Constans.userresult, getBaseContext()),WxUserInfo.class);
        if (wxUserInfo != null){
            requestSaveMemberRechargeOrder(memberCode,price,wxUserInfo.getOpenid());
        }else {
            Toast.makeText(this,"暂未登录，无法发起订单",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * First of two chained requests: posts the member code, price and openid to create an order,
     * and on success passes the returned order number on to the payment request.
     */
    private void requestSaveMemberRechargeOrder(String memberCode, String price, String openid){
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("memberCode", memberCode)
                .params("price",price)
                .params("openid",openid)
                .bindLifecycle(this)
                .execute(BeanSaveMemberRechargeOrderApp.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderApp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BeanSaveMemberRechargeOrderApp bean) {
                        // A null body counts as a failed order and only shows a toast.
                        if (bean != null){
                            requestWechantMemberRecharge(bean.getOrderNumber(),openid);
                        }else {
                            Toast.makeText(RechargeActivity.this,"未能生成订单",Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The list and paged overloads only defer to the base callback; this request
                    // is read as a single bean.
                    @Override
                    public void onSuccess(ArrayList<BeanSaveMemberRechargeOrderApp> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanSaveMemberRechargeOrderApp> data) {
                        super.onSuccess(data);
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
     * Second request: asks the server for WeChat payment data for the order and openid, with the
     * app id sent as appid.
     */
    private void requestWechantMemberRecharge(String orderNumber, String openid){
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", "YOUR_WECHAT_APP_ID")
                .params("openid",openid)
                .params("orderNumber",orderNumber)
                .bindLifecycle(this)
                .execute(BeanWechantMemberRecharge.class, new SimpleHttpCallBack<BeanWechantMemberRecharge>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BeanWechantMemberRecharge bean) {
                        super.onSuccess(bean);
                        // The order number is stored under Constans.orderNumber before the
                        // response goes to WxPaying.wxPayRecharge; a null body starts no payment.
                        if (bean != null){
                            SharedUserInfo.getInstance().setShared(RechargeActivity.this,Constans.orderNumber,orderNumber);
                            WxPaying.getInstance().wxPayRecharge(RechargeActivity.this,bean);
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<BeanWechantMemberRecharge> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanWechantMemberRecharge> data) {
                        super.onSuccess(data);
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
    protected void initView() {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 40 by 40
        // pixels first; without them the icon would have zero size.
        Drawable drawable = getResources().getDrawable(R.drawable.cb_xy_selector);
        drawable.setBounds(0, 0, 40, 40);
        mCkXieYi.setCompoundDrawables(drawable, null, null, null);//只放左边
        mCkXieYi.setPadding(10, 0, 10, 0);
    }

    @Override
    protected void initData() {
        // The terms start out agreed; the user can still untick them or decline in the dialog.
        mCkXieYi.setChecked(true);
    }

    /**
     * Builds a PayReq from the server's prepay id, nonce, timestamp and signature, plus the fixed
     * app and partner ids and the package value "Sign=WXPay". The app id is registered with IWXAPI
     * before sendReq hands the request to the WeChat app.
     */
    public void weChatPay(WxPayBean response){
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = response.getPrepayId();
        req.nonceStr = response.getNonceStr();
        req.timeStamp = response.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = response.getSign();
        req.extData = response.getExtData(); // optional
        api.sendReq(req);
    }


    @Override
    protected RechargePresenter bindPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void showOrderNum(WxPayBean data) {
        // Keeps the order number, then asks for pay data with the stored user's openId; the reply
        // comes back through showWxPayData.
        orderNumber = data.getOrderNumber();
        mPresenter.requestWxPayData("YOUR_WECHAT_APP_ID", DataBaseManager.getUserInfo().getOpenId(), orderNumber);
    }

    @Override
    public void showWxPayData(WxPayBean wxPayBean) {
        weChatPay(wxPayBean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

}
