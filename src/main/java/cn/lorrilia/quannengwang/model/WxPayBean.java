/*
 * Carries the values needed to start a WeChat Pay payment for one order: the order number, prepay
 * id, nonce, timestamp, signature and extra data, all as strings.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 微信支付参数
 */
public class WxPayBean {
    private String orderNumber; //订单号
    private String prepayId; //预支付id
    private String nonceStr; //随机字符串
    private String timeStamp; //时间戳
    /**
     * The signature is computed over the other payment values, so none of them may change between
     * receiving and submitting them, or the signature no longer matches.
     */
    private String sign; //签名
    private String extData; //附加数据

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
