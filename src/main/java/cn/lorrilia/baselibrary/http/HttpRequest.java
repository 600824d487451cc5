package cn.lorrilia.baselibrary.http;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @Description 网络请求
 */

public class HttpRequest {


    /**
     * Volatile is what keeps the double-checked lock in getInstance from handing out a partly
     * built instance.
     */
    private static volatile HttpRequest singleton = null;
    private String mInterfaceName;
    private HashMap<String, String> mParams = new HashMap<>();
    private RequestBody mRequestBody;

    /**
     * 单例初始化
     *
     * @return 单例
     */
    public static HttpRequest getInstance() {
        if (singleton == null) {
            synchronized (HttpRequest.class) {
                if (singleton == null) {
                    singleton = new HttpRequest();
                }
            }
        }
        return singleton;
    }

    /**
     * 添加请求的接口参数
     *
     * @param key   参数键
     * @param value 参数值
     */
    public synchronized HttpRequest params(String key, String value) {
        mParams.put(key, value);
        // Returns the shared instance; post sends what was collected and clears it.
        return singleton;
    }

    /**
     * 添加请求接口的名称
     *
     * @param interfaceName 接口的名称
     */
    public synchronized HttpRequest interfaceName(String interfaceName) {
        mInterfaceName = interfaceName;
        return singleton;
    }

    /**
     * 处理post请求的自解释类
     */
    public static PostRequest post(String interfaceName) {
        HttpRequest request = singleton;
        if (request == null) {
            return new PostRequest(interfaceName);
        }
        // Takes what the builder collected (the given name comes first) and clears it for the next caller.
        synchronized (request) {
            PostRequest postRequest = new PostRequest(interfaceName != null ? interfaceName : request.mInterfaceName)
                    .params(new HashMap<>(request.mParams));
            request.mParams.clear();
            request.mInterfaceName = null;
            return postRequest;
        }
    }

}
