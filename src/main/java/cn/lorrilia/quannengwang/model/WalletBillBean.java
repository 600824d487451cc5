/*
 * Holds one wallet bill line: a type string naming its source, an amount and a time; unlike the
 * other records here, its time field is named time rather than createDt.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 钱包账单
 */
public class WalletBillBean {
    private String payType; //类型 member/recharge/task/order
    private double price; //金额
    private long time; //时间

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
