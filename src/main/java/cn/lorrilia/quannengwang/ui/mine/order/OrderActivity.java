/*
 * Hosts the "我的订单" screen, where a RadioGroup switches one frame among three order lists. initView
 * first takes back the fragments the fragment manager already holds by tag. initListener then
 * installs the check listener and checks the first tab, which runs changeFragment for the first
 * list. changeFragment hides every fragment held so far, then either shows the chosen one or
 * creates it and adds it under its tag, all in one committed transaction. Hidden fragments stay
 * attached, so each list keeps its loaded state while another tab is shown.
 */
package cn.lorrilia.quannengwang.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

/**
 * 订单页面
 *
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, OrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitleBar() {
        setTitle("我的订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter bindPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager has already restored the tabs' fragments: they
        // are taken back by tag, so they are hidden and shown again rather than added twice.
        FragmentManager manager = getSupportFragmentManager();
        weMediaOrderListFragment = (WeMediaOrderListFragment) manager.findFragmentByTag("weMediaOrders");
        mediaOrderListFragment = (MediaOrderListFragment) manager.findFragmentByTag("mediaOrders");
        popularizeOrderListFragment = (PopularizeOrderListFragment) manager.findFragmentByTag("popularizeOrders");
    }

    @Override
    protected void initListener() {
        // The listener is set before the check call below so that this first selection already
        // runs changeFragment.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeFragment(checkedId));
        // Checking the first tab is what puts the first list into the frame when the screen opens.
        mRadioGroup.check(R.id.rb_order_one);
    }

    private void changeFragment(int checkedId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible; without it, the lists
        // would be drawn over each other in the same frame.
        hideAllFragment(transaction);

        // An id other than the three tabs adds nothing, so the transaction then only hides.
        switch (checkedId) {
            case R.id.rb_order_one:
                if (weMediaOrderListFragment == null) {
                    weMediaOrderListFragment = WeMediaOrderListFragment.newInstance();
                    // The tag must match the one looked up in initView, or a recreated activity
                    // would add a second copy of this list.
                    transaction.add(R.id.frameLayout, weMediaOrderListFragment, "weMediaOrders");
                } else {
                    transaction.show(weMediaOrderListFragment);
                }
                break;
            case R.id.rb_order_two:
                if (mediaOrderListFragment == null) {
                    mediaOrderListFragment = MediaOrderListFragment.newInstance();
                    transaction.add(R.id.frameLayout, mediaOrderListFragment, "mediaOrders");
                } else {
                    transaction.show(mediaOrderListFragment);
                }
                break;
            case R.id.rb_order_three:
                if (popularizeOrderListFragment == null) {
                    popularizeOrderListFragment = PopularizeOrderListFragment.newInstance();
                    transaction.add(R.id.frameLayout, popularizeOrderListFragment, "popularizeOrders");
                } else {
                    transaction.show(popularizeOrderListFragment);
                }
                break;

        }
        // 不要忘了提交事务
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Fields that are still null belong to tabs never opened, so they have nothing to hide.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (weMediaOrderListFragment != null) {
            transaction.hide(weMediaOrderListFragment);
        }
        if (mediaOrderListFragment != null) {
            transaction.hide(mediaOrderListFragment);
        }
        if (popularizeOrderListFragment != null) {
            transaction.hide(popularizeOrderListFragment);
        }
    }

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * Each one is created on the first selection of its tab, or taken back after a recreation, and
     * kept for the activity's lifetime.
     */
    private WeMediaOrderListFragment weMediaOrderListFragment;
    private MediaOrderListFragment mediaOrderListFragment;
    private PopularizeOrderListFragment popularizeOrderListFragment;
}
