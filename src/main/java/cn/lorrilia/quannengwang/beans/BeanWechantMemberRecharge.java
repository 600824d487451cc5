/*
 * Holds the five strings returned when a WeChat payment order is placed, including the appId that
 * BeanPopularWechantMemberRechargeServiceImpl lacks. Each is stored and returned unchanged through
 * its getter and setter, and a field that is never set stays null.
 */
package cn.lorrilia.quannengwang.beans;

/**
 * 微信支付下单返回（wechantMemberRecharge），粉丝/充值/快速发布支付使用
 */
public class BeanWechantMemberRecharge {
    private String appId; //微信appId
    private String nonceStr; //随机字符串
    private String packageMsg; //预支付交易会话，格式 prepay_id=xxx
    /**
     * Kept as text, so nothing here converts it to or checks it as a number.
     */
    private String timeStamp; //时间戳
    private String paySgin; //签名

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageMsg() {
        return packageMsg;
    }

    public void setPackageMsg(String packageMsg) {
        this.packageMsg = packageMsg;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySgin() {
        return paySgin;
    }

    public void setPaySgin(String paySgin) {
        this.paySgin = paySgin;
    }
}
