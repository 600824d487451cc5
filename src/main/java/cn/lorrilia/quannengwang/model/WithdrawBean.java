/*
 * Holds one withdrawal record: the amount requested, a review status and when it was created.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 提现记录
 */
public class WithdrawBean {
    private double cashAmt; //提现金额
    /**
     * A status check compares text with "0", "1" or "2"; null or any other value matches none of
     * them.
     */
    private String cashStatus; //0审核中 1审核通过 2审核不通过
    private long createDt; //时间

    public double getCashAmt() {
        return cashAmt;
    }

    public void setCashAmt(double cashAmt) {
        this.cashAmt = cashAmt;
    }

    public String getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(String cashStatus) {
        this.cashStatus = cashStatus;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
