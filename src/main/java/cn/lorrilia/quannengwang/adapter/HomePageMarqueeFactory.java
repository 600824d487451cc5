package cn.lorrilia.quannengwang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.RadioBean;

import com.gongwen.marqueen.MarqueeFactory;

/**
 * The home page broadcast ticker: one row per RadioBean with the member's avatar and a line that
 * says what happened, by radioType (cash: a withdrawal, task: a published promotion, member: a
 * newly joined user).
 */
public class HomePageMarqueeFactory extends MarqueeFactory<LinearLayout, RadioBean> {

    private LayoutInflater inflater;

    public HomePageMarqueeFactory(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(RadioBean data) {
        LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.home_marquee_item, null);
        ImageView ivAvatar = itemView.findViewById(R.id.iv_avatar);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        ImageLoader.load(mContext, data.getUrl(), ivAvatar, R.mipmap.ic_default_avatar);
        tvContent.setText(getContent(data));
        return itemView;
    }

    private String getContent(RadioBean data) {
        String nickName = data.getNickName() == null ? "" : data.getNickName();
        String type = data.getRadioType() == null ? "" : data.getRadioType();
        switch (type) {
            case "cash":
                return String.format("%s 成功提现%s元", nickName, data.getNum());
            case "task":
                return String.format("%s 发布了一条推广，金额%s元", nickName, data.getNum());
            case "member":
                return String.format("%s 成为第%s位入驻用户", nickName, data.getNum());
            default:
                return nickName;
        }
    }
}
