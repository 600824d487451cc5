/*
 * Holds one promotion product listed for sale: its code, name, logo, unit price, sales and
 * favourite counts, and the media type it targets.
 */
package cn.lorrilia.quannengwang.model;

import java.io.Serializable;

/**
 * 推广商品实体
 */
public class PopularizeBean implements Serializable {
    private String promotionCode; //推广编码
    private String promotionName; //推广名称
    private String logo; //logo
    private double price; //单价
    private int salesNum; //销量
    private int collectNum; //收藏数
    private String mediaType; //媒体类型

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
