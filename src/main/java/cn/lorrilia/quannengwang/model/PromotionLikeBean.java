/*
 * Holds one like on a promotion: the liker's avatar, their member name and when the like was made.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 推广点赞记录
 */
public class PromotionLikeBean {
    private String logo; //头像
    private String memberName; //用户名
    /**
     * createDt stays a raw long and is 0 until set.
     */
    private long createDt; //时间

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
