/*
 * Holds a promotion's name, price, sales count and video address as plain fields with getters and
 * setters. Numbers default to 0.0 and 0 and strings to null, so an unset price or sales count
 * reads as zero rather than as missing.
 */
package cn.lorrilia.quannengwang.beans;

/**
 * 推广详情
 */
public class PopularizeDetailResponseBean {
    private String promotionName; //推广名称
    private double price; //价格
    private int salesNum; //销量
    private String videourl; //视频地址

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
