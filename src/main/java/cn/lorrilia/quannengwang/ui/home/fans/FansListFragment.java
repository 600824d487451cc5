/*
 * Shows one page-by-page list of fans-growth products, filtered by media type, and opens the
 * detail screen for a tapped item. newInstance stores a type string, and initParams turns it into
 * the queryFansAddFansByPages request parameters; "all" sends no filter. BaseRecyclerListFragment
 * then runs the request, and getData and getPage take the items and the total page count out of
 * each ResultPageListBean. initHolder fills each row, and a tap passes the row's FansBean to
 * FansDetailActivity.start.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import android.os.Bundle;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.FansBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;

import java.util.List;

public class FansListFragment extends BaseRecyclerListFragment<FansBean, ResultPageListBean<FansBean>> {

    @BindView(R.id.tv_label)
    SuperTextView superTextView;

    /**
     * The type string is read back in initParams under the same "Type" key; pass "all" for an
     * unfiltered list, or a media type value to filter.
     */
    public static FansListFragment newInstance(String typeTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("Type", typeTitle);
        FansListFragment fragment = new FansListFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_zf_item;
    }


    @Override
    protected List<FansBean> getData(ResultPageListBean<FansBean> result) {
        return result.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<FansBean> result) {
        // This returns the total number of pages, not the current page number.
        return result.getTotalPage();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return (adapter, view, position) -> {
            // Looks the item up through the adapter, so a position with no item is ignored.
            FansBean bean = mAdapter.getItem(position);
            if (bean != null) {
                mAdapter.notifyItemChanged(position);
                FansDetailActivity.start(getContext(), bean);
            }
        };
    }

    @Override
    protected void initParams() {
        Bundle bundle = getArguments();
        mInterfaceName = "queryFansAddFansByPages";
        // This expects arguments set by newInstance. A null bundle, or a missing "Type" string,
        // throws here.
        if (!bundle.getString("Type").equals("all")) {
            // Any value other than "all" is sent as mediaType, so the value must match what the
            // server uses, such as "weixin".
            mParams.put("mediaType", bundle.getString("Type"));
        }
        // Tells the base list which bean type to parse each page into.
        mClass = FansBean.class;
    }

    @Override
    protected void initHolder(BaseViewHolder holder, FansBean item) {
        ImageLoader.load(getContext(), item.getLogo(), holder.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        holder.setText(R.id.tv_name, item.getFansTitle());
        holder.setText(R.id.tv_case_num, String.format("￥%s", item.getPrice() + ""));
        holder.setText(R.id.tv_price, String.format("销量：%s ", item.getSalesNum()));
        holder.setText(R.id.tv_speed, String.format("参考速度: %s个/天", item.getSpeed() + ""));

        // getMediaType must not be null, because a switch on a null String throws. Types other
        // than the three listed leave the label text unchanged.
        switch (item.getMediaType()) {
            case "weixin":
                holder.setText(R.id.tv_label, "微信");
                break;
            case "douyin":
                holder.setText(R.id.tv_label, "抖音");
                break;
            case "weibo":
                holder.setText(R.id.tv_label, "微博");
                break;

        }

    }
}
