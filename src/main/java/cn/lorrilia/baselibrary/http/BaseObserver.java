/*
 * Converts every RxJava error into an ApiException before subclasses see it. The final onError
 * logs the message, then passes an ApiException through as-is or wraps any other Throwable with
 * ApiException.handleException. The other callbacks are empty defaults.
 */
package cn.lorrilia.baselibrary.http;

import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description 重写RxJava的onError方法
 */

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            // A null message is logged as an empty string, so Logger is never given null.
            Logger.e(e.getMessage() != null ? e.getMessage() : "");
            onError((ApiException) e);
        } else {
            Logger.e(e.getMessage() != null ? e.getMessage() : "");
            onError(ApiException.handleException(e));
        }
    }

    public abstract void onError(ApiException e);
}
