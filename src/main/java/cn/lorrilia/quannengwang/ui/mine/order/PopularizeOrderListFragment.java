/*
 * Shows the current member's tasks as a paged card list with an audit status.
 * BaseRecyclerListNewFragment does the loading from the request set in initParams ("queryTaskPage"
 * plus the member code); getData and getPage unwrap the list and total page count from each
 * ResultPageListBean; initHolder turns each OrderReleaseBean into an image and labelled texts. The
 * fragment subscribes to the default EventBus in initParams and unsubscribes in onDestroy, so a
 * posted "flush" string reloads the list on the main thread.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.fragment.BaseRecyclerListNewFragment;
import cn.lorrilia.quannengwang.model.OrderReleaseBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推广订单列表
 */
public class PopularizeOrderListFragment extends BaseRecyclerListNewFragment<OrderReleaseBean, ResultPageListBean<OrderReleaseBean>> {

    public static PopularizeOrderListFragment newInstance() {
        // The argument bundle is empty, so getBundle has nothing to read.
        Bundle args = new Bundle();
        PopularizeOrderListFragment fragment = new PopularizeOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_popular_order_item;
    }

    @Override
    protected void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected void test() {

    }

    @Override
    protected List<OrderReleaseBean> getData(ResultPageListBean<OrderReleaseBean> data) {
        return data.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<OrderReleaseBean> data) {
        // Returns the total page count from the response, not the index of the page just loaded.
        return data.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryTaskPage";
        // The member code is read during setup, so a stored user must exist by the time initParams
        // runs.
        mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        mClass = OrderReleaseBean.class;
        // The isRegistered check in onDestroy keeps the unregister call matched to this register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initHolder(BaseViewHolder holder, OrderReleaseBean item) {

        // The task picture goes into imageView, with the default avatar resource also passed to
        // ImageLoader.
        ImageLoader.load(getActivity(), item.getPicUrl(), holder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        // createDt holds milliseconds, formatted by millsToTimeDay after the order-time label.
        holder.setText(R.id.tv_order_time, "下单时间：" + CommonUtils.millsToTimeDay(item.getCreateDt()));
        holder.setText(R.id.tv_name, "主题：" + item.getTaskName());
        // priceTop is shown as the promotion amount.
        holder.setText(R.id.tv_case_num, "推广金额：" + item.getPriceTop());
        holder.setText(R.id.tv_take_time, "平台：" + item.getMediaType());
        // Status codes 0 to 4 map to under review, approved, failed, finished and taken down; for
        // example, 2 shows "审核状态：审核失败". Any other value leaves tv_order_desc as it was.
        if (item.getTaskStatus() == 0) {
            holder.setText(R.id.tv_order_desc, "审核状态：审核中");
        } else if (item.getTaskStatus() == 1) {
            holder.setText(R.id.tv_order_desc, "审核状态：审核通过");
        } else if (item.getTaskStatus() == 2) {
            holder.setText(R.id.tv_order_desc, "审核状态：审核失败");
        } else if (item.getTaskStatus() == 3) {
            holder.setText(R.id.tv_order_desc, "审核状态：已完结");
        } else if (item.getTaskStatus() == 4) {
            holder.setText(R.id.tv_order_desc, "审核状态：已下架");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushData(String text) {
        // Every String posted on the default bus arrives here; only "flush" calls refreshData.
        switch (text) {
            case "flush":
                refreshData();
                break;
            default:
                break;
        }
    }
}
