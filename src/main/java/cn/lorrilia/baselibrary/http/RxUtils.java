/*
 * Turns raw OkHttp response bodies from a server that wraps every reply in an envelope into typed
 * values for RxJava streams. Each translate transformer reads the body text, parses it as
 * ResMessageBean, parses the result string inside its svc content as ResultBean, and ends the
 * stream with ServerException unless the result code is "SUCCESS". After that check, the
 * resultData string becomes a list, a bean, a page bean or a message, depending on the
 * transformer. The last two helpers tie a subscription to an Android lifecycle and move the work
 * onto the io scheduler while delivering results on the main thread.
 */
package cn.lorrilia.baselibrary.http;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.exception.ServerException;
import cn.lorrilia.baselibrary.model.net.ResMessageBean;
import cn.lorrilia.baselibrary.model.net.ResultBean;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

@SuppressWarnings("all")
public class RxUtils {

    /**
     * Tag for the android Log.d calls in rxTranslate2Bean and rxTranslate2Msg.
     */
    private static final String TAG = "RxUtils";

    /**
     * Parses resultData as a JSON array of T and emits it as an ArrayList; for example, resultData
     * "[{...},{...}]" yields a list of two T items.
     */
    public static <T> ObservableTransformer<ResponseBody, ArrayList<T>> rxTranslate2List(final Class<T> tClass) {
        return new ObservableTransformer<ResponseBody, ArrayList<T>>() {
            @Override
            public ObservableSource<ArrayList<T>> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, ArrayList<T>>() {
                    @Override
                    public ArrayList<T> apply(ResponseBody body) throws Exception {
                        // string() reads and consumes the whole body, so the text is kept in
                        // jsonStr and the body is not read a second time.
                        String jsonStr = body.string();
                        ResMessageBean messageBean = JSONObject.parseObject(jsonStr, ResMessageBean.class, Feature.InitStringFieldAsEmpty);
                        // The svc content's result is itself a JSON string, so it is parsed a
                        // second time to reach the code, message and data.
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class, Feature.InitStringFieldAsEmpty);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        // Calling equals on the literal means a null result code also fails the
                        // check instead of throwing NullPointerException; an exception thrown
                        // inside map reaches subscribers through onError.
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        // parseArray returns a List, so it is copied into an ArrayList to match
                        // the emitted type.
                        return new ArrayList<>(JSONObject.parseArray(resultBean.getResultData(), tClass));
                    }
                });
            }
        };
    }

    /**
     * Parses resultData as one JSON object of clazz; with InitStringFieldAsEmpty, string fields
     * missing from the JSON come back as "" rather than null.
     */
    public static <T> ObservableTransformer<ResponseBody, T> rxTranslate2Bean(final Class<T> clazz) {
        return new ObservableTransformer<ResponseBody, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody responseBody) throws Exception {
                        ResMessageBean messageBean = JSONObject.parseObject(responseBody.string(), ResMessageBean.class, Feature.InitStringFieldAsEmpty);
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class, Feature.InitStringFieldAsEmpty);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        Log.d(TAG, "apply: " + resultBean.getResultData());
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        return JSONObject.parseObject(resultBean.getResultData(), clazz, Feature.InitStringFieldAsEmpty);
                    }
                });
            }
        };
    }

    /**
     * Same steps as rxTranslate2Bean for a Single, which emits exactly one value or ends with the
     * ServerException from a failed check.
     */
    public static <T> SingleTransformer<ResponseBody, T> rxTranslate2BeanSingle(final Class<T> clazz) {
        return new SingleTransformer<ResponseBody, T>() {
            @Override
            public SingleSource<T> apply(Single<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody responseBody) throws Exception {
                        ResMessageBean messageBean = JSONObject.parseObject(responseBody.string(), ResMessageBean.class, Feature.InitStringFieldAsEmpty);
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class, Feature.InitStringFieldAsEmpty);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        return JSONObject.parseObject(resultBean.getResultData(), clazz, Feature.InitStringFieldAsEmpty);
                    }
                });
            }
        };
    }

    /**
     * Parses resultData into a ResultPageListBean and copies whichever named list field the server
     * filled into the bean's generic list as T items.
     */
    public static <T> ObservableTransformer<ResponseBody, ResultPageListBean<T>> rxTranslate2PageBean(final Class<T> tClass) {
        return new ObservableTransformer<ResponseBody, ResultPageListBean<T>>() {
            @Override
            public ObservableSource<ResultPageListBean<T>> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, ResultPageListBean<T>>() {
                    @Override
                    public ResultPageListBean<T> apply(ResponseBody body) throws Exception {
                        String jsonStr = body.string();
                        ResMessageBean messageBean = JSONObject.parseObject(jsonStr, ResMessageBean.class, Feature.InitStringFieldAsEmpty);
                        //result
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class);
                        //是否请求成功
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        //对象
                        ResultPageListBean<T> resultPageListBean = JSONObject.parseObject(resultBean.getResultData(), ResultPageListBean.class);
                        Logger.json(resultBean.getResultData());
                        //防止没有数据
                        if (resultPageListBean != null) {
                            // Each entry maps a plain number to the raw JSON array string of one
                            // named field; the numbers serve only as map keys.
                            Map<Integer, String> keyList = new HashMap<>();
                            keyList.put(1, resultPageListBean.getData());//新闻
                            keyList.put(2, resultPageListBean.getMsgList());//消息
                            keyList.put(3, resultPageListBean.getPayInfoList());//我的钱包
                            keyList.put(4, resultPageListBean.getPaymentProfitList());//收益列表
                            keyList.put(5, resultPageListBean.getMemberList());//成员列表
                            keyList.put(6, resultPageListBean.getTaskList());//任务列表
                            keyList.put(7, resultPageListBean.getPromotionPageList());//我的推广
                            keyList.put(8, resultPageListBean.getFansAddFansList());//新增粉丝
                            keyList.put(9, resultPageListBean.getCashList());
                            keyList.put(10, resultPageListBean.getMemberCoffeeList());//成员总览
                            keyList.put(11, resultPageListBean.getOrderList());//物料订单
                            keyList.put(12, resultPageListBean.getCollectList());//我的收藏
                            //防止没有数据
                            for (Integer key : keyList.keySet()) {
                                if (keyList.get(key) != null) {
                                    // Each non-null string is parsed into T and stored through
                                    // setList; when several are non-null, the one visited last
                                    // remains, and the visiting order is the HashMap's.
                                    resultPageListBean.setList(new ArrayList<>(JSONObject.parseArray(keyList.get(key), tClass)));
                                }
                            }
                        }
                        return resultPageListBean;
                    }
                });
            }
        };
    }

    /**
     * Emits a text message for calls that return no bean: resultMsg when present, otherwise
     * resultData; for example, a null message with data "ok" emits "ok". The envelope is parsed
     * without InitStringFieldAsEmpty, so missing fields read as null, which the checks below
     * depend on.
     */
    public static ObservableTransformer<ResponseBody, String> rxTranslate2Msg() {
        return new ObservableTransformer<ResponseBody, String>() {
            @Override
            public ObservableSource<String> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        String jsonStr = body.string();
                        ResMessageBean messageBean = JSONObject.parseObject(jsonStr, ResMessageBean.class);
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        Log.d(TAG, "apply: " + resultBean.getResultCode());
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        if (resultBean.getResultMsg() == null) {
                            // "" when both are absent: RxJava 2's map fails on a null result.
                            return resultBean.getResultData() == null ? "" : resultBean.getResultData();
                        } else {
                            return resultBean.getResultMsg();
                        }
                    }
                });
            }
        };
    }

    /**
     * Single counterpart of rxTranslate2Msg, except that when resultMsg is missing it emits "" and
     * never looks at resultData.
     */
    public static SingleTransformer<ResponseBody, String> rxTranslate2MsgSingle() {
        return new SingleTransformer<ResponseBody, String>() {
            @Override
            public SingleSource<String> apply(Single<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        String jsonStr = body.string();
                        ResMessageBean messageBean = JSONObject.parseObject(jsonStr, ResMessageBean.class);
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        if (resultBean.getResultMsg() == null) {
                            return "";
                        } else {
                            return resultBean.getResultMsg();
                        }
                    }
                });
            }
        };
    }

    /**
     * Checks the envelope of an upload response and emits its result code instead of any data.
     */
    public static ObservableTransformer<ResponseBody, String> rxTranslateUploadImage() {

        return new ObservableTransformer<ResponseBody, String>() {
            @Override
            public ObservableSource<String> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        String jsonStr = body.string();
                        ResMessageBean messageBean = JSONObject.parseObject(jsonStr, ResMessageBean.class, Feature.InitStringFieldAsEmpty);
                        ResultBean resultBean = JSONObject.parseObject(messageBean.getSvcContBean().getResult(), ResultBean.class);
                        Logger.json(JSONObject.toJSONString(messageBean.getTcpContBean()));
                        Logger.json(resultBean.getResultData());
                        if (!"SUCCESS".equals(resultBean.getResultCode())) {
                            throw new ServerException(resultBean.getResultCode(), resultBean.getResultMsg());
                        }
                        // The check above lets only "SUCCESS" through, so that is the only value
                        // this emits.
                        return resultBean.getResultCode();
                    }
                });
            }
        };
    }

    /**
     * Returns a converter for as(...) that disposes the subscription at the lifecycle event
     * matching the one it was made in, such as onDestroy for a subscription made in onCreate.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycleOwner(LifecycleOwner provider) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(provider));
    }

    /**
     * Subscription and upstream work run on the io scheduler, and items arrive on the Android main
     * thread; compose translate transformers before this one, because anything placed after
     * observeOn runs on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
