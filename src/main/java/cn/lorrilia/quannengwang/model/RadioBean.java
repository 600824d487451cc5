/*
 * Holds one scrolling home broadcast item: a type, an avatar URL, a nickname and a number.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 首页广播（跑马灯）实体
 */
public class RadioBean {
    private String radioType; //类型 cash/task/member
    private String url; //头像
    private String nickName; //昵称
    /**
     * Whether num is an amount or a head count depends on radioType, so display wording is chosen
     * from the type.
     */
    private String num; //金额/人数

    public String getRadioType() {
        return radioType;
    }

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
