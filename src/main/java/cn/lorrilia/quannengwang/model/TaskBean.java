/*
 * Holds one task record: picture, price and top price, code, media type, name, view, visit and
 * collect counts, order number, state, type, info text, upload flag and end time. Each field has a
 * plain getter and setter with no validation. Unset fields keep Java defaults, so strings read
 * null, numbers 0 and the flag false.
 */
package cn.lorrilia.quannengwang.model;

public class TaskBean {

    private String picUrl;
    private double price;
    private String taskCode;
    private String mediaType;
    private String taskName;
    /**
     * A double here, while OrderReleaseBean keeps priceTop as a String.
     */
    private double priceTop;
    private int viewer;
    private int visit;
    private int collect;
    private String orderNumber;
    private String state;
    private String taskType;
    private String taskInfo;
    /**
     * Defaults to false until setIsUpload is called.
     */
    private boolean isUpload;
    /**
     * Plain long with default 0, so an unset end time reads as 0 rather than null.
     */
    private long endTime;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The accessors are named getIsUpload and setIsUpload rather than isUpload, so bean tools that
     * follow getter and setter names expose the property as "isUpload".
     */
    public boolean getIsUpload() {
        return isUpload;
    }

    /**
     * The parameter is named upload, so the field is assigned without this.
     */
    public void setIsUpload(boolean upload) {
        isUpload = upload;
    }


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getViewer() {
        return viewer;
    }

    public void setViewer(int viewer) {
        this.viewer = viewer;
    }

    public double getPriceTop() {
        return priceTop;
    }

    public void setPriceTop(double priceTop) {
        this.priceTop = priceTop;
    }


    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(String taskInfo) {
        this.taskInfo = taskInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
