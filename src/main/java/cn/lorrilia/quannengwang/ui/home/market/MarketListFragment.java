/*
 * Shows a paged list of tasks. initParams sets the remote interface and query, and the base list
 * class turns each response page into rows through getData and getPage. initHolder fills each row
 * in the adapter_task_item layout, with labeled values built by getSpannable, and a tap opens that
 * task's detail screen.
 */
package cn.lorrilia.quannengwang.ui.home.market;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.TaskBean;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarketListFragment extends BaseRecyclerListFragment<TaskBean, ResultPageListBean<TaskBean>> {

    /**
     * The argument bundle is empty, so getBundle has nothing to read.
     */
    public static MarketListFragment newInstance() {
        Bundle bundle = new Bundle();
        MarketListFragment fragment = new MarketListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void test() {

    }

    /**
     * Hands the base class the rows of one response page.
     */
    @Override
    protected List<TaskBean> getData(ResultPageListBean<TaskBean> taskBeanResultPageListBean) {
        return taskBeanResultPageListBean.getList();
    }

    /**
     * Returns the total page count from the response, not the index of the page just loaded.
     */
    @Override
    protected int getPage(ResultPageListBean<TaskBean> taskBeanResultPageListBean) {
        return taskBeanResultPageListBean.getTotalPage();
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    /**
     * The query is always for the "weixin" media type and the current user's member code, read
     * from stored user info when the parameters are set; mClass names the row type of the
     * response.
     */
    @Override
    protected void initParams() {
        mInterfaceName = "queryTaskPageNoMemberCode";
        mParams.put("mediaType", "weixin");
        mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        mClass = TaskBean.class;
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_task_item;
    }

    /**
     * Reads the tapped row from mAdapter by position. Task code and media type come from that row,
     * while the empty string, false and the last label are the same for every tap.
     */
    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return (adapter, view, position) -> TaskItemDetailActivity.start(getContext(), mAdapter.getItem(position).getTaskCode(), mAdapter.getItem(position).getMediaType(), "", false, "不显示");
    }

    /**
     * The three known media types get their own type label and any other value gets the custom
     * label; a null media type would throw in the string switch. Numeric fields pass through
     * String.valueOf, while the task info text is used as is.
     */
    @Override
    protected void initHolder(BaseViewHolder holder, TaskBean item) {
        ImageLoader.load(getContext(), item.getPicUrl(), holder.getView(R.id.imageView));
        switch (item.getMediaType()) {
            case "weixin":
                holder.setText(R.id.tv_type, "微信类");
                break;
            case "weibo":
                holder.setText(R.id.tv_type, "微博类");
                break;
            case "douyin":
                holder.setText(R.id.tv_type, "抖音类");
                break;
            default:
                holder.setText(R.id.tv_type, "定制类");
                break;
        }
        holder.setText(R.id.tv_title, String.format("主题：%s", item.getTaskName()));
        holder.setText(R.id.tv_end_time, String.format("截止时间：%s", CommonUtils.millsToTimeDay(item.getEndTime())));
        holder.setText(R.id.tv_visit_num, getSpannable(getContext(), "浏览量：", String.valueOf(item.getVisit())));
        holder.setText(R.id.tv_price, getSpannable(getContext(), "金额：", String.valueOf(item.getPrice())));
        holder.setText(R.id.tv_take_num, getSpannable(getContext(), "接单量：", String.valueOf(item.getCollect())));
        holder.setText(R.id.tv_view_num, getSpannable(getContext(), "曝光量：", String.valueOf(item.getViewer())));
        holder.setText(R.id.tv_task_info, getSpannable(getContext(), "活动简介：", item.getTaskInfo()));
    }

    /**
     * Joins a label and its value, both at 12sp, with the label in the secondary text color and
     * the value in the primary color.
     */
    private CharSequence getSpannable(Context context, String start, String end) {
        return new SpanUtils()
                .append(start).setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.text_black_second))
                .append(end).setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .create();
    }
}
