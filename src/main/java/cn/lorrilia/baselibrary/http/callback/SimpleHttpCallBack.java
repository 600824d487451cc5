/*
 * Gives every callback method an empty body so that a subclass overrides only the ones it needs,
 * and adds an ArrayList overload of onSuccess that HttpCallBack does not declare.
 */
package cn.lorrilia.baselibrary.http.callback;

import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import java.util.ArrayList;

public abstract class SimpleHttpCallBack<T> implements HttpCallBack<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onSuccess(T t) {

    }

    public void onSuccess(ArrayList<T> resultList) {

    }

    @Override
    public void onSuccess(ResultPageListBean<T> resultList) {

    }
}
