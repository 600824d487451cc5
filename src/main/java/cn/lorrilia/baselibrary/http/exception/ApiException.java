/*
 * Turns any failure from a request into one exception type whose message is ready to show;
 * handleException picks the message by the failure's class.
 */
package cn.lorrilia.baselibrary.http.exception;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * @Description 统一的请求异常，getMessage() 是可以直接提示给用户的文字
 */

public class ApiException extends Exception {

    /**
     * The original failure is kept as the cause, reachable through getCause.
     */
    public ApiException(Throwable throwable, String message) {
        super(message, throwable);
    }

    /**
     * 把请求过程中的任意异常转换成 ApiException：
     * 服务器业务错误取其 resultMsg，网络错误、解析错误各给一句中文提示。
     */
    public static ApiException handleException(Throwable e) {
        // Returned as is, so a failure that passes through twice is not wrapped again.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ServerException) {
            String msg = ((ServerException) e).getMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = "服务器返回错误";
            }
            return new ApiException(e, msg);
        }
        if (e instanceof HttpException) {
            // For example, a 500 response gives 服务器异常(500)，请稍后重试.
            return new ApiException(e, "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试");
        }
        // These checks come before the IOException branch because timeout, connect and
        // unknown-host failures are all IOExceptions and would otherwise get the general network
        // text.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, "网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, "网络连接失败，请检查你的网络");
        }
        if (e instanceof JSONException || e instanceof ClassCastException
                || e instanceof android.net.ParseException || e instanceof java.text.ParseException) {
            return new ApiException(e, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(e, "网络异常，请检查你的网络");
        }
        // 其余的（例如应答缺少 SvcCont 造成的空指针）都算作数据异常
        return new ApiException(e, "数据异常，请稍后重试");
    }
}
