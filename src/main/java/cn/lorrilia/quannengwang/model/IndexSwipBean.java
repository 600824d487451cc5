/*
 * Describes one home carousel slide: the image to load and a type string telling the screen where
 * a tap should lead.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 首页轮播图
 */
public class IndexSwipBean {
    private String picUrl; //图片地址
    private String objectType; //跳转类型 navigateTo/switchTab/taskList

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
