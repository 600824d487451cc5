/*
 * Holds the URL of a single image describing member privileges.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 会员特权图片（querySystemPicture）
 */
public class MemberPrivilegBean {
    private String picUrl; //图片地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
