/*
 * Mutable data holder for a promotion record with nineteen private fields, each with a getter and
 * setter that read or write it unchanged. It carries the same counters, codes, names, cost and
 * status fields as BeanSavePromotionRapidApp except model. It adds area, industry, media type,
 * logo, demand note, fan count and an age range. No setter validates or derives anything, so the
 * object holds exactly what was last set.
 */
package cn.lorrilia.quannengwang.beans;

public class BeansavePromotionIndependentApp {

    /**
     * Until a setter runs, int and long fields read as 0 and String fields as null.
     */
    private String area;
    private int collectNum;
    /**
     * A long, so the full 64-bit value passes through without narrowing, unlike the int fields.
     */
    private long createDt;
    private String demandNote;
    /**
     * Upper end of the age range paired with startAge; neither setter compares the two, so any
     * pair of ints is stored as given.
     */
    private int endAge;
    /**
     * Stored as a plain int; no range is checked, so any int value is accepted.
     */
    private int fansNum;
    private String industry;
    private int likeNum;
    /**
     * Held as a String exactly as set; nothing here loads or checks it.
     */
    private String logo;
    private String mediaType;
    private String promotionCode;
    private String promotionDetails;
    private String promotionInfo;
    private String promotionName;
    /**
     * An int, so only whole numbers are held; setPutCost stores the value as is.
     */
    private int putCost;
    private int salesNum;
    private int sex;
    /**
     * Lower end of the age range; with no setter called, both ends read 0.
     */
    private int startAge;
    /**
     * Held as a String rather than a number, so comparisons on it must use equals.
     */
    private String status;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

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

    public String getDemandNote() {
        return demandNote;
    }

    public void setDemandNote(String demandNote) {
        this.demandNote = demandNote;
    }

    public int getEndAge() {
        return endAge;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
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

    public int getStartAge() {
        return startAge;
    }

    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
