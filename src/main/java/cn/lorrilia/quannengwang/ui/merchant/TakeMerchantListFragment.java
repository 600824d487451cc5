/*
 * Shows a paged list of merchants in a RecyclerView on top of BaseRecyclerListFragment, which owns
 * the adapter and the paging. This class supplies the pieces the base calls: the row layout, how
 * to pull the items and the page count out of a ResultPageListBean response, how each row is
 * bound, and what a click does. test feeds five sample beans through testItems instead of a
 * response. A click on a row opens ChantDetailActivity.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MiniMerchantBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TakeMerchantListFragment extends BaseRecyclerListFragment<MiniMerchantBean, ResultPageListBean<MiniMerchantBean>> {
    public static TakeMerchantListFragment newInstance() {
        Bundle args = new Bundle();
        TakeMerchantListFragment fragment = new TakeMerchantListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initItemLayout() {
        return R.layout.adapter_take_merchant_item;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected void test() {
        // Builds five identical beans, each with case count 1000 and price 1000.0, and hands them
        // to testItems in place of a server page.
        List<MiniMerchantBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MiniMerchantBean bean = new MiniMerchantBean();
            bean.setCaseNum(1000);
            bean.setName("微商招商标题");
            bean.setPrice(1000d);
            list.add(bean);
        }
        testItems(list);
    }

    @Override
    protected List<MiniMerchantBean> getData(ResultPageListBean<MiniMerchantBean> bean) {
        // Returns the response's item list unchanged, so the base class gets exactly what the
        // server sent for this page.
        return bean.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<MiniMerchantBean> bean) {
        // Returns the total page count of the result, not the index of the current page.
        return bean.getTotalPage();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return (adapter, view, position) -> {
            // The item is read from mAdapter by position, and a null item makes the click do
            // nothing. Otherwise the row is re-bound and the detail screen is started without any
            // merchant data passed along.
            MiniMerchantBean bean = mAdapter.getItem(position);
            if (bean != null) {
                mAdapter.notifyItemChanged(position);
                ChantDetailActivity.start(getContext());
            }
        };
    }

    @Override
    protected void initHolder(BaseViewHolder holder, MiniMerchantBean merchantBean) {
        // Every row shows the app launcher icon, not an image taken from the merchant bean.
        ImageLoader.load(getContext(), R.mipmap.ic_launcher, holder.getView(R.id.imageView));
        holder.setText(R.id.tv_name, merchantBean.getName());
        // %s turns the int case count into plain text, so the sample value 1000 shows as 1000. The
        // Double price 1000d from test shows as 1000.0.
        holder.setText(R.id.tv_case_num, String.format("案例数量：%s", merchantBean.getCaseNum()));
        holder.setText(R.id.tv_price, String.format("案例金额：%s元", merchantBean.getPrice()));
    }
}
