package cn.lorrilia.quannengwang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.TaskBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * The task list on the home tab (a ListView inside the page's scroll view). Each row shows a task
 * the same way as the task centre list. The list is kept by reference: call notifyDataSetChanged
 * after setItems or after changing it.
 */
public class HomeTaskAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<TaskBean> items;

    public HomeTaskAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setItems(List<TaskBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TaskBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_task_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskBean item = items.get(position);

        ImageLoader.load(mActivity, item.getPicUrl(), holder.imageView);
        // A task without a media type is shown as custom, like any unlisted type.
        String mediaType = item.getMediaType() == null ? "" : item.getMediaType();
        switch (mediaType) {
            case "weixin":
                holder.tvType.setText("微信类");
                break;
            case "weibo":
                holder.tvType.setText("微博类");
                break;
            case "douyin":
                holder.tvType.setText("抖音类");
                break;
            default:
                holder.tvType.setText("定制类");
                break;
        }
        holder.tvTitle.setText(String.format("主题：%s", item.getTaskName()));
        holder.tvEndTime.setText(String.format("截止时间：%s", CommonUtils.millsToTimeDay(item.getEndTime())));
        holder.tvVisitNum.setText(getSpannable(mActivity, "浏览量：", String.valueOf(item.getVisit())));
        holder.tvPrice.setText(getSpannable(mActivity, "金额：", String.valueOf(item.getPrice())));
        holder.tvTakeNum.setText(getSpannable(mActivity, "接单量：", String.valueOf(item.getCollect())));
        holder.tvViewNum.setText(getSpannable(mActivity, "曝光量：", String.valueOf(item.getViewer())));
        holder.tvTaskInfo.setText(getSpannable(mActivity, "活动简介：", item.getTaskInfo()));
        return convertView;
    }

    /**
     * The label in the secondary text colour and the value in the primary colour, both 12sp.
     */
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

    private static class ViewHolder {
        ImageView imageView;
        TextView tvType;
        TextView tvTitle;
        TextView tvEndTime;
        TextView tvVisitNum;
        TextView tvPrice;
        TextView tvTakeNum;
        TextView tvViewNum;
        TextView tvTaskInfo;

        ViewHolder(View itemView) {
            imageView = itemView.findViewById(R.id.imageView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvVisitNum = itemView.findViewById(R.id.tv_visit_num);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTakeNum = itemView.findViewById(R.id.tv_take_num);
            tvViewNum = itemView.findViewById(R.id.tv_view_num);
            tvTaskInfo = itemView.findViewById(R.id.tv_task_info);
        }
    }
}
