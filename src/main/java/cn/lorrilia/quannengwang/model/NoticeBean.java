/*
 * Holds one broadcast line: an avatar URL, a nickname, a number that is either an amount or a head
 * count, and a time.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 广播实体（queryRadio）
 */
public class NoticeBean {
    private String url; //头像
    private String nickName; //昵称
    /**
     * num and time are plain strings, so this class does no number or date formatting.
     */
    private String num; //金额/人数
    private String time; //时间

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
