/*
 * Switches between two TakeMerchantListFragment children in R.id.frameLayout by radio tab and
 * keeps AttractActivity.TakeMerchantFragment_check in step with the visible tab. setRadioButton
 * reads that static value to choose a tab. changeFragment hides both children, then adds or shows
 * the chosen one and writes 1 or 2 back. mCurrentId makes repeat calls for the tab already shown
 * do nothing. This lets the radio listener and the direct call in setRadioButton both fire safely.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.AttractActivity;

/**
 * 招商：两个标签（广告位招商 / 微商招商），各显示一个 TakeMerchantListFragment。
 * 打开哪个标签由 AttractActivity 的 "check"（1 广告位招商，2 微商招商）决定。
 */
public class TakeMerchantFragment extends BaseMvpFragment<TakeMerchantPresenter> implements TakeMerchantContract.View {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_ggwzs)
    RadioButton mRbGgwzs;
    @BindView(R.id.rb_wszs)
    RadioButton mRbWszs;

    //广告位招商
    private TakeMerchantListFragment mAdFragment;
    //微商招商
    private TakeMerchantListFragment mWsFragment;
    /**
     * -1 is never a resource id, so the first changeFragment call always goes through.
     */
    private int mCurrentId = -1;

    public static TakeMerchantFragment newInstance() {
        return new TakeMerchantFragment();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_take_merchant;
    }

    @Override
    protected TakeMerchantPresenter bindPresenter() {
        return new TakeMerchantPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Every user tap on a tab goes through changeFragment, which also updates the shared
        // static flag.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeFragment(checkedId));
    }

    @Override
    protected void initData() {
        setRadioButton();
    }

    /**
     * 按 AttractActivity 的 check 选中标签（AttractActivity 在添加本页 150ms 后也会调用）
     */
    public void setRadioButton() {
        // It is public, so it can be called before the view exists. In that case mRadioGroup is
        // still null and the call is skipped until initData repeats it.
        if (mRadioGroup == null) {
            // 视图还没建好，initData 时再选
            return;
        }
        // 2 picks the 微商招商 tab. Any other value, including 0 and 1, picks the 广告位招商 tab.
        int id = AttractActivity.TakeMerchantFragment_check == 2 ? R.id.rb_wszs : R.id.rb_ggwzs;
        // check() fires the change listener only if the selection actually changes.
        mRadioGroup.check(id);
        // Called directly because check() on the button that is already checked fires no listener.
        // When the listener did fire, mCurrentId makes this second call a no-op.
        changeFragment(id);
    }

    private void changeFragment(int id) {
        // Skipping when the fragment is not attached avoids getChildFragmentManager, which throws
        // in that state.
        if (id == mCurrentId || !isAdded()) {
            return;
        }
        mCurrentId = id;
        // Written back so ChantDetailActivity shows the text that matches the tab just opened.
        AttractActivity.TakeMerchantFragment_check = id == R.id.rb_wszs ? 2 : 1;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both children are hidden first so that exactly one is visible after the commit.
        if (mAdFragment != null) {
            transaction.hide(mAdFragment);
        }
        if (mWsFragment != null) {
            transaction.hide(mWsFragment);
        }
        if (id == R.id.rb_wszs) {
            if (mWsFragment == null) {
                // Each child is created on its first visit only and then reused, so switching tabs
                // keeps its list state.
                mWsFragment = TakeMerchantListFragment.newInstance();
                transaction.add(R.id.frameLayout, mWsFragment);
            } else {
                transaction.show(mWsFragment);
            }
        } else {
            if (mAdFragment == null) {
                mAdFragment = TakeMerchantListFragment.newInstance();
                transaction.add(R.id.frameLayout, mAdFragment);
            } else {
                transaction.show(mAdFragment);
            }
        }
        // Allowing state loss lets a call that arrives after the host has saved its state go
        // through without an exception. Such a commit is not restored if the fragment is
        // recreated.
        transaction.commitAllowingStateLoss();
    }
}
