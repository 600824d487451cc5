/*
 * Loads the home screen by sending three POST requests (banner pictures, notice documents and
 * index activity data) and joining them with Observable.zip, so the view is filled only after each
 * of the three has emitted. The zip function pushes every result to the view itself and returns an
 * empty string as a bare signal. The observer shows loading on subscribe, then either hides it and
 * reports a successful refresh on completion, or hides it, toasts the message and reports a failed
 * refresh on error. The subscription is bound to the lifecycle owner given to the constructor.
 */
package cn.lorrilia.quannengwang.ui.home;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.model.IndexMsgBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.SystemNoticeBean;

import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    HomePresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void requestData() {

        Observable.zip(requestBannerObservable(),
                requestNoticeObservable(),
                requestIndexObservable(),
                (bannerList, noticeList, indexMsg) -> {
                    getView().showBanner(bannerList);
                    // Only the first notice is shown; with no notice the notice line is left as
                    // it is.
                    if (!noticeList.isEmpty()) {
                        getView().showSystemNotice(noticeList.get(0));
                    }
                    getView().showIndexMsg(indexMsg);
                    // The empty string carries no data; it only gives the observer one onNext
                    // before onComplete.
                    return "";
                })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(String next) {
                        super.onNext(next);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                        getView().refreshFinish(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.show(e.getMessage());
                        getView().refreshFinish(false);
                    }
                });
    }

    //首页Banner
    private Observable<ArrayList<PicListBean>> requestBannerObservable() {
        // Fixed picType and status values select which pictures come back, parsed into a list of
        // PicListBean.
        return HttpRequest.post("queryAppPicture")
                .params("picType", "11")
                .params("status", "0")
                .listObservableDelayError(PicListBean.class)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 系统公告数据
     */
    private Observable<ArrayList<SystemNoticeBean>> requestNoticeObservable() {
        // The whole list is parsed here, but requestData uses only its first element.
        return HttpRequest.post("queryDocument")
                .params("docType", "miniTitle")
                .listObservableDelayError(SystemNoticeBean.class)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 首页数据
     */
    private Observable<IndexMsgBean> requestIndexObservable() {
        // Takes no parameters and parses a single IndexMsgBean rather than a list.
        return HttpRequest.post("queryIndexActivity")
                .beanObservableDelayError(IndexMsgBean.class)
                .compose(RxUtils.rxSchedulerHelper());
    }
}
