/*
 * Holds one raw, untyped list of ids, read and replaced through a single getter and setter.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

public class DeteleListBean {
    private List idList;

    public List getIdList() {
        return idList;
    }

    public void setIdList(List idList) {
        this.idList = idList;
    }
}
