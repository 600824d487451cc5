/*
 * Wraps a list of TradeBean under the name industryList; the list is null until set.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

public class TradeListBean {
    private List<TradeBean> industryList;

    public List<TradeBean> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<TradeBean> industryList) {
        this.industryList = industryList;
    }
}
