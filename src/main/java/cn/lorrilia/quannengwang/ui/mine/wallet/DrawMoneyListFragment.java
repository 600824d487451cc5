/*
 * Shows a paged list of the member's withdrawal records. The base list fragment runs the query
 * using the interface name, parameters and bean class set in initParams. It then takes each page's
 * rows from getData and the total page count from getPage. initHolder fills each row with the
 * creation day, the cash amount and a review-status label.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.WithdrawBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DrawMoneyListFragment extends BaseRecyclerListFragment<WithdrawBean, ResultPageListBean<WithdrawBean>> {
    /**
     * Holds the label chosen in initHolder for the row being bound until it is written to tv_type.
     */
    private String type;

    public static DrawMoneyListFragment newInstance(){
        Bundle args = new Bundle();
        DrawMoneyListFragment fragment = new DrawMoneyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected void initParams() {
        // The query is limited to the current member, whose code is read from SharedPreferences
        // under the key "user_code".
        mInterfaceName = "queryMemberCashPage";
        mParams.put("memberCode", SPUtils.getInstance().getString("user_code"));
        mClass = WithdrawBean.class;
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_wallet_bill_item;
    }

    @Override
    protected void initRecyclerView(RecyclerView mRecyclerView) {
        // Adds the shared item-spacing decoration with a value of 15.
        mRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(15));
    }

    @Override
    protected List<WithdrawBean> getData(ResultPageListBean<WithdrawBean> withdrawBeanResultPageListBean) {
        return withdrawBeanResultPageListBean.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<WithdrawBean> withdrawBeanResultPageListBean) {
        // Returns the server's total page count, not the index of the page just loaded.
        return withdrawBeanResultPageListBean.getTotalPage();
    }

    @Override
    protected void initHolder(BaseViewHolder helper, WithdrawBean item) {
        // createDt is turned into a day-level date string by CommonUtils.millsToTimeDay before
        // display.
        helper.setText(R.id.tv_time, CommonUtils.millsToTimeDay(item.getCreateDt()));
        helper.setText(R.id.tv_price,String.valueOf(item.getCashAmt()));
        //0-审核中  1-审核通过 2-审核不通过
        switch (item.getCashStatus()){
            case "0":
                type = "审核中";
                break;
            case "1":
                type = "审核通过";
                break;
            case "2":
                type = "未通过";
                break;
        }
        helper.setText(R.id.tv_type,type);
    }


    @Override
    protected void test() {

    }
}
