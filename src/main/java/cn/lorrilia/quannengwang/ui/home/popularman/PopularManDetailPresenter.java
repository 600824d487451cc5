/*
 * Fetches a member's media record for the detail screen. requestMediaMsg posts queryMemberMedia
 * with the member code and media type, bound to the presenter's lifecycle owner. It asks for the
 * reply as an array of MediaBean. Only the list callback reaches the view, passing the first
 * element to showMediaMsg. Errors are shown as a toast with the exception's message, and the
 * remaining callbacks only call their super methods.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.model.MediaBean;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

/**
 * @desc 大咖 presenter
 */
public class PopularManDetailPresenter extends BasePresenter<PopularManDetailContract.View> implements PopularManDetailContract.Presenter {
	/**
	 * Log tag taken from the class's simple name.
	 */
	private String TAG = PopularManDetailPresenter.class.getSimpleName();
	PopularManDetailPresenter(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

    @Override
    public void requestMediaMsg(String memberCode,String mediaType) {
        // Both parameters are sent as given, including null values from missing intent extras.
        HttpRequest.post("queryMemberMedia")
                .params("memberCode", memberCode)
                .params("mediaType", mediaType)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(MediaBean.class, new SimpleHttpCallBack<MediaBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(MediaBean bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<MediaBean> list) {
                        super.onSuccess(list);
                        // no media for this member
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Only the first record is shown; any further records are ignored.
                        getView().showMediaMsg(list.get(0));
                        MediaBean mediaBean = list.get(0);
                        // Logs the first record's media URL for debugging.
                        Log.d(TAG, "-----------------------------------"+mediaBean.getMediaUrl());
                        JSONObject.toJSONString(mediaBean);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<MediaBean> bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Shows the API error's message as a toast; the view gets no call on
                        // failure.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
