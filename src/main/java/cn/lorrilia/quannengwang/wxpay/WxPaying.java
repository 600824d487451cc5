/*
 * Starts WeChat in-app payments. Each public entry creates an IWXAPI for the given context,
 * registers an app id, and hands a server-prepared order bean to a private builder that fills a
 * PayReq and sends it. The builders differ only in the bean type they read and the extData tag
 * they attach, which identifies the starting flow in the payment response. The nonce, timestamp,
 * signature and prepay id come from the bean, while the app id, partner id and package value are
 * fixed strings.
 */
package cn.lorrilia.quannengwang.wxpay;

import android.content.Context;

import cn.lorrilia.quannengwang.beans.BeanPopularWechantMemberRechargeServiceImpl;
import cn.lorrilia.quannengwang.beans.BeanWechantMemberRecharge;
import cn.lorrilia.quannengwang.constans.Constans;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信付款
 */
public class WxPaying {
    /**
     * Shared instance, created by getInstance on the first call and reused afterwards. The class
     * keeps no other state.
     */
    private static WxPaying wxPaying;
    public static WxPaying getInstance(){
        if(wxPaying ==  null){
            wxPaying = new WxPaying();
        }
        return wxPaying;
    }

    /**
     * 调用微信
     */
    public void wxPay(Context context, BeanWechantMemberRecharge memberRecharge) {
        // wxPay, wxPayRecharge and wxPayQuickDeliveryActivity differ only in the extData tag they
        // pass on. All three register the app id read from the bean.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(memberRecharge.getAppId());
        // 将该app注册到微信
        sendWxRequest(context,memberRecharge,api,"fansCode");
    }

    /**
     * 调用微信   充值
     */
    public void wxPayRecharge(Context context, BeanWechantMemberRecharge memberRecharge) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(memberRecharge.getAppId());
        // 将该app注册到微信
        sendWxRequest(context,memberRecharge,api,"fansRecharge");
    }

    /**
     * 调用微信  人气充值
     */
    public void wxPayPopular(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Unlike the entries above, the popular, my-order and wxType flows register a fixed app id
        // instead of one read from the bean.
        api.registerApp("WX_APP_ID");
        // 将该app注册到微信
        sendWxRequestPopular(context,memberRecharge,api);
    }

    /**
     * 调用微信  我的订单
     */
    public void wxPayMyPut(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID");
        // 将该app注册到微信
        sendWxRequestOwnSetActivity(context,memberRecharge,api);
    }

    /**
     * Builds the PayReq from the order bean and attaches the caller's extData so the response can
     * be matched to its flow. The send result is only printed.
     */
    private void sendWxRequest(Context context, BeanWechantMemberRecharge memberRecharge, IWXAPI api,String extData) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.nonceStr = memberRecharge.getNonceStr();
        request.packageValue = "Sign=WXPay";
        request.partnerId = "WX_PARTNER_ID";
        String packageMsg = memberRecharge.getPackageMsg();
        // Keeps everything after the first 10 characters, so "prepay_id=wx42" becomes "wx42". A
        // packageMsg shorter than 10 characters throws StringIndexOutOfBoundsException, and a null
        // one throws NullPointerException, so nothing is sent.
        request.prepayId = packageMsg.substring(10,packageMsg.length());
        request.timeStamp = memberRecharge.getTimeStamp();
        request.sign = memberRecharge.getPaySgin();
        request.extData             = extData;
        // sendReq reports whether the request was handed to WeChat, not whether the payment
        // succeeded.
        boolean sendReq = api.sendReq(request);
        System.out.println(sendReq);
    }
    /**
     * 调用微信
     */
    public void wxPayQuickDeliveryActivity(Context context, BeanWechantMemberRecharge memberRecharge) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(memberRecharge.getAppId());
        // 将该app注册到微信
        sendWxRequest(context,memberRecharge,api,"wxPayQuickDeliveryActivity");
    }

    /**
     * Built the same way as sendWxRequest, but it reads a
     * BeanPopularWechantMemberRechargeServiceImpl and always tags the request "promotionCode". The
     * send result is ignored.
     */
    private void sendWxRequestPopular(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge, IWXAPI api) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.nonceStr = memberRecharge.getNonceStr();
        request.packageValue = "Sign=WXPay";
        request.partnerId = "WX_PARTNER_ID";
        String packageMsg = memberRecharge.getPackageMsg();
        request.prepayId = packageMsg.substring(10,packageMsg.length());
        request.timeStamp = memberRecharge.getTimeStamp();
        request.sign = memberRecharge.getPaySgin();
        request.extData             = "promotionCode";
        api.sendReq(request);
    }

    /**
     * Same as sendWxRequestPopular except that the tag is "myorderform".
     */
    private void sendWxRequestOwnSetActivity(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge, IWXAPI api) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.nonceStr = memberRecharge.getNonceStr();
        request.packageValue = "Sign=WXPay";
        request.partnerId = "WX_PARTNER_ID";
        String packageMsg = memberRecharge.getPackageMsg();
        request.prepayId = packageMsg.substring(10,packageMsg.length());
        request.timeStamp = memberRecharge.getTimeStamp();
        request.sign = memberRecharge.getPaySgin();
        request.extData             = "myorderform";
        api.sendReq(request);
    }

    /**
     * 团员选择支付方式
     */
    public void wxType(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge, int type){
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID");
        sendWxRequestType(context,memberRecharge,api,type);
    }
    private void sendWxRequestType(Context context, BeanPopularWechantMemberRechargeServiceImpl memberRecharge, IWXAPI api, int type) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.nonceStr = memberRecharge.getNonceStr();
        request.packageValue = "Sign=WXPay";
        request.partnerId = "WX_PARTNER_ID";
        String packageMsg = memberRecharge.getPackageMsg();
        request.prepayId = packageMsg.substring(10,packageMsg.length());
        request.timeStamp = memberRecharge.getTimeStamp();
        request.sign = memberRecharge.getPaySgin();
        // Only the goupvip type sets a tag. For any other type, extData keeps its PayReq default.
        if (type == Constans.goupvip){
            request.extData             = "goupvip";
        }
        api.sendReq(request);

    }
}
