/*
 * Shows a paged list of NoticeBean records from the "queryRadio" interface with radioType "task".
 * The base list fragment sends the request and handles paging; this subclass only supplies the
 * request settings, the row layout, how to pull the items and page count out of each page
 * response, and how a row is filled. NoticeDetailActivity hosts it as one of its tabs.
 */
package cn.lorrilia.quannengwang.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.fragment.BaseRecyclerListNewFragment;
import cn.lorrilia.quannengwang.model.NoticeBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IssueListFragment extends BaseRecyclerListNewFragment<NoticeBean, ResultPageListBean<NoticeBean>> {

    public static IssueListFragment newInstance() {
        Bundle args = new Bundle();
        IssueListFragment fragment = new IssueListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView view) {
        view.addItemDecoration(new LayoutManagerItemDecoration(10));

    }

    @Override
    protected void test() {

    }

    @Override
    protected List<NoticeBean> getData(ResultPageListBean<NoticeBean> resultPageListBean) {
        return resultPageListBean.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<NoticeBean> resultPageListBean) {
        // Returns the total page count reported by the server, not the number of the page just
        // loaded.
        return resultPageListBean.getTotalPage();
    }


    @Override
    protected void initParams() {
        // The base class builds its request from these three settings; TakeCashListFragment sets
        // the same interface and differs only in radioType.
        mInterfaceName = "queryRadio";

        mParams.put("radioType", "task");

        mClass = NoticeBean.class;
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_issue_item;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, NoticeBean noticeBean) {
        // The default avatar is used as the placeholder image for the record's url.
        ImageLoader.load(getContext(), noticeBean.getUrl(), holder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        holder.setText(R.id.tv_name, noticeBean.getNickName());
        holder.setText(R.id.tv_case_num, "发布一条推广");
        // The amount is inserted as text, so a num of "5" shows "金额：5元"; the line above is the
        // same for every row.
        holder.setText(R.id.tv_take_time, String.format("金额：%s元", noticeBean.getNum()));
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }
}
