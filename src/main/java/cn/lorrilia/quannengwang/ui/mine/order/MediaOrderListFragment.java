/*
 * Shows the current member's media orders as a paged card list. BaseRecyclerListNewFragment runs
 * the loading: initParams sets the request name "queryPromotionOrder" and the member code, getData
 * and getPage unwrap each ResultPageListBean, and initHolder fills one card per OrderPurchaseBean.
 * The fragment also subscribes to the default EventBus, so a posted "flush" string reloads the
 * list on the main thread. Registration begins in initParams and is removed in onDestroy.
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
import cn.lorrilia.quannengwang.model.OrderPurchaseBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 媒体订单列表
 */
public class MediaOrderListFragment extends BaseRecyclerListNewFragment<OrderPurchaseBean, ResultPageListBean<OrderPurchaseBean>> {

    public static MediaOrderListFragment newInstance() {
        // The argument bundle is empty, so getBundle has nothing to read.
        Bundle args = new Bundle();

        MediaOrderListFragment fragment = new MediaOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_media_order_item;
    }

    @Override
    protected void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected void test() {

    }

    @Override
    protected List<OrderPurchaseBean> getData(ResultPageListBean<OrderPurchaseBean> data) {
        // Only the item list of the response is handed to the adapter; the paging fields are read
        // separately in getPage.
        return data.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<OrderPurchaseBean> data) {
        // Returns the total number of pages from the response, not the current page number.
        return data.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryPromotionOrder";
        // Reads the member code once during setup, so a stored user must already exist when
        // initParams runs.
        mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        mClass = OrderPurchaseBean.class;
        // Registering here ties the subscription to the base class calling initParams; the
        // isRegistered check in onDestroy keeps the unregister call matched to this register.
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
    protected void initHolder(BaseViewHolder holder, OrderPurchaseBean item) {
        ImageLoader.load(getActivity(), item.getPromotionLogo(), holder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        holder.setText(R.id.tv_order_price, "总价：" + item.getPrice());
        holder.setText(R.id.tv_order_num, "数量：" + item.getNum());
        // createDt is in milliseconds and is formatted by millsToTimeDay before it is shown.
        holder.setText(R.id.tv_order_time, CommonUtils.millsToTimeDay(item.getCreateDt()));
        holder.setText(R.id.tv_name, "名称：" + item.getPromotionName());
        // The order number is shown as it is, without a label.
        holder.setText(R.id.tv_case_num, item.getOrderNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushData(String text) {
        // Any String posted on the default bus reaches this method; only "flush" triggers
        // refreshData, and every other text is ignored.
        switch (text) {
            case "flush":
                refreshData();
                break;
            default:
                break;
        }
    }
}
