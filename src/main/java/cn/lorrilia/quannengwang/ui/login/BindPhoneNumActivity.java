/*
 * Binds a phone number and password for the user described by the RequestWxInfoEvent passed to
 * start(). An 11-character number that passes the mobile check goes to the presenter for a
 * registration check. The answer, in checkPhoneRegisterComplete, sets the error hint, and
 * switchTextStatus enables confirm only when all three fields are filled and the hint is not
 * visible. The code countdown is saved under "bind_phone_code_timer" on destroy so it resumes next
 * time, and on success registerComplete stores the returned user and replaces the stack with
 * MainActivity.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.app.Activity;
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
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.event.RequestWxInfoEvent;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BindPhoneNumActivity extends BaseMvpActivity<BindPhoneNumPresenter> implements BindPhoneNumContract.View {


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

    private long leaveTime = 0;
    /**
     * Latest state EditTextInputHelper reported for the phone, code and password fields.
     */
    private boolean mEditFull;


    public static void start(Activity activity, RequestWxInfoEvent event) {
        Intent intent = new Intent(activity, BindPhoneNumActivity.class);
        // Stored under "Data", the key the confirm click reads back.
        intent.putExtra("Data", event);
        activity.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("绑定手机号");
    }


    @Override
    protected void initListener() {
        new EditTextInputHelper(this, full -> {
            mEditFull = full;
            switchTextStatus();
        }, mEtPhoneNum, mEtCode, mEtPassword);

        // Nothing happens until the text is exactly 11 characters. An invalid number shows the
        // hint and disables confirm at once, while a valid one waits for the presenter's answer in
        // checkPhoneRegisterComplete.
        RxTextView.afterTextChangeEvents(mEtPhoneNum)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(event -> {
                    String text = mEtPhoneNum.getText().toString();
                    if (text.length() == 11) {
                        if (!RegexUtils.isMobileSimple(text)) {
                            mTvErrorHint.setVisibility(View.VISIBLE);
                            mTvErrorHint.setText("请输入有效的手机号");
                            switchTextStatus();
                            return;
                        }
                        mPresenter.checkPhoneRegister(text);
                    }
                });
    }

    private void switchTextStatus() {
        if (mEditFull && mTvErrorHint.getVisibility() != View.VISIBLE) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 获取验证码定时器
        long timer = SPUtils.getInstance().getLong("bind_phone_code_timer");
        // Resumes a countdown saved by onDestroy; 25 seconds left restarts the countdown at 25.
        if (timer > 0) {
            startTimer(timer);
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected BindPhoneNumPresenter bindPresenter() {
        return new BindPhoneNumPresenter(this);
    }


    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                mPresenter.sendCode(mEtPhoneNum.getText().toString());
                break;
            case R.id.tv_confirm:
                RequestWxInfoEvent event = getIntent().getParcelableExtra("Data");
                // The password is sent as its lower-case MD5 hex digest rather than as typed; the
                // remaining fields come from the event.
                mPresenter.doRegister(mEtPhoneNum.getText().toString(),
                        EncryptUtils.encryptMD5ToString(mEtPassword.getText().toString()).toLowerCase(),
                        mEtCode.getText().toString(),
                        event.getUnionid(),
                        event.getNickname(),
                        event.getSex(),
                        event.getHeadimgurl());
                break;
            default:
        }
    }

    /**
     * take(times + 1) over an immediate one-second interval emits 0 through times. So
     * startTimer(60) counts the label from 60s down to 0s, then re-enables the button with its
     * original text.
     */
    private void startTimer(long times) {
        mTvGetCode.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times + 1)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        leaveTime = times - aLong;
                        mTvGetCode.setText(String.format("%ss", leaveTime));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Saves the remaining seconds; after a finished countdown this is 0, which initData
        // ignores.
        SPUtils.getInstance().put("bind_phone_code_timer", leaveTime);
        super.onDestroy();
    }

    @Override
    public void sendCodeComplete() {
        ToastUtils.show("获取成功");
        startTimer(60);
    }

    @Override
    public void registerComplete(UserBean userBean) {
        ToastUtils.show("登录成功");
        // Clears the stack and stores the user, member code and phone before launching
        // MainActivity, so the main screen opens alone with the session ready.
        ActivityUtils.finishAllActivities();
        DataBaseManager.updateUserInfo(userBean);
        SPUtils.getInstance().put("user_code", userBean.getMemberCode());
        SPUtils.getInstance().put("last_login_phone", userBean.getPhone());
        finish();
        MainActivity.start(this);
    }

    @Override
    public void checkPhoneRegisterComplete(boolean available) {
        // The hint's visibility decides whether confirm is enabled, so switchTextStatus runs after
        // either branch.
        if (!available) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText("手机号已被注册");
        } else {
            mTvErrorHint.setVisibility(View.INVISIBLE);
            mTvErrorHint.setText("");
        }
        switchTextStatus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone_num;
    }
}
