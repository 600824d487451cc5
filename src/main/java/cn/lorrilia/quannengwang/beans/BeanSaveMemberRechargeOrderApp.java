/*
 * Wraps the single order number returned when a recharge order is saved; it stays null until set.
 */
package cn.lorrilia.quannengwang.beans;

/**
 * 保存充值订单返回（saveMemberRechargeOrderApp）
 */
public class BeanSaveMemberRechargeOrderApp {
    private String orderNumber; //订单号

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
