/*
 * Shows a paged list of the member's wallet bills in a recycler view, built on
 * BaseRecyclerListFragment. initParams sets the remote interface name, the member code read from
 * SharedPreferences and the bean class. The base class then uses getData and getPage to take each
 * response's items and total page count. initHolder fills one row per bill with its time, price
 * and type label.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.WalletBillBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletListFragment extends BaseRecyclerListFragment<WalletBillBean, ResultPageListBean<WalletBillBean>> {

    private String type;

    public static WalletListFragment newInstance() {

        Bundle args = new Bundle();

        WalletListFragment fragment = new WalletListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryMemberPayInfoPage";
        // If no user_code has been stored, SPUtils returns an empty string, so the request then
        // carries an empty member code.
        mParams.put("memberCode", SPUtils.getInstance().getString("user_code"));
        mClass = WalletBillBean.class;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(15));
    }

    @Override
    protected List<WalletBillBean> getData(ResultPageListBean<WalletBillBean> data) {
        return data.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<WalletBillBean> data) {
        // Reports the response's total page count rather than its current page number.
        return data.getTotalPage();
    }

    @Override
    protected void initHolder(BaseViewHolder helper, WalletBillBean item) {
        helper.setText(R.id.tv_time, CommonUtils.millsToTimeDay(item.getTime()));
        // The price is rendered with String.valueOf, so no currency sign or fixed number of
        // decimals is added.
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));

        // Maps the pay type code to the label shown in tv_type. Matching is exact and
        // case-sensitive; an unknown code shows no label.
        switch (item.getPayType()) {
            case "member":  //会员
                type = "开通会员";
                break;
            case "recharge":    //充值
                type = "充值";
                break;
            case "task":    //任务
                type = "创建任务";
                break;
            case "order":   //订单
                type = "完成任务";
                break;
            case "profit":  //分润
                type = "分润";
                break;
            case "cash": //会员提现
                type = "提现";
                break;
            case "recommend": //推荐人红包
                type = "推荐人红包";
                break;
            case "back": //退款
                type = "退款";
                break;
            case "cashBack": //提现失败退款
                type = "提现失败退款";
                break;
            case "taskBack": //任务审核失败退款
                type = "任务审核失败退款";
                break;
            default:
                type = "";
                break;
        }
        // type is only scratch space, and every branch above reassigns it before this line, so a
        // label never carries over from the previous row.
        helper.setText(R.id.tv_type, type);
    }

    /**
     * No arguments are read here, and newInstance passes an empty Bundle.
     */
    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initItemLayout() {
        // This row layout must contain tv_time, tv_price and tv_type, because initHolder sets all
        // three.
        return R.layout.adapter_wallet_bill_item;
    }

    @Override
    protected void test() {

    }
}
