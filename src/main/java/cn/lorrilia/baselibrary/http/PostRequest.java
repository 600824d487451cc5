/*
 * Builds and sends one request to the unite/service endpoint. Callers collect parameters with the
 * params overloads (strings, doubles, a map, or any object flattened through fastjson), optionally
 * bind a LifecycleOwner, then choose an output. The Observable and Single methods return a stream
 * with the network call on the io scheduler. The execute methods subscribe at once, deliver to a
 * SimpleHttpCallBack on the main thread, and are disposed by AutoDispose with the lifecycle. Every
 * path except execute(Object, SimpleHttpCallBack) goes through createRequestBody, which merges the
 * parameters and wraps them with composeRequestMessage.
 */
package cn.lorrilia.baselibrary.http;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.model.net.SvcContBean;
import cn.lorrilia.baselibrary.model.net.TcpContBean;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 处理post请求
 */

public class PostRequest {

    /**
     * Log tag, used only by execute(Object, SimpleHttpCallBack).
     */
    public static final String TAG = "PostRequest";

    /**
     * Becomes the service code in the TcpCont header built by composeRequestMessage; it is null
     * when HttpRequest.post had no name from either source.
     */
    private String mInterfaceName;
    /**
     * createRequestBody sends the string params together with the numeric ones in mDoubleParams (a
     * string param wins over a numeric one of the same key).
     */
    private HashMap<String, String> mParams = null;
    /**
     * Filled only by params(String, double); params(HashMap) and params(Object) replace mParams
     * but leave this map as it is.
     */
    private HashMap<String, Double> mDoubleParams = null;
    /**
     * Scope handed straight to AndroidLifecycleScopeProvider.from by every execute method, so
     * bindLifecycle has to be called before any of them.
     */
    private LifecycleOwner mLifecycleOwner;

    public PostRequest(String interfaceName) {
        mInterfaceName = interfaceName;
        // Both maps start empty, so createRequestBody takes its merge path unless a later params
        // call stores null in mParams.
        mParams = new HashMap<>();
        mDoubleParams = new HashMap<>();
    }

    /**
     * 新增请求参数
     *
     * @param key   参数键
     * @param value 参数值
     * @return 当前的请求类
     */
    public PostRequest params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest params(String key, double value) {
        mDoubleParams.put(key, value);
        return this;
    }

    /**
     * map类型的参数
     */
    public PostRequest params(HashMap<String, String> map) {
        // Keeps the caller's map itself, not a copy, and drops any string params added earlier.
        // The body is built only when a request method runs, so changes the caller makes to the
        // map before then are sent too.
        mParams = map;
        return this;
    }

    /**
     * 传入任意类，由fastjson转换成MAP
     */
    public PostRequest params(Object obj) {
        // The object is round-tripped through JSON, so its serialized fields become the top-level
        // params; a later params(String, String) call adds to this new map.
        String json = JSONObject.toJSONString(obj);
        Log.d("JJ", json);
        mParams = JSONObject.parseObject(json, HashMap.class);
        return this;
    }

