/*
 * Mutable data holder for a promotion record with twelve private fields. Each field has a getter
 * and setter that read or write it unchanged, with no validation and no derived values. It carries
 * counters, text fields and a status string, and reads back exactly what was last set.
 */
package cn.lorrilia.quannengwang.beans;

public class BeanSavePromotionRapidApp {

    /**
     * Until a setter runs, int and long fields read as 0 and String fields as null.
     */
    private int collectNum;
    /**
     * A long, unlike the int counters, so the full 64-bit value passes through the getter and
     * setter without narrowing.
     */
    private long createDt;
    private int likeNum;
    private String model;
    private String promotionCode;
    private String promotionDetails;
    private String promotionInfo;
    private String promotionName;
    /**
     * An int, so only whole numbers are held; setPutCost stores the given value as is.
     */
    private int putCost;
    private int salesNum;
    /**
     * Stored as a plain int; no range is checked, so any int value is accepted.
     */
    private int sex;
    /**
     * Held as a String rather than a number, so comparisons on it must use equals.
     */
    private String status;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionDetails() {
        return promotionDetails;
    }

    public void setPromotionDetails(String promotionDetails) {
        this.promotionDetails = promotionDetails;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getPutCost() {
        return putCost;
    }

    public void setPutCost(int putCost) {
        this.putCost = putCost;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
