/*
 * Shows a paged list of promotions, optionally narrowed to one media type, and opens the detail
 * screen for a tapped row. The base list fragment does the loading: initParams gives it the
 * endpoint, request parameters and item class. getData and getPage read the items and the page
 * count from each reply, and initHolder fills each row.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import android.os.Bundle;
import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.PopularizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopularizeListFragment extends BaseRecyclerListFragment<PopularizeBean, ResultPageListBean<PopularizeBean>> {


    /**
     * The type string goes into the arguments under "Type"; "all" asks for every media type.
     */
    public static PopularizeListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("Type", type);
        PopularizeListFragment fragment = new PopularizeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle arguments) {
    }

    @Override
    protected void test() {

    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<PopularizeBean> getData(ResultPageListBean<PopularizeBean> data) {
        return data.getList();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return (adapter, view, position) -> {
            // A position without an item is ignored; otherwise the row is refreshed and the detail
            // screen opens with the item.
            PopularizeBean item = mAdapter.getItem(position);
            if (item != null) {
                mAdapter.notifyItemChanged(position);
                PopularizeDetailActivity.start(getContext(), item);
            }
        };
    }

    @Override
    protected int getPage(ResultPageListBean<PopularizeBean> data) {
        // Returns the total page count from the reply, not the current page.
        return data.getTotalPage();
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_tg_item;
    }

    @Override
    protected void initParams() {
        Bundle arguments = getArguments();
        mInterfaceName = "queryPromotionByPage";
        // status is always sent as "0", whatever the type.
        mParams.put("status", "0");
        // "all" leaves mediaType out so the query is not narrowed; any other value is sent as
        // mediaType.
        if (!arguments.getString("Type").equals("all")) {
            mParams.put("mediaType", arguments.getString("Type"));
        }
        mClass = PopularizeBean.class;
    }

    @Override
    protected void initHolder(BaseViewHolder helper, PopularizeBean popularizeBean) {
        // Falls back to the default avatar image when the logo can't be shown.
        ImageLoader.load(getContext(), popularizeBean.getLogo(), helper.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        helper.setText(R.id.tv_name, popularizeBean.getPromotionName());
        // Each number is wrapped in a red font tag, which Html.fromHtml turns into colored text.
        String price = "<font color='#FF0000'>" + popularizeBean.getPrice() + "</font>";
        String salesNum = "<font color='#FF0000'>" + popularizeBean.getSalesNum() + "</font>";
        String star = "<font color='#FF0000'>" + popularizeBean.getCollectNum() + "</font>";
        helper.setText(R.id.tv_case_num, Html.fromHtml("单价:" + price + " 元 "));
        helper.setText(R.id.tv_price, Html.fromHtml("销量:" + salesNum));
        helper.setText(R.id.tv_star, Html.fromHtml(star + " 人收藏 "));
        // Only douyin, weixin and weibo get a label; null or other types leave tv_label unchanged.
        if (popularizeBean.getMediaType() != null) {
            switch (popularizeBean.getMediaType()) {
                case "douyin":
                    helper.setText(R.id.tv_label, "抖音");
                    break;
                case "weixin":
                    helper.setText(R.id.tv_label, "微信");
                    break;
                case "weibo":
                    helper.setText(R.id.tv_label, "微博");
                    break;
            }
        }
    }
}
