/*
 * Shows the app version and the total cached image size, hides account rows when no user is
 * stored, and handles clicks for about, clear cache, change password, sign out and agreement.
 * initData builds the loading dialog and starts a one-shot Observable that sums three cache sizes;
 * clearAppCache reuses that dialog, so it depends on initData having run. Both observables emit
 * one value then complete, showing the dialog on subscribe and hiding it on completion or error.
 * Sign-out clears stored user data behind a confirmation dialog, finishes every activity and opens
 * the login screen.
 */
package cn.lorrilia.quannengwang.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.AboutUsActivity;
import cn.lorrilia.quannengwang.activity.AgreementActivity;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.ui.login.LoginActivity;
import cn.lorrilia.quannengwang.ui.mine.modifypassword.ModifyPasswordActivity;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.GlideCacheUtil;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.MessageDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_app_version_name)
    TextView mTvVersionName;
    @BindView(R.id.rl_set_psw)
    RelativeLayout mRlSetPsw;
    @BindView(R.id.tv_sign_out)
    TextView mTvSignOut;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {
        setTitle("设置");
    }

    @Override
    protected void initView() {
        // The version name is read from the installed package through AppUtils.
        mTvVersionName.setText(AppUtils.getAppVersionName());
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // With no stored user, sign-out and password change are hidden, so their click cases
        // cannot be reached from this screen.
        if (DataBaseManager.getUserInfo() == null){
            mTvSignOut.setVisibility(View.GONE);
            mRlSetPsw.setVisibility(View.GONE);
        }

        // Must exist before either Observable subscribes, since both onSubscribe callbacks call
        // showDialog on it.
        mLoadingDialog = new LoadingDialog(this,this);

        Observable.<Long>create(emitter -> {
            // Sum of the image folder, the capture image folder and Glide's cache; an exception
            // thrown here reaches onError through Observable.create rather than crashing.
            emitter.onNext(GlideCacheUtil.getInstance().getFolderSize( CommonUtils.getImagePath()) + GlideCacheUtil.getInstance().getFolderSize(CommonUtils.getCaptureImagePath()) + GlideCacheUtil.getInstance().getCacheSize(this));
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoadingDialog.showDialog();
                    }

                    @Override
                    public void onNext(Long cacheSize) {
                        // A zero total blanks the label rather than passing 0 to getFormatSize.
                        if (cacheSize == 0){
                            mTvCacheSize.setText("");
                        }else {
                            mTvCacheSize.setText(GlideCacheUtil.getFormatSize(cacheSize));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on either terminal event, and the error message is
                        // shown as a toast.
                        mLoadingDialog.hideDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.hideDialog();
                    }
                });
    }

    @Override
    protected SettingPresenter bindPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.rl_about_us, R.id.rl_clear_cache, R.id.rl_set_psw, R.id.tv_sign_out, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Cases match the five ids in @OnClick; the default branch is never reached through those
        // bindings.
        switch (view.getId()) {
            case R.id.rl_about_us:
                AboutUsActivity.start(this);
                break;
            case R.id.rl_clear_cache:
                clearAppCache();
                break;
            case R.id.rl_set_psw:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.tv_sign_out:
                MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.setMessage("您确定退出登录吗?")
                        .addPositiveAction(() -> {
                            // Clears the stored user record, the user_code preference and the
                            // userresult shared value before closing activities, so the login
                            // screen starts with no saved session.
                            DataBaseManager.deleteUserInfo();
                            SPUtils.getInstance().remove("user_code");
                            SharedUserInfo.getInstance().setShared(this, Constans.userresult, "");
                            // All activities are finished first, then the login screen is started
                            // from this activity's context.
                            ActivityUtils.finishAllActivities(true);
                            LoginActivity.start(this);
                        }).create().show();
                break;
            case R.id.tv_agreement:
                AgreementActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 清理磁盘缓存
     */
    private void clearAppCache(){
        // Clears Glide's disk cache and empties both image folders; only the two folder delete
        // results feed the emitted flag.
        Observable.<Boolean>create(emitter -> {
            GlideCacheUtil.getInstance().clearImageDiskCache(this);
            boolean imgDelete = FileUtils.deleteAllInDir(CommonUtils.getImagePath());
            boolean captureImgDelete = FileUtils.deleteAllInDir(CommonUtils.getCaptureImagePath());
            emitter.onNext(imgDelete && captureImgDelete);
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoadingDialog.showDialog();
                    }

                    @Override
                    public void onNext(Boolean cleared) {
                        // The label is blanked only when both folder deletions succeed; a false
                        // result keeps the old size text.
                        if (cleared){
                            mTvCacheSize.setText("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialog.hideDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.hideDialog();
                    }
                });
    }
}
