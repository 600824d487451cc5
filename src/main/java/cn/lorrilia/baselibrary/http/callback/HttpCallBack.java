/*
 * Receives a request's lifecycle: start, completion, failure as ApiException, and success as one
 * item or a page of items.
 */
package cn.lorrilia.baselibrary.http.callback;

import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

public interface HttpCallBack<T> {

    void onStart();

    void onCompleted();

    void onError(ApiException e);

    void onSuccess(T t);

    void onSuccess(ResultPageListBean<T> resultList);
}
