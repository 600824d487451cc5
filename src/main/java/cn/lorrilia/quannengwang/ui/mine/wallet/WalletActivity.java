/*
 * Shows the member's wallet balance and pupil bonus, hosts the wallet list fragment, and opens the
 * recharge, withdraw and bonus-info screens. requestData asks WalletPresenter for the user's info
 * by member code. showUserInfo writes the result into the two text views and keeps the balance
 * text for the withdraw screen. When a screen started from here returns RESULT_OK, the info is
 * fetched again.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.widget.NewTipsDialog;

import com.blankj.utilcode.util.FragmentUtils;

import io.reactivex.annotations.Nullable;

public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @BindView(R.id.tv_pupil_money)
    TextView mTvPupilMoney;
    /**
     * Balance text from the last showUserInfo call; it stays null until the first reply arrives.
     */
    private String walletMoney;
    /**
     * Shared by the recharge and withdraw launches, so a RESULT_OK from either one triggers a
     * refresh.
     */
    private static final int REQUEST_CODE = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("钱包");
    }

    @Override
    protected void requestData() {
        mPresenter.queryUserInfo(DataBaseManager.getUserInfo().getMemberCode());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Adds the list fragment into frameLayout.
        FragmentUtils.add(getSupportFragmentManager(), WalletListFragment.newInstance(), R.id.frameLayout);
    }

    @Override
    protected WalletPresenter bindPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        //钱包余额
        walletMoney = String.valueOf(userBean.getPrice());
        mTvWalletMoney.setText(walletMoney);
        //徒弟提成余额
        mTvPupilMoney.setText("徒弟发单奖金  "+ userBean.getProfitPrice()+"元");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.ll_recharge, R.id.ll_withdraw,R.id.iv_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_introduce:
                new NewTipsDialog.Builder(this)
                        .setTitle("发单奖励说明")
                        .setMessage("尊敬的用户您好，在获得第二笔徒弟发布推广后，佣金即可提现，并返现到钱包余额中。")
                        .addPositiveAction(() -> { })
                        .create().show();
                break;
            case R.id.ll_recharge:
                RechargeActivity.start(this,REQUEST_CODE);
                break;
            case R.id.ll_withdraw:
                // Passes the cached balance text, which is null if the user info has not loaded
                // yet.
                WithdrawActivity.start(this, walletMoney,REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_CODE reloads; a cancelled screen leaves the shown balance as
        // it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            requestData();
        }
    }
}
