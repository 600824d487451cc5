/*
 * Looks up the member registered for a WeChat openId and routes the user by the result. A found
 * member is saved locally and the app restarts at MainActivity, while any error opens phone
 * binding. Only the single-object onSuccess and onError add behaviour; the other overrides just
 * delegate to the base callback.
 */
package cn.lorrilia.quannengwang.xutils;

import android.app.Activity;
import android.content.Intent;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.login.BindPhoneActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

/**
 * http请求及其回调
 */
public class HttpUtils {
    /**
     * Created on the first getInstance call and reused afterwards. The class holds no other state.
     */
    private static HttpUtils httpUtils;

    public static HttpUtils getInstance(){
        if (httpUtils == null){
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /**
     * 根据openID获取用户信息
     */
    public void getUserBeanFromOpenID(final Activity activity, final String openId){
        HttpRequest.post("queryMemberRegister")
                .params("openId",openId)
                .execute(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }


                    @Override
                    public void onSuccess(UserBean data) {
                        // Finishes every open activity before MainActivity starts, so no earlier
                        // screen remains behind it. The user record and preferences are written in
                        // between.
                        ActivityUtils.finishAllActivities();
                        DataBaseManager.updateUserInfo(data);
                        // Persists the member code and last phone in the default SPUtils store
                        // under these two keys.
                        SPUtils.getInstance().put("user_code", data.getMemberCode());
                        SPUtils.getInstance().put("last_login_phone", data.getPhone());
                        MainActivity.start(activity);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> beans) {
                        super.onSuccess(beans);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<UserBean> datas) {
                        super.onSuccess(datas);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Any ApiException, whatever its cause, opens BindPhoneActivity on top of
                        // the current activity, which is not finished.
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

}
