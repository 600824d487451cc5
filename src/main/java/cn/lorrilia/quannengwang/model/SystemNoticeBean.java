/*
 * Carries the text of a single system announcement in one string field.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 系统公告（queryDocument）
 */
public class SystemNoticeBean {
    private String docInfo; //公告内容

    public String getDocInfo() {
        return docInfo;
    }

    public void setDocInfo(String docInfo) {
        this.docInfo = docInfo;
    }
}
