/*
 * Shows a firm ranking list in a recycler fragment. Once its parameters are set up, it posts
 * queryAdTechApp, turns each returned BeanFirmRanking into a TakeAdBean row and hands the rows to
 * the base list. initHolder draws each row's text from that row bean but takes the logo from the
 * raw ranking at the same position. Tapping a row opens the detail screen with the raw rankings
 * and the tapped position. The raw rankings are held in two fields, list and dataList, and the
 * same successful response sets both.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.beans.BeanFirmRanking;
import cn.lorrilia.quannengwang.model.TakeAdBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseRecyclerListFragment<TakeAdBean,
        ResultPageListBean<TakeAdBean>> {

    /**
     * Static, so the value from the most recent newInstance call holds for every instance.
     */
    private static int type = 1;
    private CircleImageView imageView;
    /**
     * A detached copy of the item layout inflated in initItemLayout. It is used only for the
     * lookup in initImageView and is never a row on screen.
     */
    private View view;
    /**
     * The raw rankings in row order. initHolder indexes it by the holder's layout position.
     */
    ArrayList<BeanFirmRanking> list;

    /**
     * The same list object as list, set in the same response handler, and passed whole to the
     * detail screen on a tap.
     */
    private ArrayList<BeanFirmRanking> dataList;

    /**
     * The bundle goes out empty, so the type reaches the fragment only through the static field.
     */
    public static RankListFragment newInstance(int  _type) {
        type = _type;
        Bundle bundle = new Bundle();
        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected void initParams() {
        // initImageView reads view, which initItemLayout sets, so initItemLayout must run first.
        initImageView();
        // The list is filled only from this request's array response, through setList and
        // testItems.
        requestGetAdTechApp();
    }

    //初始化数据
    private void initImageView() {
        imageView = view.findViewById(R.id.imageView);
    }

    @Override
    protected int initItemLayout() {
        // The returned id is what the adapter inflates for each row. The extra inflated copy
        // exists only for initImageView.
        view = View.inflate(getContext(), R.layout.adapter_rank_item, null);
        return R.layout.adapter_rank_item;
    }

    @Override
    protected void initRecyclerView(RecyclerView listRecycler) {
        listRecycler.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected List<TakeAdBean> getData(ResultPageListBean<TakeAdBean> listResultPageListBean) {
        // Takes the rows from a page-shaped response. The rows built in setList arrive through
        // testItems instead.
        return listResultPageListBean.getList();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        // The position indexes dataList, which has the same order as the rows built in setList.
        // For example, tapping the third row passes position 2 and the third ranking.
        return (adapter, view, position) -> RankDetailActivity.start(getContext(), dataList, position);
    }

    @Override
    protected int getPage(ResultPageListBean<TakeAdBean> listResultPageListBean) {
        // Uses the response's total page count as the page value.
        return listResultPageListBean.getTotalPage();
    }

    @Override
    protected void test() {

    }

    @Override
    protected void initHolder(BaseViewHolder holder, TakeAdBean bean) {
        // Takes the row's own ranking (rows follow list's order), so list must be non-null, which
        // means setList has run. An empty logo falls back to the launcher icon in this row's image.
        int i = holder.getLayoutPosition();
        if (!TextUtils.isEmpty(list.get(i).getLogo())) {
            // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
            Glide.with(this).load(list.get(i).getLogo()).into((ImageView) holder.getView(R.id.imageView));
        } else {
            ImageLoader.load(getContext(), R.mipmap.ic_launcher, holder.getView(R.id.imageView));
        }

        holder.setText(R.id.tv_name, bean.getName());
        // Rows built by setList always show 1000 here and the same status text below, because
        // setList fixes both values.
        holder.setText(R.id.tv_case_num, String.format("案例数量：%s", bean.getCaseNum()));
        holder.setText(R.id.tv_price, String.format("案例金额：%s元", bean.getPrice()));
        holder.setText(R.id.tv_label, bean.getType());
    }


    /**
     * 网络请求获取AdTech数据
     */
    private void requestGetAdTechApp() {
        // bindLifecycle ties the call to this fragment. executeArray parses the reply as a list of
        // BeanFirmRanking, which arrives in the list overload of onSuccess.
        HttpRequest.post("queryAdTechApp")
                .bindLifecycle(this)
                .executeArray(BeanFirmRanking.class, new SimpleHttpCallBack<BeanFirmRanking>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(BeanFirmRanking bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<BeanFirmRanking> beans) {
                        super.onSuccess(beans);
                        // A null list leaves list, dataList and the shown rows as they were.
                        if (beans != null) {
                            dataList = beans;
                            setList(beans);
                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanFirmRanking> bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    private void setList(ArrayList<BeanFirmRanking> rankings) {
        // Stored before the rows are built so that initHolder can look up logos as soon as rows
        // appear.
        list = rankings;
        List<TakeAdBean> data = new ArrayList<>();
        for (int i = 0; i < rankings.size(); i++) {
            TakeAdBean row = new TakeAdBean();
            // The case count and status are the same for every row. Only the name and price come
            // from the ranking.
            row.setCaseNum(1000);
            row.setName(rankings.get(i).getEnterpriseName());
            row.setPrice(rankings.get(i).getCompetePrice());
            row.setType("审核中");
            data.add(row);
        }
        // Hands the rows to the base class to show. Row i matches rankings.get(i), which is what
        // the position-based lookups rely on.
        testItems(data);
    }
}
