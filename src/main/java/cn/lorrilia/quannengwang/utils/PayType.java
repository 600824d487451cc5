/*
 * String tags that name kinds of payment. They are strings, so PUtils cannot compare its int type
 * with them; it compares with Constans.goupvip.
 */
package cn.lorrilia.quannengwang.utils;

public class PayType {
    public static final String myorderform = "myorderform";//订单企化详情
    public static final String goupvip = "goupvip" ;//充值会员等级
    public static final String wxPayQuickDeliveryActivity = "wxPayQuickDeliveryActivity";//快递微信支付
    public static final String fansCode = "fansCode";//粉丝价格提现
    public static final String fansRecharge = "fansRecharge";//粉丝充值
    public static final String promotionCode = "promotionCode";

}
