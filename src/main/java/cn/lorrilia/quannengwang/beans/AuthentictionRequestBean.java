package cn.lorrilia.quannengwang.beans;

/**
 * 媒体认证提交参数（saveMemberMedia）
 */
public class AuthentictionRequestBean {
    private String id; //认证记录id，新提交时为空
    private String mediaType; //媒体类型
    private String nickName; //昵称
    private String mediaId; //媒体账号
    private String sex; //性别 1男 2女
    private String fans; //粉丝数
    private String industry; //行业编码
    private String age; //年龄
    private String mediaArea; //地区编码 省,市,区
    private String mediaCode; //媒体编码
    private String memberCode; //会员编码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMediaArea() {
        return mediaArea;
    }

    public void setMediaArea(String mediaArea) {
        this.mediaArea = mediaArea;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
