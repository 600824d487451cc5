/*
 * Carries only the platform name of a media type the member has already had verified.
 */
package cn.lorrilia.quannengwang.model;

/**
 * 已认证的媒体类型（queryMemberMediaApp）
 */
public class MediaTypeBean {
    private String mediaType; //媒体类型 weixin/douyin/weibo

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
