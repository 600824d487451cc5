/*
 * Holds one row of a ranking list: a name, a case count, a case amount and a tag; its first three
 * fields match those of the merchant entry, with type added.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 排名列表行
 */
public class TakeAdBean {
    private String name; //名称
    private int caseNum; //案例数量
    private double price; //案例金额
    private String type; //标签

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
