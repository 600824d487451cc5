/*
 * Registration screen: the user enters a phone number, asks for an SMS code and sets a password.
 * Once an 11-digit number is typed, it either shows a local format error or asks the presenter
 * whether the number is free, and the presenter's answer sets the error hint. switchTextStatus
 * enables confirm only when all three fields are filled and no hint is visible. A successful code
 * request starts a 60-second countdown on the get-code button, and confirmation sends the phone,
 * the lowercase MD5 hex of the password and the code, then returns to LoginActivity.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.utils.EditTextInputHelper;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    /**
     * Read from the launching intent's "type" extra (0 when absent) and passed on to doRegister.
     */
    private int type;
    /**
     * Last isInput value that EditTextInputHelper reported for the three fields.
     */
    private boolean mEditFull = false;
    /**
     * Seconds left on the code countdown, updated on each tick and saved to preferences in
     * onDestroy.
     */
    private long leaveTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("注册");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

        // The state is stored before switchTextStatus runs so the button check uses the current
        // value.
        new EditTextInputHelper(this, isInput -> {
            mEditFull = isInput;
            switchTextStatus();
        }, mEtPhoneNum, mEtCode, mEtPassword);
        RxTextView.afterTextChangeEvents(mEtPhoneNum)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(event -> {
                    String phone = mEtPhoneNum.getText().toString();
                    // Checks run only at exactly 11 characters. A length-11 number that fails
                    // isMobileSimple shows the hint locally, and a valid one goes to the server
                    // check, whose callback sets the hint. Other lengths leave the hint as it was.
                    if (phone.length() == 11 && !RegexUtils.isMobileSimple(phone)) {
                        mTvErrorHint.setVisibility(View.VISIBLE);
                        mTvErrorHint.setText("请输入有效的手机号");
                        switchTextStatus();
                    } else if (phone.length() == 11) {
                        mPresenter.checkPhoneRegister(phone);
                    }
                });
    }

    private void switchTextStatus() {
        // Both conditions are needed: a full form with a visible error (bad format or number
        // taken) keeps confirm disabled.
        if (mEditFull && mTvErrorHint.getVisibility() != View.VISIBLE) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }
    }

    @Override
    protected void initView() {
        CommonUtils.showSoftInput(this, mEtPhoneNum);
    }

    @Override
    protected void initData() {
        requestData();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter bindPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only an empty number is rejected before the code request is sent.
                if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                mPresenter.sendCode(mEtPhoneNum.getText().toString());
                break;
            case R.id.tv_confirm:
                // The server receives the lowercase hex MD5 of the password, never the plain text.
                mPresenter.doRegister(type, mEtPhoneNum.getText().toString(),
                        EncryptUtils.encryptMD5ToString(mEtPassword.getText().toString()).
                                toLowerCase(), mEtCode.getText().toString());
                break;
            case R.id.tv_login:
                finish();
                LoginActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Counts down from time to 0 with one tick per second, the first tick immediate. take(time +
     * 1) emits 0..time, so for time = 60, onNext shows 60s, 59s, ... 0s. The button stays disabled
     * until onComplete restores it and its label. The subscription is bound to the activity
     * lifecycle.
     */
    private void startTimer(long time) {
        mTvGetCode.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("获取验证码");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        leaveTime = time - aLong;
                        mTvGetCode.setText(String.format("%ss", leaveTime));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Remaining seconds are saved under register_code_timer when the screen is destroyed.
        SPUtils.getInstance().put("register_code_timer", leaveTime);
        super.onDestroy();
    }

    @Override
    public void sendCodeComplete() {
        ToastUtils.show("获取成功");
        // A successful send starts the 60-second wait before another code can be requested.
        startTimer(60);

    }

    @Override
    public void registerComplete() {
        ToastUtils.show("注册成功");
        finish();
        LoginActivity.start(this);
    }

    @Override
    public void checkPhoneRegisterComplete(boolean canRegister) {
        // canRegister is false whenever the checkPhone request ended in an error. INVISIBLE keeps
        // the hint's space in the layout.
        if (!canRegister) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText("手机号已被注册");
        } else {
            mTvErrorHint.setVisibility(View.INVISIBLE);
            mTvErrorHint.setText("");
        }
        switchTextStatus();
    }
}
