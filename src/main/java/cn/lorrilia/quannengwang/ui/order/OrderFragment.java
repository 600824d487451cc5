/*
 * Shows three order lists in one frame and switches among them from a radio group. Each list is
 * created and added under a tag the first time its button is chosen; after that it is only hidden
 * and shown, so it keeps its state. Every switch runs as one child transaction that hides all
 * lists that exist, then shows or adds the chosen one. The listener setup first takes back tagged
 * lists from the child manager, then wires the group and selects the first button.
 */
package cn.lorrilia.quannengwang.ui.order;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.ui.mine.order.MediaOrderListFragment;
import cn.lorrilia.quannengwang.ui.mine.order.PopularizeOrderListFragment;
import cn.lorrilia.quannengwang.ui.mine.order.WeMediaOrderListFragment;

public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {


    /**
     * Bound by ButterKnife to the layout's radio group, so it is usable only after view binding.
     */
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Each list field stays null until its button is first chosen or a tagged list is found again;
     * null is what makes a switch add rather than show.
     */
    private WeMediaOrderListFragment weMediaOrderListFragment;
    private MediaOrderListFragment mediaOrderListFragment;
    private PopularizeOrderListFragment popularizeOrderListFragment;


    public static OrderFragment newInstance() {
        return new OrderFragment();
    }


    @Override
    protected OrderPresenter bindPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // After a recreation the child manager holds the restored lists: they are taken back, not
        // added again.
        weMediaOrderListFragment = (WeMediaOrderListFragment) getChildFragmentManager().findFragmentByTag("one");
        mediaOrderListFragment = (MediaOrderListFragment) getChildFragmentManager().findFragmentByTag("two");
        popularizeOrderListFragment = (PopularizeOrderListFragment) getChildFragmentManager().findFragmentByTag("three");
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeFragment(checkedId));
        // Selecting the first button fires the listener when the selection changes, so the first
        // list appears without a tap.
        mRadioGroup.check(R.id.rb_order_one);
    }

    private void changeFragment(int checkedId) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        // An id outside the three buttons falls to default, leaving every list hidden.
        switch (checkedId) {
            case R.id.rb_order_one:
                if (weMediaOrderListFragment == null) {
                    weMediaOrderListFragment = WeMediaOrderListFragment.newInstance();
                    // The tag must match the lookup in initListener, or a recreated screen would
                    // add a second copy.
                    transaction.add(R.id.frameLayout, weMediaOrderListFragment, "one");
                } else {
                    transaction.show(weMediaOrderListFragment);
                }
                break;
            case R.id.rb_order_two:
                if (mediaOrderListFragment == null) {
                    mediaOrderListFragment = MediaOrderListFragment.newInstance();
                    transaction.add(R.id.frameLayout, mediaOrderListFragment, "two");
                } else {
                    transaction.show(mediaOrderListFragment);
                }
                break;
            case R.id.rb_order_three:
                if (popularizeOrderListFragment == null) {
                    popularizeOrderListFragment = PopularizeOrderListFragment.newInstance();
                    transaction.add(R.id.frameLayout, popularizeOrderListFragment, "three");
                } else {
                    transaction.show(popularizeOrderListFragment);
                }
                break;
            default:
                break;

        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    /**
     * Lists that were never created are null and are skipped.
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

    @Override
    protected void initData() {

    }
}
