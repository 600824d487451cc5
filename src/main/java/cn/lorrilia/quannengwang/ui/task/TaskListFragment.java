/*
 * Shows a paged list of tasks, optionally filtered by media type, and opens a task's detail when a
 * row is tapped. It fills in the hooks of BaseRecyclerListFragment. initParams picks the endpoint,
 * the request parameters and the item class. getData and getPage pull the rows and the total page
 * count from each response. initHolder draws each row from a TaskBean.
 */
package cn.lorrilia.quannengwang.ui.task;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.TaskBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Name TaskListFragment
 * @Description 任务列表
 */
public class TaskListFragment extends BaseRecyclerListFragment<TaskBean, ResultPageListBean<TaskBean>> {

    /**
     * The type is stored under the key "Type", which initParams reads back, so create the fragment
     * through this method.
     */
    public static TaskListFragment newInstance(String taskType) {
        Bundle bundle = new Bundle();
        bundle.putString("Type", taskType);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void getBundle(Bundle args) {

    }

    @Override
    protected void test() {

    }


    @Override
    protected List<TaskBean> getData(ResultPageListBean<TaskBean> data) {
        return data.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<TaskBean> data) {
        // Reports totalPage from the response rather than the current page number.
        return data.getTotalPage();
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_task_item;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getArguments();

        // Expects the arguments from newInstance; a missing bundle or "Type" entry would throw
        // here. For example, newInstance("weibo") adds mediaType=weibo, while newInstance("all")
        // adds no filter.
        mInterfaceName = "queryTaskPageNoMemberCode";
        if (!bundle.getString("Type").equals("all")) {
            //不是查询所有的任务
            mParams.put("mediaType", bundle.getString("Type"));
        }

        // Only a logged-in user adds memberCode; a guest still gets the list, just without an
        // account parameter.
        if (DataBaseManager.getUserInfo() != null) {
            //已登录时带上账号
            mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        }

        // Tells the base class which bean type to parse each list item as.
        mClass = TaskBean.class;

    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        // Opens the detail screen with the tapped row's task code and media type. It also passes
        // an empty string, false, and a fixed text saying the submit button is hidden.
        return (adapter, view, position) ->
                TaskItemDetailActivity.start(getContext(), mAdapter.getItem(position).getTaskCode(), mAdapter.getItem(position).getMediaType(), "", false, "不显示提交按钮");

    }


    @Override
    protected void initHolder(BaseViewHolder helper, TaskBean item) {
        ImageLoader.load(getContext(), item.getPicUrl(), helper.getView(R.id.imageView));

        // Only "weixin", "weibo" and "douyin" get their own category labels; any other value falls
        // to the custom-category label.
        switch (item.getMediaType()) {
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
                helper.setText(R.id.tv_type, "定制类");//定制类
                break;
        }


        helper.setText(R.id.tv_title, String.format("主题：%s", item.getTaskName()));
        helper.setText(R.id.tv_end_time, String.format("截止时间：%s", CommonUtils.millsToTimeDay(item.getEndTime())));

        // Numbers go through String.valueOf, so a count of 120 shows as the label followed by
        // "120".
        helper.setText(R.id.tv_visit_num, getSpannable(getContext(), "浏览量：", String.valueOf(item.getVisit())));
        helper.setText(R.id.tv_price, getSpannable(getContext(), "金额：", String.valueOf(item.getPrice())));

        helper.setText(R.id.tv_take_num, getSpannable(getContext(), "接单量：", String.valueOf(item.getCollect())));
        helper.setText(R.id.tv_view_num, getSpannable(getContext(), "曝光量：", String.valueOf(item.getViewer())));

        helper.setText(R.id.tv_task_info, getSpannable(getContext(), "活动简介：", item.getTaskInfo()));


    }

    /**
     * Builds a label-and-value text. The label is in the secondary black color and the value in
     * the primary color, both 12 sp because the second argument of setFontSize marks the size as
     * sp.
     */
    private CharSequence getSpannable(Context context, String start, String content) {
        return new SpanUtils()
                .append(start)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.text_black_second))
                .append(content)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .create();
    }
}
