/*
 * Collects what the home screen shows: four counters for users, visits, promotions and follows, a
 * list of broadcast entries and a list of carousel images.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

/**
 * 首页信息（queryIndexActivity）
 */
public class IndexMsgBean {
    /**
     * The counters are ints and stay 0 when never set.
     */
    private int fans; //用户数
    private int visit; //访问量
    private int task; //推广数
    private int follow; //关注数
    /**
     * Neither list is initialized here, so each is null until set; check before iterating.
     */
    private List<RadioBean> radioList; //广播
    private List<IndexSwipBean> indexSwip; //轮播图

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public List<RadioBean> getRadioList() {
        return radioList;
    }

    public void setRadioList(List<RadioBean> radioList) {
        this.radioList = radioList;
    }

    public List<IndexSwipBean> getIndexSwip() {
        return indexSwip;
    }

    public void setIndexSwip(List<IndexSwipBean> indexSwip) {
        this.indexSwip = indexSwip;
    }
}
