/*
 * Builds one Retrofit service on first use and hands the same instance to every later caller, with
 * 20-second timeouts, fastjson conversion and RxJava2 call adapters.
 */
package cn.lorrilia.baselibrary.http;

import android.content.Context;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.base.BaseApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Description Retrofit 客户端。接口地址取字符串资源 base_url（settings.xml），必须以 "/" 结尾，
 * 接口路径（如 unite/service）拼在它后面。
 */

public class RetrofitClient {

    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * volatile so that a thread skipping the lock still sees a fully built service.
     */
    private static volatile ApiServices sApiServices;

    /**
     * 单例的接口服务，第一次调用时创建。BaseApp 必须已经初始化。
     */
    public static ApiServices getApiService() {
        // Double-checked locking: the outer check skips the lock once the service is built, and
        // the inner check stops two threads that both saw null from each building a service.
        if (sApiServices == null) {
            synchronized (RetrofitClient.class) {
                if (sApiServices == null) {
                    Context context = BaseApp.getAppContext();
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .build();
                    // Retrofit.Builder.baseUrl throws if the URL does not end with a slash.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(context.getString(R.string.base_url))
                            .client(okHttpClient)
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    sApiServices = retrofit.create(ApiServices.class);
                }
            }
        }
        return sApiServices;
    }
}
