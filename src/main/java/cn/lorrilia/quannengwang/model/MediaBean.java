/*
 * Holds one media account submitted for verification: its platform, its verification state, the
 * account and profile details the user entered, the industry and the area each kept both as a code
 * and as a readable name, the coffeeFans and coffeeCost figures, three screenshot images and a
 * creation time. Every value except id and createDt is a string, including numeric ones such as
 * fans, age and coffeeCost, so any arithmetic or ordering on them needs parsing first.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 媒体认证实体
 */
public class MediaBean {
    private int id; //id
    private String mediaCode; //媒体编码
    private String mediaType; //媒体类型 weixin/douyin/weibo
    /**
     * The status is text, so a check compares it with "-1", "0", "1" or "2" as strings; an int
     * comparison does not apply.
     */
    private String mediaStatus; //认证状态 -1未认证 0认证中 1认证成功 2认证失败
    private String mediaId; //媒体账号
    private String mediaUrl; //媒体地址
    private String nickName; //昵称
    private String sex; //性别 1男 2女
    private String fans; //粉丝数
    private String age; //年龄
    /**
     * industry and industryName are independent fields; setting one does not update the other, so
     * both must be set together when an industry is picked.
     */
    private String industry; //行业编码
    private String industryName; //行业名称
    /**
     * mediaArea and areaName each hold three comma-separated parts in province, city, district
     * order, so the two can be split and paired by index.
     */
    private String mediaArea; //地区编码 省,市,区
    private String areaName; //地区名称 省,市,区
    private String coffeeFans; //大咖粉丝数
    private String coffeeCost; //大咖报价
    /**
     * Each screenshot is a whole PicListBean, so its URL is read through getPicUrl; the field is
     * null when no image has been set.
     */
    private PicListBean person; //个人主页截图
    private PicListBean follow; //好友/关注截图
    private PicListBean coff; //大咖图片
    private long createDt; //时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(String mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getMediaArea() {
        return mediaArea;
    }

    public void setMediaArea(String mediaArea) {
        this.mediaArea = mediaArea;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCoffeeFans() {
        return coffeeFans;
    }

    public void setCoffeeFans(String coffeeFans) {
        this.coffeeFans = coffeeFans;
    }

    public String getCoffeeCost() {
        return coffeeCost;
    }

    public void setCoffeeCost(String coffeeCost) {
        this.coffeeCost = coffeeCost;
    }

    public PicListBean getPerson() {
        return person;
    }

    public void setPerson(PicListBean person) {
        this.person = person;
    }

    public PicListBean getFollow() {
        return follow;
    }

    public void setFollow(PicListBean follow) {
        this.follow = follow;
    }

    public PicListBean getCoff() {
        return coff;
    }

    public void setCoff(PicListBean coff) {
        this.coff = coff;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
