// Stand-in for blankj utilcode (no served version has every member this app calls): only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** String cache kept as one file per key under the app's cache directory ("cacheUtils"). */
public final class CacheDiskUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static CacheDiskUtils sDefault;

    private final Context mOwner;
    private final File mDir;

    private CacheDiskUtils(Context owner) {
        mOwner = owner;
        mDir = new File(owner.getCacheDir(), "cacheUtils");
    }

    /** Rebuilt when Utils holds another Application (a new test run in the same process). */
    public static synchronized CacheDiskUtils getInstance() {
        if (sDefault == null || sDefault.mOwner != Utils.getApp()) {
            sDefault = new CacheDiskUtils(Utils.getApp());
        }
        return sDefault;
    }

    private File fileOf(String key) {
        return new File(mDir, "cdu_" + EncryptUtils.encryptMD5ToString(key));
    }

    public void put(String key, String value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(value.getBytes(UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    public String getString(String key, String defaultValue) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return defaultValue;
        }
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            } finally {
                in.close();
            }
            return new String(data, UTF_8);
        } catch (IOException e) {
            return defaultValue;
        }
    }
}
