/*
 * Application class that runs BaseApp's startup and then registers a shared WeChat API handle and
 * initialises xUtils3 with debug mode off.
 */
package cn.lorrilia.quannengwang;

import cn.lorrilia.baselibrary.base.BaseApp;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

/**
 * 全能王
 */

public class App extends BaseApp {
    /**
     * This static field is null until onCreate has run and is then shared app-wide.
     */
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both calls come after super.onCreate, so BaseApp's setup is done first.
        registToWX();
        InitXutils3();
    }

    //初始化XUtils3
    private void InitXutils3(){
        x.Ext.init(this);
        x.Ext.setDebug(false);
    }

    //注册到微信
    private void registToWX(){


        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);

        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
