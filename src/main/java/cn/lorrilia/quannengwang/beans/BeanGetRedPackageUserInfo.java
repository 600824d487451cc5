/*
 * Carries one invited member's name and VIP opening time as plain strings, both null until set;
 * the time stays text and is never parsed here.
 */
package cn.lorrilia.quannengwang.beans;

/**
 * 邀请开通VIP的用户（queryMemberInviteVIPMsgApp）
 */
public class BeanGetRedPackageUserInfo {
    private String memberName; //用户名
    private String cardTime; //开通VIP时间

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCardTime() {
        return cardTime;
    }

    public void setCardTime(String cardTime) {
        this.cardTime = cardTime;
    }
}
