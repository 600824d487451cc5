/*
 * Wraps one page of results of any element type together with the total page count, against which
 * a current page number can be checked to see whether more pages remain.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

/**
 * 分页返回
 */
public class ResponsePageBean<T> {
    private List<T> data; //数据
    private int totalPage; //总页数

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
