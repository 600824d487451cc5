/*
 * Holds one message: id, title, body text, read state and creation time.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 消息实体
 */
public class MessageBean {
    /**
     * The id is an int and stays 0 if never set.
     */
    private int id; //id
    private String msgTitle; //标题
    private String msgInfo; //内容
    /**
     * The state is compared as text: a read check tests for "1", and null or any other value does
     * not match it.
     */
    private String msgStatus; //状态 1已读
    private long createDt; //时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
