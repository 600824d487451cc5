/*
 * Describes one grid menu cell: a type key, the label, a drawable resource for its icon and an
 * unread count.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 菜单（宫格）实体
 */
public class MenuBean {
    private String type; //类型
    private String name; //名称
    private int iconRes; //图标
    private int msgNum; //未读数

    /**
     * The constructor leaves msgNum at 0; the unread count is set separately through setMsgNum
     * once it is known.
     */
    public MenuBean(String type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
