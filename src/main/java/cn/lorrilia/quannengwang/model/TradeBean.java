/*
 * Holds one industry as a code and a name.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 行业实体
 */
public class TradeBean {
    private String industryCode; //行业编码
    private String industryName; //行业名称

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        // Only the name is returned, so two industries with the same name look alike in a list and
        // must be told apart by getIndustryCode.
        return industryName;
    }
}
