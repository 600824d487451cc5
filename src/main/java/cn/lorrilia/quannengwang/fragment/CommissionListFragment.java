/*
 * Lists the member's profit records using the base list fragment. initParams names the
 * queryPaymentProfit request and sends the member code stored under user_code in SPUtils. getData
 * and getPage take the rows and total page count from each ResultPageListBean, and initHolder
 * turns each CommissionBean into a title, a date and an amount.
 */
package cn.lorrilia.quannengwang.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.CommissionBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc: 收益记录列表
 */
public class CommissionListFragment extends BaseRecyclerListFragment<CommissionBean, ResultPageListBean<CommissionBean>> {

    /**
     * Arguments are empty, and getBundle reads nothing.
     */
    public static CommissionListFragment newInstance() {
        Bundle args = new Bundle();
        CommissionListFragment fragment = new CommissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * title is a field, not a local. A profitType missing from the switch sets it empty.
     */
    private String title;

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<CommissionBean> getData(ResultPageListBean<CommissionBean> listPage) {
        return listPage.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<CommissionBean> listPage) {
        return listPage.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryPaymentProfit";
        // The stored user_code is sent as memberCode with every page request.
        mParams.put("memberCode", SPUtils.getInstance().getString("user_code"));
        mClass = CommissionBean.class;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, CommissionBean item) {
        // Switching on a null profitType throws NullPointerException. An unknown type leaves the
        // middle of the title empty, giving 来自, the profit name, then 奖金.
        switch (item.getProfitType()) {
            case "member":
                title = "开通会员分润";
                break;
            case "order":
                title = "邀请人完成任务分润";
                break;
            case "task":
                title = "邀请人任务完结";
                break;
            case "redBag":
                title = "红包奖励";
                break;
            case "orderSuccess":
                title = "完成任务奖金";
                break;
            default:
                title = "";
                break;
        }
        // For profitType redBag, the title reads 来自, the profit name, 红包奖励, then 奖金.
        holder.setText(R.id.tv_title, "来自" + item.getProfitName() + title + "奖金");
        holder.setText(R.id.tv_time, CommonUtils.millsToTimeDay(item.getCreateDt()));
        // %s prints the price in its string form, so a price of 12.5 shows as +12.5元.
        holder.setText(R.id.tv_money, String.format("+%s元", item.getPrice()));
    }

    @Override
    protected void getBundle(Bundle savedInstanceState) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_commission_item;
    }

    @Override
    protected void test() {
    }
}
