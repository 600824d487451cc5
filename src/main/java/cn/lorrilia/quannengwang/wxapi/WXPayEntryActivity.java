/*
 * WeChat's answer to a payment arrives here and is routed back to the screen that started it.
 * IWXAPI dispatches the intent to onResp. A successful pay response passes its extData key to
 * onPaid. onPaid calls the matching screen through its static instance when that screen is still
 * open, and otherwise shows the generic success page. Cancel and failure only show a toast. The
 * activity finishes after every response it receives.
 */
package cn.lorrilia.quannengwang.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;
import cn.lorrilia.quannengwang.ui.release.OwnSetActivity;
import cn.lorrilia.quannengwang.ui.release.PaySuccessActivity;
import cn.lorrilia.quannengwang.ui.release.QuickDeliveryActivity;
import cn.lorrilia.quannengwang.utils.AppConstant;
import cn.lorrilia.quannengwang.utils.PayType;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：按 PayReq 的 extData（utils/PayType）把结果交回发起支付的页面。
 * 支付未完成/失败只提示，不调用支付成功后的处理。
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If handleIntent dispatches nothing, the screen closes at once and no result is routed.
        api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored, but the activity still closes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                onPaid(((PayResp) resp).extData);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("支付未完成");
            } else {
                ToastUtils.show("支付失败");
            }
        }
        // This is reached after onPaid, which may already have started PaySuccessActivity.
        finish();
    }

    /**
     * 支付成功：交给发起支付的页面
     */
    private void onPaid(String extData) {
        // A switch on a null String throws NullPointerException. Mapping null to "" lets a missing
        // key reach the switch normally instead of throwing.
        String key = extData == null ? "" : extData;
        switch (key) {
            case PayType.goupvip:
                //开通会员
                if (GoUpMemberActivity.instance != null && !GoUpMemberActivity.instance.isFinishing()) {
                    GoUpMemberActivity.instance.showMemberOpened();
                } else {
                    showPaySuccess();
                }
                break;
            case PayType.wxPayQuickDeliveryActivity:
                //快速投放
                if (QuickDeliveryActivity.instance != null && !QuickDeliveryActivity.instance.isFinishing()) {
                    QuickDeliveryActivity.instance.requestQuickPut();
                } else {
                    showPaySuccess();
                }
                break;
            case PayType.myorderform:
                //自定义投放
                if (OwnSetActivity.instance != null && !OwnSetActivity.instance.isFinishing()) {
                    OwnSetActivity.instance.requestOwnSetPut();
                } else {
                    showPaySuccess();
                }
                break;
            // These keys have no screen to call back. They get the same handling as an unknown
            // key.
            case PayType.promotionCode:
            case PayType.fansCode:
            case PayType.fansRecharge:
            default:
                showPaySuccess();
                break;
        }
    }

    /**
     * 推广商品、涨粉、充值：提示订单号和金额，进入支付成功页
     */
    private void showPaySuccess() {
        // The order number and price are read back from shared storage under Constans.orderNumber
        // and Constans.price.
        String orderNumber = SharedUserInfo.getInstance().getShared(Constans.orderNumber, this);
        String price = SharedUserInfo.getInstance().getShared(Constans.price, this);
        // For example, order A1 at price 9.9 shows "支付成功，订单号：A1，金额：9.9元".
        ToastUtils.show(String.format("支付成功，订单号：%s，金额：%s元", orderNumber, price));
        PaySuccessActivity.start(this);
    }
}
