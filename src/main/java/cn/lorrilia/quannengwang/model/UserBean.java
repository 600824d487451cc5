/*
 * Holds a member's identity, profile, membership state, wallet amounts, invitation data and
 * booking state in one flat object, which the LiteOrm annotations map to a local table.
 */
package cn.lorrilia.quannengwang.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 会员信息实体；当前登录用户由 DataBaseManager 以 LiteOrm 保存（表 user_info，主键 id）
 */
@Table("user_info")
public class UserBean {
    /**
     * With AUTO_INCREMENT the database assigns id when a row is inserted, so an object built in
     * code does not need to set it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id; //主键
    private String memberCode; //会员编码
    private String memberName; //会员名
    private String nickName; //昵称
    private String phone; //手机号
    private String openId; //微信openid
    private String logo; //头像
    /**
     * Only "1" marks a paying member, while "0", "2" and "3" all count as ordinary users, so a
     * membership check should test for "1" rather than for any nonzero value.
     */
    private String memberStatus; //0普通用户 1会员用户 2/3普通用户
    private String level; //等级
    /**
     * cardTime is a raw long and stays 0 until set.
     */
    private long cardTime; //开通会员时间
    /**
     * price and profitPrice are doubles, so balances can carry binary rounding error and need
     * formatting, for example to two decimal places, before display.
     */
    private double price; //钱包余额
    private double profitPrice; //徒弟发单奖金
    private int invite; //邀请人数
    private String qrUrl; //邀请二维码
    private int visit; //粉丝量
    /**
     * Unlike memberStatus this is an int; 1 means booked, and any other value, including the
     * default 0, is not documented as booked.
     */
    private int status; //预约状态 1已预约

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getCardTime() {
        return cardTime;
    }

    public void setCardTime(long cardTime) {
        this.cardTime = cardTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getProfitPrice() {
        return profitPrice;
    }

    public void setProfitPrice(double profitPrice) {
        this.profitPrice = profitPrice;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
