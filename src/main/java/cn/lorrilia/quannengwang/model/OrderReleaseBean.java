/*
 * Carries one released task for display: name, picture URL, top price as text, media type, code,
 * creation time, visit and viewer counts, and a numeric status. Every field is set and read
 * through plain accessors, with no checks or conversions.
 */
package cn.lorrilia.quannengwang.model;

public class OrderReleaseBean {
    private String taskName;
    private String picUrl;
    /**
     * Kept as a String here, whereas TaskBean holds priceTop as a double. Copying between the two
     * needs an explicit parse or format.
     */
    private String priceTop;
    private String mediaType;
    private String taskCode;
    /**
     * Boxed Long, so it stays null until set. Unboxing the getter's result into a long before it
     * is set throws NullPointerException.
     */
    private Long createDt; //时间
    private int visit; //访问量
    private int viewer;

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Declared after its accessors, but still an instance field that defaults to 0 until set.
     */
    private int taskStatus;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPriceTop() {
        return priceTop;
    }

    public void setPriceTop(String priceTop) {
        this.priceTop = priceTop;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public Long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Long createDt) {
        this.createDt = createDt;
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
}
