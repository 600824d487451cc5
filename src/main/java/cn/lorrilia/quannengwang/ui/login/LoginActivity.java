/*
 * Sign-in screen with two routes: phone and password, handed to LoginPresenter, which posts them
 * to the server and calls back doLoginFinish; and a WeChat authorization request sent through the
 * WeChat SDK. WeChat results come back later as EventBus events (RequestWxInfoEvent, UserBean,
 * WxLoginFailedEvent) and as a WxUserInfo object through EventManager, which starts a server
 * lookup by openId. Each path that yields a UserBean ends the same way: all activities are closed,
 * the user is stored in DataBaseManager and SharedPreferences, and MainActivity is opened. The
 * activity registers with EventBus and EventManager in initView and unregisters in onDestroy, so
 * events reach it only while it exists.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.EditTextInputHelper;
import cn.lorrilia.quannengwang.EventManager;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.event.RequestWxInfoEvent;
import cn.lorrilia.quannengwang.event.WxLoginFailedEvent;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, EventManager.EventReceiver {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    private String WX_APP_ID = "YOUR_WX_APP_ID";


    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("登录");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {
        // The helper watches the phone and password fields, and its isInput flag directly enables
        // or disables the login button.
        new EditTextInputHelper(this, isInput -> mTvLogin.setEnabled(isInput)
                , mEtPhoneNum, mEtPassword);

    }

    @Override
    protected void initView() {
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice; enableEventBus returns true here, so this branch always runs.
        if (enableEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // EventManager is what delivers the WeChat user info to onReceiveEvent; it must stay
        // paired with the unRegister call in onDestroy.
        EventManager.register(this);

    }

    @Override
    protected void initData() {
        // A stored user means a session already exists, so the screen closes itself and goes
        // straight to MainActivity.
        UserBean userInfo = DataBaseManager.getUserInfo();
        if (userInfo != null) {
            finish();
            MainActivity.start(this);
        }
        SPUtils.getInstance().getString("last_login_phone");
    }

    @Override
    protected boolean isHideLeft() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * The WeChat icon starts SDK authorization. The login button passes the raw field text to the
     * presenter, whose result returns through doLoginFinish.
     */
    @OnClick({R.id.iv_wx_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_login:
                doWxLogin();
                break;
            case R.id.tv_login:
                mPresenter.doLogin(mEtPhoneNum.getText().toString(), mEtPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    private void doWxLogin() {
        // A new API handle is created and registered with WX_APP_ID on every tap. If WeChat is
        // missing, the flow stops with a toast before any loading indicator is shown.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("你还没有安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        //这里固定值
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求后原样带回给第三方
        req.state = "ay_wx_login";
        api.sendReq(req);
        // The loading indicator stays up until one of the subscriber methods below calls
        // hideLoading.
        showLoading();
    }

    /**
     * Forwards the WeChat result that still needs a phone number to BindPhoneNumActivity. MAIN
     * thread mode keeps these UI calls on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(RequestWxInfoEvent event) {
        BindPhoneNumActivity.start(this,event);
        hideLoading();
    }

    /**
     * Any UserBean posted on the default EventBus is treated here as a completed login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(UserBean userBean) {
        ToastUtils.show("登录成功");
        doLogin(userBean);
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginFailed(WxLoginFailedEvent event) {
        ToastUtils.show("登录失败");
        hideLoading();
    }

    /**
     * Called by LoginPresenter after the phone and password request succeeds.
     */
    @Override
    public void doLoginFinish(UserBean userBean) {
        doLogin(userBean);
    }

    /**
     * Order matters: the activity stack is cleared first, then the user record and the user_code
     * and last_login_phone preferences are written, and MainActivity is started last so it is left
     * as the only screen.
     */
    private void doLogin(UserBean userBean) {
        ActivityUtils.finishAllActivities();
        DataBaseManager.updateUserInfo(userBean);
        SPUtils.getInstance().put("user_code", userBean.getMemberCode());
        SPUtils.getInstance().put("last_login_phone", userBean.getPhone());
        finish();
        MainActivity.start(this);
    }

    /**
     * Only a WxUserInfo is acted on. Its openId is posted to queryMemberRegister, bound to this
     * activity's lifecycle. A returned UserBean logs the user in with the same steps as doLogin,
     * while an error response is taken to mean the account is not registered yet and opens
     * BindPhoneActivity with the WeChat info.
     */
    @Override
    public void onReceiveEvent(Object object) {
        Log.d(TAG, "onReceiveEvent: 回调");
        if (object != null && object instanceof WxUserInfo) {
            WxUserInfo userInfo = (WxUserInfo) object;
            // 访问服务器看看有没有注册
            HttpRequest.post("queryMemberRegister").params("openId", userInfo.getOpenid()).
                    bindLifecycle(this).execute(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(UserBean userBean) {
                    // Mirrors doLogin; it needs LoginActivity.this because inside the callback
                    // "this" refers to the callback object.
                    ActivityUtils.finishAllActivities();
                    DataBaseManager.updateUserInfo(userBean);
                    SPUtils.getInstance().put("user_code", userBean.getMemberCode());
                    SPUtils.getInstance().put("last_login_phone", userBean.getPhone());
                    finish();
                    MainActivity.start(LoginActivity.this);
                }

                @Override
                public void onSuccess(ArrayList<UserBean> list) {
                    super.onSuccess(list);
                }

                @Override
                public void onSuccess(ResultPageListBean<UserBean> data) {
                    super.onSuccess(data);
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    // 失败, 注册
                    BindPhoneActivity.start(LoginActivity.this, userInfo);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initView before the base class tears the activity down.
        if (enableEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        EventManager.unRegister(this);
        super.onDestroy();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
