/*
 * Binds a phone number to the account described by the WxUserInfo passed in through start(). The
 * user enters a phone number, a verification code and an optional invite code, asks the presenter
 * for a code, then confirms to register. Edits to the fields drive the confirm button through
 * switchTextStatus, which needs both fields filled and no visible error hint. The code countdown
 * is kept in leaveTime and saved under "register_code_timer" in onDestroy, so initData can resume
 * it next time. After a successful bind, registerComplete fetches the member record by openId,
 * stores it, clears the activity stack and opens MainActivity.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.EditTextInputHelper;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @package cn.lorrilia.quannengwang.ui.login
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View {


    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Last value EditTextInputHelper reported for the phone and code fields; switchTextStatus
     * reads it.
     */
    private boolean mEditFull = false;
    /**
     * Seconds left on the current code countdown; it stays 0 until a countdown runs and ends at 0
     * when one finishes, and this is what onDestroy saves.
     */
    private long leaveTime = 0;

    private WxUserInfo wxUserInfo;
    /**
     * Taken from the "type" extra with a default of 0; start() never sets that extra, so screens
     * opened through start() pass 0 to doRegister.
     */
    private int type;

    /**
     * Puts the user info under "info", the key that initData reads back before any click can use
     * it.
     */
    public static void start(Context context, WxUserInfo wxUserInfo) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("info", wxUserInfo);
        context.startActivity(intent);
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
        }, mEtPhoneNum, mEtCode);

        // Validation runs only once the text is exactly 11 characters; shorter or longer input
        // leaves the hint as it was. A valid number hides the hint and re-evaluates the confirm
        // button.
        RxTextView.afterTextChangeEvents(mEtPhoneNum)
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(event -> {
                    String text = mEtPhoneNum.getText().toString();
                    if (text.length() == 11) {
                        if (!RegexUtils.isMobileSimple(text)) {
                            mTvErrorHint.setVisibility(View.VISIBLE);
                            mTvErrorHint.setText("请输入有效的手机号");
                            return;
                        }
                        mTvErrorHint.setVisibility(View.INVISIBLE);
                        switchTextStatus();
                    }
                });
    }

    /**
     * INVISIBLE counts as no error, so hiding the hint that way still lets confirm be enabled.
     */
    private void switchTextStatus() {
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
        // Read first so wxUserInfo is set before the confirm click uses its openid, nickname and
        // head image.
        wxUserInfo = (WxUserInfo) getIntent().getSerializableExtra("info");
        requestData();
        // 获取验证码定时器
        long timer = SPUtils.getInstance().getLong("register_code_timer");
        // Resumes a countdown left over from a previous visit; leaving with 37 seconds on the
        // clock restarts it at 37 here.
        if (timer > 0) {
            startTimer(timer);
        }
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected BindPhonePresenter bindPresenter() {
        return new BindPhonePresenter(this);
    }


    @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only emptiness is checked here; format errors are reported by the text listener
                // in initListener.
                if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                mPresenter.sendCode(mEtPhoneNum.getText().toString());
                break;
            case R.id.tv_confirm:
                // The invite code is passed exactly as typed, which may be empty.
                mPresenter.doRegister(type, mEtPhoneNum.getText().toString(),
                        wxUserInfo.getOpenid(), mEtCode.getText().toString(),
                        wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl(),
                        etInviteCode.getText().toString());
                break;
            case R.id.tv_login:
                // Closes this screen before opening login, so it is not left underneath.
                finish();
                LoginActivity.start(this);
                break;
            default:
        }
    }

    /**
     * interval fires at once, and take(times + 1) emits 0 through times. So startTimer(60) shows
     * 60s down to 0s over 60 seconds, then onComplete re-enables the button and restores its
     * label; the button stays disabled for the whole countdown.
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
        // Saved before super.onDestroy so the remaining seconds survive; a finished or
        // never-started countdown saves 0, which initData skips.
        SPUtils.getInstance().put("register_code_timer", leaveTime);
        super.onDestroy();
    }

    @Override
    public void sendCodeComplete() {
        ToastUtils.show("获取成功");
        // A fresh 60-second countdown starts only after the presenter confirms the code was sent.
        startTimer(60);
    }

    @Override
    public void registerComplete() {
        ToastUtils.show("绑定成功");
        // Looks up the member record by openId after a successful bind; only the single-bean
        // onSuccess acts on the result.
        HttpRequest
                .post("queryMemberRegister")
                .params("openId", wxUserInfo.getOpenid())
                .bindLifecycle(this)
                .execute(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onSuccess(UserBean bean) {
                        // The stack is cleared and the user is saved before MainActivity starts,
                        // so the main screen opens alone with the new login data in place.
                        ActivityUtils.finishAllActivities();
                        DataBaseManager.updateUserInfo(bean);
                        SPUtils.getInstance().put("user_code", bean.getMemberCode());
                        SPUtils.getInstance().put("last_login_phone", bean.getPhone());
                        finish();
                        MainActivity.start(BindPhoneActivity.this);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> list) {
                        super.onSuccess(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<UserBean> bean) {

                    }
                });
    }

    @Override
    public void checkPhoneRegisterComplete(boolean available) {
        // Shows or clears the "already registered" hint, then re-evaluates confirm, because the
        // hint's visibility gates that button.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }
}
