/*
 * Paged list of members who liked a promotion, built on BaseRecyclerListNewFragment. newInstance
 * stores the promotion code in the arguments, and initParams turns it into the inherited request
 * settings. The two result hooks pull the rows and the total page count out of each
 * ResultPageListBean, and initHolder fills one row per PromotionLikeBean.
 */
package cn.lorrilia.quannengwang.ui.home.popularize.like;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.fragment.BaseRecyclerListNewFragment;
import cn.lorrilia.quannengwang.model.PromotionLikeBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 点赞列表
 */
public class LikeListFragment extends BaseRecyclerListNewFragment<PromotionLikeBean, ResultPageListBean<PromotionLikeBean>> {
    private String mPromotionCode;


    /**
     * Use this factory rather than the constructor, because initParams reads "Code" from the
     * arguments and fails if none were set.
     */
    public static LikeListFragment newInstance(String promotionCode) {
        Bundle args = new Bundle();
        args.putString("Code", promotionCode);
        LikeListFragment fragment = new LikeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }


    @Override
    protected List<PromotionLikeBean> getData(ResultPageListBean<PromotionLikeBean> result) {
        return result.getList();
    }

    @Override
    protected int getPage(ResultPageListBean<PromotionLikeBean> result) {
        // Returns the total number of pages, not the current page number.
        return result.getTotalPage();
    }

    @Override
    protected void test() {

    }


    @Override
    protected int initItemLayout() {
        return R.layout.adapter_like_item;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initParams() {
        mPromotionCode = getArguments().getString("Code");
        // Fills the inherited endpoint name, request parameters and result class, tying the
        // request to the promotion this fragment was created for.
        mInterfaceName = "queryPromotionLike";
        mParams.put("promotionCode", mPromotionCode);
        mClass = PromotionLikeBean.class;
    }


    @Override
    protected void initHolder(BaseViewHolder helper, PromotionLikeBean item) {
        ImageLoader.load(getContext(), item.getLogo(), helper.getView(R.id.imageView), R.mipmap.ic_default_avatar);
        helper.setText(R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_time, CommonUtils.millsToTimeDay(item.getCreateDt()));
    }

}
