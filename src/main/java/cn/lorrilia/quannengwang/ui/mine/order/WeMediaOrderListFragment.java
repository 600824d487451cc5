/*
 * Shows the signed-in member's we-media orders as a paged list, and opens an order's task detail
 * when an in-progress row is tapped. initParams names the queryOrderPage request, adds the member
 * code and the bean class, and registers this fragment with EventBus. For each ResultPageListBean
 * response, getData and getPage pull out the rows and the total page count. initHolder fills each
 * row, taking the platform icon from medirType and the label text and color from orderStatus. A
 * "flush" string posted on EventBus reloads the list, and onDestroy drops the registration that
 * initParams made.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.WeMediaOrderBean;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
public class WeMediaOrderListFragment extends BaseRecyclerListFragment<WeMediaOrderBean, ResultPageListBean<WeMediaOrderBean>> {
    /**
     * Status text passed to the detail screen. initHolder overwrites it on every bind with the
     * label of the row just drawn, so onItemClick sets it again right before using it.
     */
    String state = "进行中";

    /**
     * The bundle is empty, and getBundle reads nothing from it.
     */
    public static WeMediaOrderListFragment newInstance() {
        Bundle bundle = new Bundle();
        WeMediaOrderListFragment fragment = new WeMediaOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<WeMediaOrderBean> getData(ResultPageListBean<WeMediaOrderBean> data) {
        return data.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<WeMediaOrderBean> data) {
        // The total page count, not the current page number, is what the list receives here.
        return data.getTotalPage();
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_wemedia_order_item;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initParams() {
        mInterfaceName = "queryOrderPage";
        // With no stored user info, the request goes out without memberCode. getUserInfo is called
        // twice: once to test it and once to read the code.
        if (DataBaseManager.getUserInfo() != null) {
            mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        }

        mClass = WeMediaOrderBean.class;

        // From here until onDestroy, flushData receives String events posted on the default bus.
        // The isRegistered check in onDestroy keeps unregister from running for an instance that
        // never reached this line.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void test() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(WeMediaOrderListFragment.this)) {
            EventBus.getDefault().unregister(WeMediaOrderListFragment.this);
        }
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return (adapter, view, position) -> {
            // Only a row whose orderStatus is "0" opens the detail screen; a tap on any other
            // status just redraws the row. For status "0", the inner switch sets state to "进行中",
            // which is passed along with the task code, medirType, order number and true.
            WeMediaOrderBean weMediaOrderBean = mAdapter.getItem(position);
            if (weMediaOrderBean != null) {
                mAdapter.notifyItemChanged(position);
                //判断是否进行中
                switch (weMediaOrderBean.getOrderStatus()) {
                    case "0":
                        //当前任务是进行中
                        switch (weMediaOrderBean.getOrderStatus()) {
                            case "0":
                                state = "进行中";
                                break;
                            default:
                                break;
                        }
                        TaskItemDetailActivity.start(getContext(), mAdapter.getItem(position).getTaskCode(), mAdapter.getItem(position).getMedirType(), weMediaOrderBean.getOrderNumber(), true, state);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initHolder(BaseViewHolder baseViewHolder, WeMediaOrderBean weMediaOrderBean) {
        // The logo falls back to ic_default_avatar.
        ImageLoader.load(getContext(), weMediaOrderBean.getLogo(), baseViewHolder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        baseViewHolder.setText(R.id.tv_title, "名称：" + weMediaOrderBean.getOrderTitle());
        baseViewHolder.setText(R.id.tv_receive_money, String.format("领取时间：%s", CommonUtils.millsToTimeNoMill(weMediaOrderBean.getCreateDt())));
        baseViewHolder.setText(R.id.tv_order_num, String.format("订单号： %s", weMediaOrderBean.getOrderNumber()));
        baseViewHolder.setText(R.id.tv_visit_num, String.format("浏览量： %s", weMediaOrderBean.getTask().getVisit()));
        baseViewHolder.setText(R.id.tv_visiter, String.format("曝光量：%s", weMediaOrderBean.getTask().getViewer()));
        ImageView view = baseViewHolder.getView(R.id.iv_icon);
        // Only weixin, douyin and weibo load an icon. Any other medirType leaves iv_icon showing
        // whatever a recycled row last put there.
        switch (weMediaOrderBean.getMedirType()) {
            case "weixin":
                ImageLoader.load(getContext(), R.mipmap.ic_wx_media, view);
                break;
            case "douyin":
                ImageLoader.load(getContext(), R.mipmap.ic_dy_media, view);
                break;
            case "weibo":
                ImageLoader.load(getContext(), R.mipmap.ic_wb_media, view);
                break;
            default:
                break;
        }
        // The tv_label background must be a GradientDrawable, or this cast throws. Each bind takes
        // a fresh copy of it, so a color set here reaches no other row, and statuses 3, 5, 6 and 7
        // change only the text and keep the drawable's own color.
        GradientDrawable labelBg = (GradientDrawable) getResources().getDrawable(R.drawable.bg_wemedia_order_label).mutate();
        baseViewHolder.getView(R.id.tv_label).setBackgroundDrawable(labelBg);
        // An orderStatus outside "0" to "7" sets no text, so tv_label keeps the text of the row
        // this holder last showed, although its background is the fresh copy. Example: a holder
        // that showed status "1" and is rebound with status "9" still reads 审核中, on the drawable's
        // own color.
        switch (weMediaOrderBean.getOrderStatus()) {
            case "0":
                baseViewHolder.setText(R.id.tv_label, "进行中");
                labelBg.setColor(Color.parseColor("#FF60AF"));
                baseViewHolder.getView(R.id.tv_label).setBackgroundDrawable(labelBg);
                state = "进行中";
                break;
            case "1":
                baseViewHolder.setText(R.id.tv_label, "审核中");
                labelBg.setColor(Color.parseColor("#EA0000"));
                baseViewHolder.getView(R.id.tv_label).setBackgroundDrawable(labelBg);
                state = "审核中";
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_label, "已完成");
                labelBg.setColor(Color.parseColor("#00EC00"));
                baseViewHolder.getView(R.id.tv_label).setBackgroundDrawable(labelBg);
                state = "已完成";
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_label, "未通过");
                state = "未通过";
                break;
            case "4":
                baseViewHolder.setText(R.id.tv_label, "已超时");
                labelBg.setColor(Color.parseColor("#AE0000"));
                baseViewHolder.getView(R.id.tv_label).setBackgroundDrawable(labelBg);
                state = "已超时";
                break;
            case "5":
                baseViewHolder.setText(R.id.tv_label, "已中奖");
                state = "已中奖";
                break;
            case "6":
                baseViewHolder.setText(R.id.tv_label, "已拒绝");
                state = "已拒绝";
                break;
            case "7":
                baseViewHolder.setText(R.id.tv_label, "已删除");
                state = "已删除";
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushData(String flush) {
        // Only the exact string "flush" reloads the list. Every other String posted on the default
        // bus reaches this method and is ignored.
        switch (flush) {
            case "flush":
                //刷新数据
                refreshData();
                break;
            default:
                break;
        }
    }
}
