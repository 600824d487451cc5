/*
 * Stores and reads string values in a private SharedPreferences file named "file", through a
 * lazily created singleton. setShared uses commit, so the write happens synchronously. getShared
 * returns an empty string for a missing key. PUtils stores order data here and reads the WeChat
 * user JSON from it.
 */
package cn.lorrilia.quannengwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUserInfo {
    public static SharedUserInfo getInstance() {
        if(sharedUserInfo== null)
            sharedUserInfo = new SharedUserInfo();
        return sharedUserInfo;
    }
    private static SharedUserInfo sharedUserInfo;
    public void setShared(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("file", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value).commit();
    }

    public String getShared(String key, Context context) {
        SharedPreferences sp = context.getSharedPreferences("file", Context.MODE_PRIVATE);
        return sp.getString(key,"");//存在且返回。不存在返回默认值
    }
}
