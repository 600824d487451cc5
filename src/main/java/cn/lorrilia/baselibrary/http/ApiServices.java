package cn.lorrilia.baselibrary.http;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description API的接口
 */

public interface ApiServices {

    /**
     * 请求
     *
     * @param body 请求参数
     */
    @POST("unite/service")
    Observable<ResponseBody> request(@Body RequestBody body);

    /**
     * 请求
     *
     * @param body 请求参数
     */
    @POST("unite/service")
    Single<ResponseBody> requestSingle(@Body RequestBody body);

    /**
     * rxjava和retrofit2.0的使用
     */
    @FormUrlEncoded
    @POST("webapi/v1.0/wechatService/demo")
    Observable<HashMap> requestDemo(@Field("params1") String params);
}
