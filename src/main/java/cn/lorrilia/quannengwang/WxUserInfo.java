package cn.lorrilia.quannengwang;

import java.io.Serializable;

/**
 * 微信用户信息实体（微信 sns/userinfo 接口返回的字段）
 */
public class WxUserInfo implements Serializable {
    private String openid; //普通用户的标识，对当前开发者帐号唯一
    private String nickname; //普通用户昵称
    private int sex; //普通用户性别，1为男性，2为女性
    private String province; //省份
    private String city; //城市
    private String country; //国家，如中国为CN
    private String headimgurl; //用户头像
    private String unionid; //用户统一标识

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
