/*
 * Holds one image reference: an id, the image URL and a type string for where a tap leads; media
 * screenshots and task image lists both use it.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 图片实体
 */
public class PicListBean {
    private int id; //id
    private String picUrl; //图片地址
    private String objectType; //跳转类型

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
