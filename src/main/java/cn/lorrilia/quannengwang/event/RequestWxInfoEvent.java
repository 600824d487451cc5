/*
 * Carries a WeChat user's unionid, nickname, sex and avatar address, and turns them into a Parcel
 * and back so they can travel inside an Intent. writeToParcel writes the four strings in a fixed
 * order and the Parcel constructor reads them back in that same order, so the two must change
 * together or values land in the wrong fields without any error.
 */
package cn.lorrilia.quannengwang.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信授权后获取到的用户信息（用于绑定手机号注册）
 * Parcelable: LoginActivity hands it to BindPhoneNumActivity as the intent extra "Data".
 */
public class RequestWxInfoEvent implements Parcelable {
    private String unionid; //用户统一标识
    private String nickname; //昵称
    private String sex; //性别 1男 2女
    private String headimgurl; //头像

    /**
     * Leaves every field null for the setters to fill.
     */
    public RequestWxInfoEvent() {
    }

    public RequestWxInfoEvent(String unionid, String nickname, String sex, String headimgurl) {
        this.unionid = unionid;
        this.nickname = nickname;
        this.sex = sex;
        this.headimgurl = headimgurl;
    }

    /**
     * A null field survives the round trip, because writeString and readString both carry null.
     */
    protected RequestWxInfoEvent(Parcel in) {
        unionid = in.readString();
        nickname = in.readString();
        sex = in.readString();
        headimgurl = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<RequestWxInfoEvent> CREATOR = new Creator<RequestWxInfoEvent>() {
        @Override
        public RequestWxInfoEvent createFromParcel(Parcel in) {
            return new RequestWxInfoEvent(in);
        }

        @Override
        public RequestWxInfoEvent[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new RequestWxInfoEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(sex);
        dest.writeString(headimgurl);
    }

    @Override
    public int describeContents() {
        // Zero because the Parcel holds only strings and no file descriptors.
        return 0;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
