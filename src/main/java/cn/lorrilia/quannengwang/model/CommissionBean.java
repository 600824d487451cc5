/*
 * Holds one profit-sharing record: what kind of profit it is, where it came from, the amount and
 * when it was created.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 分润实体（queryPaymentProfit）
 */
public class CommissionBean {
    private String profitType; //分润类型 member/order/task/redBag/orderSuccess
    private String profitName; //来源
    /**
     * The amount is a double, so summing several records can carry binary rounding error.
     */
    private double price; //金额
    /**
     * Held as a raw long; turning it into a readable date is left to whoever displays it.
     */
    private long createDt; //时间

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getProfitName() {
        return profitName;
    }

    public void setProfitName(String profitName) {
        this.profitName = profitName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
