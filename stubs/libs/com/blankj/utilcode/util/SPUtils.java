// Stand-in for blankj utilcode (no served version has every member this app calls): only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default SharedPreferences file, "spUtils". Missing keys read as "", -1 or false. */
public final class SPUtils {

    private static SPUtils sDefault;

    private final Context mOwner;
    private final SharedPreferences mPrefs;

    private SPUtils(Context owner) {
        mOwner = owner;
        mPrefs = owner.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** Rebuilt when Utils holds another Application (a new test run in the same process). */
    public static synchronized SPUtils getInstance() {
        if (sDefault == null || sDefault.mOwner != Utils.getApp()) {
            sDefault = new SPUtils(Utils.getApp());
        }
        return sDefault;
    }

    public void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public long getLong(String key) {
        return mPrefs.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }
}
