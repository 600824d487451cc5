/*
 * Hosts three notice lists in one frame and switches between them with a radio group. A tab's
 * fragment is created and added the first time its button is checked and is kept afterwards. Each
 * switch hides every fragment created so far and then adds or shows the chosen one in one
 * transaction, so a list keeps its loaded state while hidden. initListener checks the cash tab
 * right after setting the listener, which loads the first list.
 */
package cn.lorrilia.quannengwang.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

public class NoticeDetailActivity extends BaseMvpActivity<NoticeDetailPresenter> implements NoticeDetailContract.View {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Each field stays null until its tab is first checked; once set, its fragment has been added
     * to the frame.
     */
    private TakeCashListFragment mTakeCashListFragment;
    private IssueListFragment mIssueListFragment;
    private EnterListFragment mEnterListFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeDetailActivity.class));
    }

    @Override
    protected void initTitleBar() {
        setTitle("公告");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The listener has to be set before the check below, or that first check would not call
        // changeFragment and the frame would stay empty.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeFragment(checkedId));

        mRadioGroup.check(R.id.tb_tx);
    }

    @Override
    protected void initData() {

    }

    private void changeFragment(int checkedId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Hiding runs before a new fragment is stored in its field, so a fragment being added now
        // is never hidden in the same transaction.
        hideAllFragment(transaction);

        // An id that matches none of the three buttons adds or shows nothing, leaving every
        // created fragment hidden.
        switch (checkedId) {
            case R.id.tb_tx:
                if (mTakeCashListFragment == null) {
                    mTakeCashListFragment = TakeCashListFragment.newInstance();
                    transaction.add(R.id.frameLayout, mTakeCashListFragment);
                } else {
                    transaction.show(mTakeCashListFragment);
                }
                break;

            case R.id.tb_fbtg:

                if (mIssueListFragment == null) {
                    mIssueListFragment = IssueListFragment.newInstance();
                    transaction.add(R.id.frameLayout, mIssueListFragment);
                } else {
                    transaction.show(mIssueListFragment);
                }

                break;

            case R.id.tb_zyrz:

                if (mEnterListFragment == null) {
                    mEnterListFragment = EnterListFragment.newInstance();
                    transaction.add(R.id.frameLayout, mEnterListFragment);
                } else {
                    transaction.show(mEnterListFragment);
                }
                break;
        }

        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden; null fields are skipped.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mIssueListFragment != null) transaction.hide(mIssueListFragment);
        if (mTakeCashListFragment != null) transaction.hide(mTakeCashListFragment);
        if (mEnterListFragment != null) transaction.hide(mEnterListFragment);
    }

    @Override
    protected NoticeDetailPresenter bindPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }
}
