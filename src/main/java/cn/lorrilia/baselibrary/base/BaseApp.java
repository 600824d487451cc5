/*
 * Application entry point that starts crash capture, then, outside LeakCanary's analyzer process,
 * initialises the utility and toast libraries, stores itself as the static instance and adds an
 * Android log adapter.
 */
package cn.lorrilia.baselibrary.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.litesuits.orm.db.DataBaseConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.simple.spiderman.SpiderMan;
import com.squareup.leakcanary.LeakCanary;

public class BaseApp extends MultiDexApplication {

    public static final String DB_NAME = "kerui_DB";

    public static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // 异常捕获
        SpiderMan.init(this);
        // The analyzer process stops here, so instance is not set in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        Utils.init(this);

        ToastUtils.init(this);
        // Set before initDataBase, which reads instance.
        instance = this;
        initDataBase();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 初始化数据库
     */
    private void initDataBase() {
        DataBaseConfig config = new DataBaseConfig(instance);

        config.dbName = DB_NAME;
        config.debugged = true; // open the log
        config.dbVersion = 1;
        config.onUpdateListener = null;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

}
