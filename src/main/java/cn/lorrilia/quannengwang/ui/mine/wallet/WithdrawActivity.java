/*
 * Lets the member withdraw money from the wallet. start passes the balance in as an Intent extra
 * and opens the screen for a result. initData shows that balance and adds a DrawMoneyListFragment
 * below it. One button copies the whole balance into the amount field, and the other checks the
 * amount and posts it to saveMemberCash with the stored user's member code and openid. The outcome
 * of that request is shown as a toast.
 */
package cn.lorrilia.quannengwang.ui.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.coorchice.library.SuperTextView;
import com.hjq.toast.ToastUtils;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawContract.View{

    @BindView(R.id.st_all_get)
    SuperTextView mStAllGet;
    @BindView(R.id.edt_money)
    EditText mEdtMoney;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.st_get_cash)
    SuperTextView mStGetCash;

    /**
     * Holds the balance as text received from the caller, so the fill-all button can copy it into
     * the amount field unchanged.
     */
    private String mWalletMoney;

    public static void start(Activity activity, String walletMoney, int requestCode) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        // The balance travels as a String under the walletMoney key, and initData reads it back
        // with the same key; if the extra is missing it comes back as null.
        intent.putExtra("walletMoney", walletMoney);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitleBar() {
        setTitle("提现");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.st_all_get, R.id.st_get_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_all_get:
                // Only fills in the full balance; the user still has to press the cash button to
                // submit it.
                mEdtMoney.setText(mWalletMoney);
                break;
            case R.id.st_get_cash:

                // Stops empty input, a lone decimal point and amounts equal to zero, such as "0" or
                // "0.00", before any request is sent.
                if (mEdtMoney.getText().toString().isEmpty() || mEdtMoney.getText().toString().equals(".")
                        || Double.valueOf(mEdtMoney.getText().toString()) == 0) {
                    ToastUtils.show("提现金额不能为空！");
                    return;
                }

                requestWithdraw();
                break;
            default:
        }
    }

    private void requestWithdraw() {
        // cashAmt is sent as the raw text of the field, not the double parsed in the check, so an
        // entry like 05.50 goes out exactly as typed. The member code and openid are read from
        // DataBaseManager when each request is built.
        HttpRequest.post("saveMemberCash")
                .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                .params("appid", "YOUR_WECHAT_APP_ID")
                .params("openid", DataBaseManager.getUserInfo().getOpenId())
                .params("cashAmt", mEdtMoney.getText().toString())
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>(){
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Toast.makeText(WithdrawActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Toast.makeText(WithdrawActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void initData() {
        mWalletMoney = getIntent().getStringExtra("walletMoney");
        mTvAllMoney.setText(String.format("钱包余额：%s", mWalletMoney));

        // The fragment is placed in the frameLayout container of activity_withdraw.
        FragmentUtils.add(getSupportFragmentManager(), DrawMoneyListFragment.newInstance(), R.id.frameLayout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected WithdrawPresenter bindPresenter() {
        // The presenter receives this activity as its lifecycle owner.
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw;
    }
}
