/*
 * Holds the detail of one task: its rules text, its content text and a list of images, each a
 * PicListBean.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

/**
 * 任务详情（queryTaskDetail）
 */
public class TaskDetailBean {
    private String taskRule; //任务规则
    private String taskDetails; //任务内容
    /**
     * picList is not initialized here, so a task without images may leave it null rather than
     * empty.
     */
    private List<PicListBean> picList; //任务图片

    public String getTaskRule() {
        return taskRule;
    }

    public void setTaskRule(String taskRule) {
        this.taskRule = taskRule;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }
}
