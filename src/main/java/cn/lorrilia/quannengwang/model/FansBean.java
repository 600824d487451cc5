/*
 * Describes one purchasable fan-count item: its code, name, unit price, allowed quantity range,
 * speed, media type, logo, title, sales count, creation time, sequence and status. The fields are
 * filled either by the all-arguments constructor or one setter at a time after the no-argument
 * constructor. The class is Serializable, so instances can be written out and read back whole, for
 * example as an Intent extra. No method checks or derives any value.
 */
package cn.lorrilia.quannengwang.model;

import java.io.Serializable;

/**
 * 商品具体信息实体
 */
public class FansBean implements Serializable {
    private String fansCode; //粉丝通码
    private String fansName; //粉丝通名称
    private double price; //价格
    /**
     * The class enforces no relation between the two bounds, so a minimum larger than the maximum
     * is stored as given.
     */
    private int minBuyNumber; //最小购买数
    private int maxBuyNumber;//最大购买数
    /**
     * Free text with no inline note; null until set.
     */
    private String fansDetails;
    private int speed; //速度
    private String mediaType; //类型
    private String logo;//logo
    private String fansTitle;//fans title
    private int salesNum; //销量
    private long createDt; //创建时间
    private String seq;//序号
    /**
     * Stored as a plain String, so any status value is accepted unchecked.
     */
    private String status;

    /**
     * Parameter order differs from field order near the end: createDt comes before salesNum here,
     * while the fields declare salesNum first. Both are numeric, so a swapped call may still
     * compile, since an int widens to long. For example, passing (…, 5, 1000L, …) puts 5 into
     * createDt and then fails to compile on the long. Passing two ints in the wrong order compiles
     * and silently swaps the values.
     */
    public FansBean(String fansCode, String fansName, double price, int minBuyNumber, int maxBuyNumber, String fansDetails, int speed, String mediaType, String logo, String fansTitle, long createDt, int salesNum, String seq, String status) {
        this.fansCode = fansCode;
        this.fansName = fansName;
        this.price = price;
        this.minBuyNumber = minBuyNumber;
        this.maxBuyNumber = maxBuyNumber;
        this.fansDetails = fansDetails;
        this.speed = speed;
        this.mediaType = mediaType;
        this.logo = logo;
        this.fansTitle = fansTitle;
        this.createDt = createDt;
        this.salesNum = salesNum;
        this.seq = seq;
        this.status = status;
    }

    /**
     * Leaves every field at its Java default, with strings null and numbers 0 or 0.0, until
     * setters fill it.
     */
    public FansBean() {

    }

    public String getFansCode() {
        return fansCode;
    }

    public void setFansCode(String fansCode) {
        this.fansCode = fansCode;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMinBuyNumber() {
        return minBuyNumber;
    }

    public void setMinBuyNumber(int minBuyNumber) {
        this.minBuyNumber = minBuyNumber;
    }

    public int getMaxBuyNumber() {
        return maxBuyNumber;
    }

    public void setMaxBuyNumber(int maxBuyNumber) {
        this.maxBuyNumber = maxBuyNumber;
    }

    public String getFansDetails() {
        return fansDetails;
    }

    public void setFansDetails(String fansDetails) {
        this.fansDetails = fansDetails;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFansTitle() {
        return fansTitle;
    }

    public void setFansTitle(String fansTitle) {
        this.fansTitle = fansTitle;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
