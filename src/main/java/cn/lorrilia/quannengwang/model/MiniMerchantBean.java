/*
 * Holds one entry in the merchant recruitment list: a title, how many cases it has and the amount
 * for those cases, with the amount held as a double.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 微商招商实体
 */
public class MiniMerchantBean {
    private String name; //标题
    private int caseNum; //案例数量
    private double price; //案例金额

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
