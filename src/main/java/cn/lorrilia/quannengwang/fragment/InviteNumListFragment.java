/*
 * Lists the members tied to the stored user code. initParams names the queryMemberPage request
 * with memberCode taken from SPUtils user_code. getData and getPage read rows and total pages from
 * each ResultPageListBean, and initHolder shows each UserBean's avatar, nickname, level and card
 * time.
 */
package cn.lorrilia.quannengwang.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc: 邀请人数列表
 */
public class InviteNumListFragment extends BaseRecyclerListFragment<UserBean, ResultPageListBean<UserBean>> {

    /**
     * Arguments are empty, and getBundle reads nothing.
     */
    public static InviteNumListFragment newInstance() {
        Bundle args = new Bundle();
        InviteNumListFragment fragment = new InviteNumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<UserBean> getData(ResultPageListBean<UserBean> listPage) {
        return listPage.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<UserBean> listPage) {
        return listPage.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryMemberPage";
        // The stored user_code is sent as memberCode with each page request.
        mParams.put("memberCode", SPUtils.getInstance().getString("user_code"));
        mClass = UserBean.class;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, UserBean item) {
        // The logo and a default avatar resource are both passed to ImageLoader for the row's
        // image view.
        ImageLoader.load(getContext(), item.getLogo(), holder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_type, item.getLevel());
        // getCardTime goes through millsToTimeDay, the same day formatter the profit list uses for
        // creation time.
        holder.setText(R.id.tv_time, CommonUtils.millsToTimeDay(item.getCardTime()));
    }

    @Override
    protected void getBundle(Bundle savedInstanceState) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_invite_num_item;
    }

    @Override
    protected void test() {
    }
}
