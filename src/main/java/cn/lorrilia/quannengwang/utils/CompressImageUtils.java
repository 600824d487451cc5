/*
 * Compresses a list of image paths with Luban and reports back through OnCompressImageListener.
 * onStart fires at subscription, then either onFinish with the request code and the compressed
 * files, or onError. All the work starts in the constructor, so creating the object is the whole
 * call. The instance keeps no state.
 */
package cn.lorrilia.quannengwang.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public class CompressImageUtils {

    public CompressImageUtils(LifecycleOwner lifecycleOwner, final Context context, int code, List<String> path, OnCompressImageListener listener) {
        Observable.just(path)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> paths) throws Exception {
                        // get() compresses synchronously and can throw, which is why it runs
                        // inside map. Output files go to CommonUtils.getImagePath().
                        return Luban.with(context).load(paths).setTargetDir(CommonUtils.getImagePath()).get();
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // Observable.just emits a single list, so onFinish runs at most once. The
                        // code passed in comes back unchanged, which lets a listener tell its
                        // requests apart.
                        listener.onFinish(code, files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public interface OnCompressImageListener {
        void onStart();

        void onFinish(int requestCode, List<File> files);

        void onError(Throwable e);
    }
}
