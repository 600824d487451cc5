/*
 * Shows a paged list of member entries by configuring the shared recycler list base fragment.
 * initParams names the "queryRadio" request with radioType "member" and NoticeBean as the row
 * class. getData and getPage pull the rows and the page count out of each reply, and initHolder
 * fills one row of the adapter_enter_item layout. The test and getBundle overrides do nothing.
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

public class EnterListFragment extends BaseRecyclerListNewFragment<NoticeBean, ResultPageListBean<NoticeBean>> {


    /**
     * The arguments bundle stays empty, and getBundle ignores whatever it receives.
     */
    public static EnterListFragment newInstance() {
        Bundle args = new Bundle();
        EnterListFragment fragment = new EnterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<NoticeBean> getData(ResultPageListBean<NoticeBean> resultPageListBean) {
        return resultPageListBean.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<NoticeBean> resultPageListBean) {
        // Reports the reply's total page count, not the index of the current page.
        return resultPageListBean.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryRadio";
        mParams.put("radioType", "member");
        mClass = NoticeBean.class;
    }

    @Override
    protected void initHolder(BaseViewHolder helper, NoticeBean item) {
        ImageLoader.load(getContext(), item.getUrl(), helper.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        helper.setText(R.id.tv_name, item.getNickName());
        // %s formats the number as text, so a num of 12 gives "第12位用户".
        helper.setText(R.id.tv_user_num, String.format("第%s位用户", item.getNum()));
    }

    @Override
    protected void test() {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_enter_item;
    }

}
