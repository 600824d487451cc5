/*
 * Holds one node of a province, city and district tree: its own code, the code of its parent, a
 * display name and a level, with the children of the next level nested in cityList.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

/**
 * 省市区实体，cityList 为下一级
 */
public class AreaBean {
    private String code; //编码
    private String pcode; //上级编码
    private String name; //名称
    /**
     * The level is kept as a string, so checks compare with the text "1", "2" or "3" rather than
     * with numbers.
     */
    private String level; //级别 1省 2市 3区
    private List<AreaBean> cityList; //下级列表

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
