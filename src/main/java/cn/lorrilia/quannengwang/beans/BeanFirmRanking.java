/*
 * Holds one enterprise entry of a ranking list as plain fields, each read and written only through
 * its own getter and setter, and no method checks, converts or trims a value. Every String field
 * starts null and competePrice starts at 0.0 until set, so an entry built without a price reads as
 * zero rather than as missing.
 */
package cn.lorrilia.quannengwang.beans;

/**
 * 企业竞价排名实体（queryAdTechApp / queryAdTechPaidRanking）
 */
public class BeanFirmRanking {
    private String enterpriseCode; //企业编码
    private String enterpriseName; //企业名称
    private String logo; //logo
    private String skill; //企业技能/业务
    /**
     * Kept as a double, so a decimal price such as 0.1 is held only approximately; compare or add
     * prices with that in mind.
     */
    private double competePrice; //竞价价格
    private String web; //公司网址
    private String scale; //公司规模
    private String linkName; //联系人
    private String linkPhone; //联系方式
    private String address; //所在地址
    private String info; //公司介绍
    /**
     * Stored as a String rather than a boolean; this class defines no allowed values, so any check
     * of it is a text comparison made by the caller.
     */
    private String isTop; //是否置顶

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public double getCompetePrice() {
        return competePrice;
    }

    public void setCompetePrice(double competePrice) {
        this.competePrice = competePrice;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
