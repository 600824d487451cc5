/*
 * Holds one page of a server list response: a typed item list, a total page count, and a set of
 * string fields that each carry one named list payload as raw text. Every field has a plain getter
 * and setter pair with no checks or conversion, so a value is read back exactly as it was last
 * written. No method depends on another or on any call order.
 */
package cn.lorrilia.baselibrary.model.net;

import java.util.List;

public class ResultPageListBean<T> {
    /**
     * Kept as a String rather than parsed into an object, so any structure inside it is left for
     * the caller to decode.
     */
    private String data;
    /**
     * The only typed payload; its element type comes from the class parameter T.
     */
    private List<T> list;
    /**
     * Stays 0 until a value is set, so a zero here cannot be told apart from a page count that was
     * never filled in.
     */
    private int totalPage;
    /**
     * Like the other named list fields, this is raw text and is never turned into a List here.
     */
    private String collectList;
    private String msgList;
    private String fansAddFansList;
    public String getOrderList() {
        return orderList;
    }

    public void setOrderList(String orderList) {
        this.orderList = orderList;
    }

    private String orderList;


    public String getMemberCoffeeList() {
        return memberCoffeeList;
    }

    public void setMemberCoffeeList(String memberCoffeeList) {
        this.memberCoffeeList = memberCoffeeList;
    }

    private String memberCoffeeList;


    public String getCashList() {
        return cashList;
    }

    public void setCashList(String cashList) {
        this.cashList = cashList;
    }

    private String cashList;

    public String getFansAddFansList() {
        return fansAddFansList;
    }

    public void setFansAddFansList(String fansAddFansList) {
        this.fansAddFansList = fansAddFansList;
    }

    private String promotionPageList;

    public String getPromotionPageList() {
        return promotionPageList;
    }

    public void setPromotionPageList(String promotionPageList) {
        this.promotionPageList = promotionPageList;
    }

    public String getTaskList() {
        return taskList;
    }

    public void setTaskList(String taskList) {
        this.taskList = taskList;
    }

    private String taskList;
    /**
     * The accessor names keep eList's lowercase first letter, giving geteList and seteList rather
     * than getEList and setEList.
     */
    public String geteList() {
        return eList;
    }

    public void seteList(String eList) {
        this.eList = eList;
    }

    private String eList;

    public String getMemberList() {
        return memberList;
    }

    public void setMemberList(String memberList) {
        this.memberList = memberList;
    }

    private String memberList;

    public String getPaymentProfitList() {
        return paymentProfitList;
    }

    public void setPaymentProfitList(String paymentProfitList) {
        this.paymentProfitList = paymentProfitList;
    }

    private String paymentProfitList;

    public String getMsgList() {
        return msgList;
    }

    public void setMsgList(String msgList) {
        this.msgList = msgList;
    }

    public String getData() {
        return data;
    }

    public String getPayInfoList() {
        return payInfoList;
    }

    public void setPayInfoList(String payInfoList) {
        this.payInfoList = payInfoList;
    }

    private String payInfoList;

    public void setData(String data) {
        this.data = data;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // Stores the reference it is given without copying, so later changes to the caller's list
        // show through getList.
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    public String getCollectList() {
        return collectList;
    }

    public void setCollectList(String collectList) {
        this.collectList = collectList;
    }
}