    //返回String类型（出现异常时提示并返回空字符串）
    public Observable<String> stringObservableDelayError() {
        // The body is built when the stream is created, not when it is subscribed, so params added
        // after this call are not sent.
        RequestBody requestBody = createRequestBody();
        // subscribeOn(io) runs the request on the io scheduler. No observeOn is applied, so values
        // arrive on that thread unless the caller adds one.
        return RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2Msg())
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable e) {
                        // Any failure from the call or the transform is shown as a toast and
                        // replaced by an empty string, so subscribers get one empty value and then
                        // completion instead of onError.
                        ToastUtils.show(ApiException.handleException(e).getMessage());
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    //返回String类型
    public Observable<String> stringObservable() {

        RequestBody requestBody = createRequestBody();
        // Unlike stringObservableDelayError, errors reach the subscriber's onError unchanged.
        return RetrofitClient.getApiService().request(requestBody)

                .compose(RxUtils.rxTranslate2Msg())
                .subscribeOn(Schedulers.io());
    }

    //返回String类型
    public Single<String> stringSingle() {

        RequestBody requestBody = createRequestBody();
        // Uses the Single endpoint, so the caller gets exactly one string or an error.
        return RetrofitClient.getApiService().requestSingle(requestBody)
                .compose(RxUtils.rxTranslate2MsgSingle())
                .subscribeOn(Schedulers.io());
    }

    //返回Observable类型里面泛型的类型
    public <T> Observable<T> beanObservableDelayError(final Class<T> clazz) {
        RequestBody requestBody = createRequestBody();
        return RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2Bean(clazz))
                .onErrorReturn(new Function<Throwable, T>() {
                    @Override
                    public T apply(Throwable throwable) throws Exception {
                        ToastUtils.show(ApiException.handleException(throwable).getMessage());
                        // The fallback is a new instance made by the class's no-argument
                        // constructor. If it has none, or the constructor cannot be reached,
                        // newInstance throws, and that exception becomes the stream's error
                        // instead.
                        return clazz.newInstance();
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    //返回Observable类型里面泛型的类型
    public <T> Observable<T> beanObservable(final Class<T> clazz) {
        RequestBody requestBody = createRequestBody();
        // The transform turns the response body into an instance of clazz; errors pass through to
        // the subscriber.
        return RetrofitClient.getApiService().request(requestBody)
                .compose(RxUtils.rxTranslate2Bean(clazz))
                .subscribeOn(Schedulers.io());
    }

    //返回Observable类型里面泛型的类型
    public <T> Single<T> beanObservableSingle(final Class<T> clazz) {
        RequestBody requestBody = createRequestBody();
        return RetrofitClient.getApiService().requestSingle(requestBody)
                .compose(RxUtils.rxTranslate2BeanSingle(clazz))
                .subscribeOn(Schedulers.io());
    }

    //返回List类型里面泛型的类型（出现异常时提示并返回空列表）
    public <T> Observable<ArrayList<T>> listObservableDelayError(final Class<T> clazz) {

        RequestBody requestBody = createRequestBody();
        return RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2List(clazz))
                .onErrorReturn(new Function<Throwable, ArrayList<T>>() {
                    @Override
                    public ArrayList<T> apply(Throwable throwable) {
                        ToastUtils.show(ApiException.handleException(throwable).getMessage());
                        // On failure the subscriber gets a toast and one empty list, then
                        // completion.
                        return new ArrayList<>();
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    //返回List类型里面泛型的类型
    public <T> Observable<ArrayList<T>> listObservable(final Class<T> clazz) {

        RequestBody requestBody = createRequestBody();
        return RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2List(clazz))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 执行请求
     *
     * @param Tclass  传入泛型的类对象，用于转换
     */
    public <T> PostRequest execute(final Class<T> Tclass, final SimpleHttpCallBack<T> callBack) {

        // The chain below is subscribed immediately, and execute returns this without waiting for
        // the response.
        RequestBody requestBody = createRequestBody();

        // Network work and unsubscription run on io and callbacks run on the main thread.
        // AutoDispose ends the subscription when the bound lifecycle reaches its matching end
        // event; after that no callback fires.
        RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2Bean(Tclass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onStart runs inside subscribe, on the thread that called execute, before
                        // the request is scheduled on io.
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSuccess(t);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Receives every failure already turned into an ApiException by
                        // BaseObserver.onError; onCompleted is not called after an error.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }

                });

        return this;
    }

    @NonNull
    public RequestBody createRequestBody() {
        final String message;
        // mParams is null only when a params overload stored null, and then only the numeric
        // params are sent.
        if (mParams == null) {
            message = composeRequestMessage(mInterfaceName, mDoubleParams);
            Logger.json(message);
        } else {
            // The doubles are copied first and the strings are written over them. Example: doubles
            // {page=1.0} and strings {page="2", name="a"} give {page="2", name="a"}.
            HashMap<String, Object> params = new HashMap<String, Object>(mDoubleParams);
            params.putAll(mParams);
            message = composeRequestMessage(mInterfaceName, params);
            Logger.json(message);
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), message);
    }


    /**
     * Returns this so the call can sit in the builder chain before an execute call.
     */
    public PostRequest bindLifecycle(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * 执行请求
     *
     * @param Tclass  传入泛型的类对象，用于转换
     */
    public <T> PostRequest executeArray(final Class<T> Tclass, final SimpleHttpCallBack<T> callBack) {
        // Same pipeline as execute(Class, SimpleHttpCallBack), but the response becomes an
        // ArrayList of Tclass, and that list is what reaches callBack.onSuccess.
        RequestBody requestBody = createRequestBody();
        RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2List(Tclass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(new BaseObserver<ArrayList<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(ArrayList<T> t) {
                        callBack.onSuccess(t);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }

                });

        return this;
    }


    /**
     * 执行请求
     *
     * @param Tclass  传入泛型的类对象，用于转换
     */
    public <T> void executePage(final Class<T> Tclass, final SimpleHttpCallBack<T> callBack) {
        // Returns nothing, so unlike the other execute methods it has to end the chain; the
        // response is turned into a ResultPageListBean of Tclass.
        RequestBody requestBody = createRequestBody();
        RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2PageBean(Tclass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(new BaseObserver<ResultPageListBean<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(ResultPageListBean<T> t) {
                        callBack.onSuccess(t);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }
                });
    }


    /**
     * 执行请求
     */
    public PostRequest execute(final SimpleHttpCallBack<String> callBack) {
        // The body is built inline from the merged params, and the response is delivered to the
        // callback as a String.
        RetrofitClient.getApiService()
                .request(createRequestBody())
                .compose(RxUtils.rxTranslate2Msg())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(String val) {
                        callBack.onSuccess(val);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }
                });

        return this;
    }

    /**
     * 支持传入实例类的执行方式
     */
    public PostRequest execute(Object params, final SimpleHttpCallBack<String> callBack) {
        // This overload builds its body from the given object directly; mParams and mDoubleParams set on
        // this request are ignored.
        final String message = composeRequestMessage(mInterfaceName, params);
        Log.e(TAG, "execute: " + message);
        // The message is wrapped as application/json with UTF-8, the same way createRequestBody
        // does it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), message);
        RetrofitClient.getApiService()
                .request(requestBody)
                .compose(RxUtils.rxTranslate2Msg())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(String val) {
                        callBack.onSuccess(val);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }
                });


        return this;
    }


    /***
     * 组装请求的内容
     *
     * @param interfaceName 接口名称
     * @param params        接口参数
     * @return String类型的参数
     */
    public static String composeRequestMessage(String interfaceName, Object params) {

        // Header part: fixed system ID, password and sign, the same transaction ID string on every
        // call, and interfaceName as the service code.
        TcpContBean tcpContBean = new TcpContBean();
        tcpContBean.setSrcSysID("YOUR_SRC_SYS_ID");
        tcpContBean.setServiceCode(interfaceName);
        tcpContBean.setSrcSysPassWord("YOUR_SRC_SYS_PASSWORD");
        tcpContBean.setSrcSysSign("YOUR_SRC_SYS_SIGN");
        tcpContBean.setTransactionID("1322017119413");
        List<SvcContBean> svcContBeans = new ArrayList<>();
        // params is wrapped in one SvcContBean inside a one-element list, whatever its type, so
        // the SvcCont value is always an array with one entry.
        SvcContBean svcContBean = new SvcContBean();
        svcContBean.setParams(params);
        svcContBeans.add(svcContBean);
        // HashMap keys have no fixed order, so SvcCont and TcpCont may appear in either order in
        // the JSON text.
        Map<Object, Object> map = new HashMap<>();
        map.put("SvcCont", svcContBeans);
        map.put("TcpCont", tcpContBean);

        // fastjson serializes the whole envelope into the string that createRequestBody and
        // execute(Object, SimpleHttpCallBack) send as the request body.
        return JSONObject.toJSONString(map);
    }

}
