/*
 * Shows the signed-in member's selected entries as a list and lets them be removed. initData
 * builds the adapter over memberCoffeeBeans and calls initMenu, which asks the presenter for the
 * list, and showCarList refills that same list in place and redraws. A row's delete icon sends its
 * single id through deleteThis. The presenter answers with showMsg, which runs initMenu again so
 * the list is reloaded. The delete-all icon only empties the local list.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.DeteleListBean;
import cn.lorrilia.quannengwang.model.MemberCoffeeBean;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopularCarListActivity extends BaseMvpActivity<PopularCarListPresenter> implements PopularCarListContract.View{
    @BindView(R.id.menu_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in initData over memberCoffeeBeans, so any change to that list must be followed by a
     * notify call.
     */
    private CommonBaseAdapter<MemberCoffeeBean> mAdapter;
    /**
     * Replaced on every row delete click, so it holds only the last id sent.
     */
    private DeteleListBean deteleListBean;
    private List mCarList;
    /**
     * The adapter's backing list; it is cleared and refilled rather than replaced so the adapter
     * keeps seeing the same object.
     */
    private List<MemberCoffeeBean> memberCoffeeBeans;

    public static void start(Context context) {
        Intent starter = new Intent(context, PopularCarListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popular_car_list;
    }

    @Override
    protected void initTitleBar() {
        setTitle("选号车");
    }

    @Override
    protected void initListener() {
        // mAdapter is assigned in initData, so this line only works if initData has already run.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        memberCoffeeBeans = new ArrayList<>();
        mAdapter = new CommonBaseAdapter<MemberCoffeeBean>(R.layout.adapter_xh_car_item, memberCoffeeBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MemberCoffeeBean item) {
                ImageLoader.load(PopularCarListActivity.this, item.getLogo(), helper.getView(R.id.imageView));
                helper.setText(R.id.tv_name, item.getNickName());
                // Labels are concatenated with the raw values; a cost of 200 makes the price row
                // read "发布价:200".
                helper.setText(R.id.tv_price, "发布价:" + item.getCost());
                helper.setText(R.id.tv_fans_num, "粉丝量：" + item.getFans());
                helper.setText(R.id.tv_type, "认证大咖平台" + item.getMediaType());

                helper.getView(R.id.iv_delete_this).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps this row's id in a one-element list, so id 42 gives idList [42],
                        // because deleteThis takes a DeteleListBean holding an id list.
                        int id = item.getId();
                        List list = new ArrayList<Integer>();
                        list.add(id);
                        deteleListBean = new DeteleListBean();
                        deteleListBean.setIdList(list);
                        mPresenter.deleteThis(deteleListBean);
                    }
                });
                helper.getView(R.id.cb_item_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Comes last because the request's result is written into memberCoffeeBeans and shown
        // through mAdapter, both set up above.
        initMenu();
    }

    @OnClick({R.id.iv_delete_all})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.iv_delete_all) {
            // Clears only what is on screen; no request is sent to the server.
            memberCoffeeBeans.clear();
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void requestData() {

    }

    private void initMenu() {
        // Dereferences the stored user directly, so a user record must exist when this screen
        // opens.
        String memberCode = DataBaseManager.getUserInfo().getMemberCode();
        mPresenter.requestCarList(memberCode);
    }

    @Override
    protected PopularCarListPresenter bindPresenter() {
        return new PopularCarListPresenter(this);
    }

    @Override
    public void showCarList(PopularCarMsgBean bean) {
        // Clearing first makes a reload after a delete replace the rows instead of appending to
        // them; when 3 entries come back, the list ends up with exactly 3.
        memberCoffeeBeans.clear();
        for (int i = 0; i < bean.getMemberCoffeeList().size(); i++) {
            memberCoffeeBeans.add(bean.getMemberCoffeeList().get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg() {
        // Called after a successful delete, so the list is fetched again.
        initMenu();
    }
}
