/*
 * Holds one promotion purchase order: its number, the promotion's name and logo, the total price,
 * the quantity bought and when it was created.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 推广购买订单
 */
public class OrderPurchaseBean {
    private String orderNumber; //订单号
    private String promotionName; //推广名称
    private String promotionLogo; //推广logo
    /**
     * Since price holds the order total, a unit price means dividing by num, e.g. 30.0 over 3
     * items gives 10.0, and a num of 0 would give Infinity.
     */
    private double price; //总价
    private int num; //数量
    private long createDt; //时间

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionLogo() {
        return promotionLogo;
    }

    public void setPromotionLogo(String promotionLogo) {
        this.promotionLogo = promotionLogo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
