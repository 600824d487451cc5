package cn.lorrilia.quannengwang.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.TaskBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 通用市场适配器: rows of market tasks, laid out like the task lists (type, theme, end time,
 * views, amount, orders taken, exposure and the task summary).
 */
public class MarketAdapter extends CommonBaseAdapter<TaskBean> {

    public MarketAdapter(List<TaskBean> data) {
        super(R.layout.adapter_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        Context context = helper.itemView.getContext();
        ImageLoader.load(context, item.getPicUrl(), helper.getView(R.id.imageView));
        String mediaType = item.getMediaType() == null ? "" : item.getMediaType();
        switch (mediaType) {
            case "weixin":
                helper.setText(R.id.tv_type, "微信类");
                break;
            case "weibo":
                helper.setText(R.id.tv_type, "微博类");
                break;
            case "douyin":
                helper.setText(R.id.tv_type, "抖音类");
                break;
            default:
                helper.setText(R.id.tv_type, "定制类");
                break;
        }
        helper.setText(R.id.tv_title, String.format("主题：%s", item.getTaskName()));
        helper.setText(R.id.tv_end_time, String.format("截止时间：%s", CommonUtils.millsToTimeDay(item.getEndTime())));
        helper.setText(R.id.tv_visit_num, getSpannable(context, "浏览量：", String.valueOf(item.getVisit())));
        helper.setText(R.id.tv_price, getSpannable(context, "金额：", String.valueOf(item.getPrice())));
        helper.setText(R.id.tv_take_num, getSpannable(context, "接单量：", String.valueOf(item.getCollect())));
        helper.setText(R.id.tv_view_num, getSpannable(context, "曝光量：", String.valueOf(item.getViewer())));
        helper.setText(R.id.tv_task_info, getSpannable(context, "活动简介：", item.getTaskInfo()));
    }

    private CharSequence getSpannable(Context context, String start, String content) {
        return new SpanUtils()
                .append(start)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.text_black_second))
                .append(content == null ? "" : content)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .create();
    }
}
