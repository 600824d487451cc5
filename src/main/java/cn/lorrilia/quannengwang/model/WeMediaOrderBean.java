/*
 * Holds one task that a self-media user has taken: the order number and title, a logo, the media
 * type, the order's status, the task code and the nested task itself, plus the time it was taken.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 自媒体（接任务）订单
 */
public class WeMediaOrderBean {
    private String orderNumber; //订单号
    private String orderTitle; //名称
    private String logo; //logo
    private String medirType; //媒体类型
    /**
     * The status is a text code from "0" to "7", so a status check compares strings, and a value
     * outside that range has no documented meaning.
     */
    private String orderStatus; //状态 0进行中 1审核中 2已完成 3未通过 4已超时 5已中奖 6已拒绝 7已删除
    private String taskCode; //任务编码
    /**
     * task is a nested TaskBean that may be null when not set, while taskCode can still identify
     * the task.
     */
    private TaskBean task; //任务
    private long createDt; //领取时间

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMedirType() {
        return medirType;
    }

    public void setMedirType(String medirType) {
        this.medirType = medirType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
