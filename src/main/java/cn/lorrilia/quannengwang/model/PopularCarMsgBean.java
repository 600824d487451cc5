/*
 * Groups a count with a list of MemberCoffeeBean entries. Each value is set and read separately.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

/**
 * 小黄车信息 父 实体
 */
public class PopularCarMsgBean {

    /**
     * Set independently of the list, so nothing keeps it equal to memberCoffeeList.size().
     */
    private int count;
    /**
     * Null until setMemberCoffeeList is called.
     */
    private List<MemberCoffeeBean> memberCoffeeList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MemberCoffeeBean> getMemberCoffeeList() {
        return memberCoffeeList;
    }

    public void setMemberCoffeeList(List<MemberCoffeeBean> memberCoffeeList) {
        this.memberCoffeeList = memberCoffeeList;
    }

}
