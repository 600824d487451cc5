/*
 * Runs a member recharge payment. requestPay checks that both a WeChat user (JSON in preferences)
 * and a local UserBean exist, then saves a recharge order on the server. The returned order number
 * and the price go into preferences, the server is asked for WeChat payment data, and that data
 * goes to WxPaying only when type equals Constans.goupvip. Callers must call setType before
 * requestPay, because the last step reads that field on the shared singleton. The class also shows
 * a non-cancelable alert whose OK button finishes the activity.
 */
package cn.lorrilia.quannengwang.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.beans.BeanPopularWechantMemberRechargeServiceImpl;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderAppServiceImpl;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSONObject;

public class PUtils {
    /**
     * type lives on this one shared instance and is never reset after a payment, so the last
     * setType value carries over to later calls.
     */
    public static PUtils instance;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static PUtils getInstance() {
        if(instance == null)
            instance = new PUtils();
        return instance;
    }


    /**
     * With cancelable set to false, the back key does not close the dialog either. The OK button
     * is the only way out, and it finishes the activity passed in here.
     */
    public void showMDialog(String Title, String Message, Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置对话框标题
        builder.setTitle(Title);
        builder.setMessage(Message);
        //点击屏幕，对话框不会消失
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new PUtils.builderOnclicklistener(context));
        builder.show();
    }

    /**
     * An inner, non-static class, so each listener also holds the enclosing PUtils. Clicking it
     * finishes the whole activity it was built with, not just the dialog.
     */
    public class builderOnclicklistener implements DialogInterface.OnClickListener {
        private final Activity activity;

        public builderOnclicklistener(Activity context) {
            this.activity =context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();


        }
    }

    public void requestPay(AppCompatActivity activity,String price,String payType) {
        // The WeChat user is read as JSON from preferences. The not-logged-in toast appears when
        // parsing yields null or no user is stored.
        WxUserInfo userInfo = JSONObject.parseObject(SharedUserInfo.getInstance().getShared(
                Constans.userresult,
                activity
        ), WxUserInfo.class);
        // getUserInfo runs twice, once for the check and once to read memberCode. price and
        // payType are passed on unchanged as strings.
        if(userInfo!=null && DataBaseManager.getUserInfo()!=null)
            requestSaveMemberRechargeOrder(activity,price,userInfo.getOpenid(), DataBaseManager.getUserInfo().getMemberCode(),payType);
        else
            Toast.makeText(activity,"暂未登录，无法发起订单",Toast.LENGTH_SHORT).show();
    }

    /**
     * The openId is sent as "openid". A successful save
     * chains into requestWechantMemberRecharge with the order number from the server.
     */
    private void requestSaveMemberRechargeOrder(AppCompatActivity activity,String price,String openId,String memberCode,String payType) {
        // The request is bound to the activity through bindLifecycle. On error only
        // SimpleHttpCallBack's own onError runs, and this method adds nothing for the user.
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("openid", openId)
                .params("payType", payType)
                .params("price", price)
                .params("memberCode", memberCode)
                .bindLifecycle(activity)
                .execute(BeanSaveMemberRechargeOrderAppServiceImpl.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderAppServiceImpl>() {
                    @Override
                    public void onSuccess(BeanSaveMemberRechargeOrderAppServiceImpl result) {
                        super.onSuccess(result);
                        // A null result shows the toast and ends the chain. A non-null result goes
                        // on even if its order number is null.
                        if (result != null) {
                            requestWechantMemberRecharge(activity,result.getOrderNumber(),openId,price);
                        }else{
                            Toast.makeText(activity,"未能生成订单",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    private void requestWechantMemberRecharge(AppCompatActivity activity, String orderNumber, String openId, String price) {
        // Order number and price are written to preferences before the request, so they stay
        // stored even if this request fails.
        SharedUserInfo.getInstance().setShared(activity, Constans.orderNumber,orderNumber);
        SharedUserInfo.getInstance().setShared(activity,Constans.price,price);
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", AppConstant.WX_APP_ID)
                .params("openid", openId)
                .params("orderNumber", orderNumber)
                .bindLifecycle(activity)
                .execute(BeanPopularWechantMemberRechargeServiceImpl.class, new SimpleHttpCallBack<BeanPopularWechantMemberRechargeServiceImpl>() {
                    @Override
                    public void onSuccess(BeanPopularWechantMemberRechargeServiceImpl result) {
                        super.onSuccess(result);
                        // Payment starts only when type equals Constans.goupvip. For any other
                        // type the returned data is received and then dropped.
                        if(type==Constans.goupvip){
                            WxPaying.getInstance().wxType(activity,result,Constans.goupvip);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

}
