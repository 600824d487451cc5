/*
 * Describes one selected entry in the cart of chosen accounts: its id, avatar, nickname, listed
 * price, fan count and platform.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 小黄车（已选大咖）实体
 */
public class MemberCoffeeBean {
    private int id; //id
    private String logo; //头像
    private String nickName; //昵称
    /**
     * cost and fans are strings, so totalling prices across the cart or sorting by fans requires
     * parsing them first, and a malformed value will fail to parse.
     */
    private String cost; //发布价
    private String fans; //粉丝量
    private String mediaType; //平台

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
