/*
 * Top screen for browsing popular members by platform. initData places a PopularListFragment for
 * "weixin" into frameLayout, the tab clicks swap in a fragment for another platform, and the cart
 * icon opens PopularCarListActivity. A count badge in mTvNum is refreshed by requestData, which
 * runs on every onResume and whenever the fragment calls sendMessage. The presenter answers
 * through showCarList.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.fragment.PopularListFragment;
import cn.lorrilia.quannengwang.model.PopularCarMsgBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.FragmentUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements SendMessageCommunicator so that PopularListFragment can ask for the count badge to be
 * refreshed through sendMessage.
 */
public class PopularManActivity extends BaseMvpActivity<PopularManPresenter> implements PopularManContract.View,
        PopularListFragment.SendMessageCommunicator {

    @BindView(R.id.iv_avatar1)
    CircleImageView mAvatar1;
    /**
     * Count badge, hidden whenever the count is zero.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public static void start(Context context) {
        Intent starter = new Intent(context, PopularManActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popular_man;
    }

    @Override
    protected void initTitleBar() {
        setTitle("热门大咖");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The first tab shown is "weixin", the same fragment the tv_weixin case creates.
        FragmentUtils.add(getSupportFragmentManager(), PopularListFragment.newInstance("weixin"), R.id.frameLayout);
    }

    @OnClick({R.id.iv_avatar1, R.id.iv_buy_car, R.id.tv_weixin, R.id.tv_weibo, R.id.tv_douyin, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab click adds a new PopularListFragment for that platform into frameLayout;
            // FragmentUtils.add removes the one already there.
            case R.id.iv_buy_car:
                // Entries removed on that screen are reflected in the badge on return, because
                // onResume requests the count again.
                PopularCarListActivity.start(this);
                break;
            case R.id.tv_weixin:
                FragmentUtils.add(getSupportFragmentManager(), PopularListFragment.newInstance("weixin"), R.id.frameLayout);
                break;
            case R.id.tv_douyin:
                FragmentUtils.add(getSupportFragmentManager(), PopularListFragment.newInstance("douyin"), R.id.frameLayout);
                break;
            case R.id.tv_weibo:
                FragmentUtils.add(getSupportFragmentManager(), PopularListFragment.newInstance("weibo"), R.id.frameLayout);
                break;
            case R.id.tv_other:
                // An empty platform string is passed for the remaining category.
                FragmentUtils.add(getSupportFragmentManager(), PopularListFragment.newInstance(""), R.id.frameLayout);
                break;
        }
    }

    /**
     * Loads the member's entries only to update the count badge; a guest has none.
     */
    @Override
    protected void requestData() {
        if (DataBaseManager.getUserInfo() != null) {
            String memberCode = DataBaseManager.getUserInfo().getMemberCode();
            mPresenter.requestCarList(memberCode);
        }
    }

    @Override
    protected PopularManPresenter bindPresenter() {
        return new PopularManPresenter(this);
    }

    @Override
    public void showCarList(PopularCarMsgBean bean) {
        // A count of 0 hides the badge; a count of 5 shows it with the text "5".
        if (bean.getCount() == 0) {
            mTvNum.setVisibility(View.GONE);
        }else {
            mTvNum.setVisibility(View.VISIBLE);
            mTvNum.setText(bean.getCount()+"");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the badge in step after visits to the list screen.
        requestData();
    }

    @Override
    public void sendMessage() {
        // Lets PopularListFragment trigger the same refresh without waiting for a resume.
        requestData();
    }
}
