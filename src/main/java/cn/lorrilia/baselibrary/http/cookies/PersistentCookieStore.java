package cn.lorrilia.baselibrary.http.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化的 Cookie 存储：内存里按 host 保存，同时写入 SharedPreferences（文件 "Cookies_Prefs"），
 * 应用重启后还能带上原来的 cookie。
 * 存储格式：key 为 host 的项保存该 host 下所有 cookie 的 token（逗号分隔），
 * key 为 token 的项保存序列化后的 cookie（十六进制文本）。
 */
public class PersistentCookieStore {

    private static final String LOG_TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "Cookies_Prefs";

    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies;
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, 0);
        cookies = new HashMap<>();

        // 把持久化的 cookie 读回内存
        Map<String, ?> prefsMap = cookiePrefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // 只处理 host 项，"cookie_" 开头的是单个 cookie 的内容
            if (entry.getKey().startsWith("cookie_") || !(entry.getValue() instanceof String)) {
                continue;
            }
            String value = (String) entry.getValue();
            String[] cookieNames = TextUtils.split(value, ",");
            for (String name : cookieNames) {
                String encodedCookie = cookiePrefs.getString("cookie_" + name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        cookies.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }

    protected String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * 保存一个 cookie；已过期的 cookie 会把同名的旧 cookie 删掉。
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);

        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.get(host).remove(name);
        } else {
            cookies.get(host).put(name, cookie);
        }

        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            prefsWriter.remove("cookie_" + name);
        } else {
            prefsWriter.putString("cookie_" + name, encodeCookie(new OkHttpCookies(cookie)));
        }
        prefsWriter.apply();
    }

    /**
     * 取出该地址可以带上的 cookie（未过期且与地址匹配）
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        ArrayList<Cookie> ret = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.expiresAt() >= now && cookie.matches(url)) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    public synchronized boolean removeAll() {
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        cookies.clear();
        return true;
    }

    public synchronized boolean remove(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);
        if (cookies.containsKey(host) && cookies.get(host).containsKey(name)) {
            cookies.get(host).remove(name);

            SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
            prefsWriter.remove("cookie_" + name);
            prefsWriter.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
            prefsWriter.apply();
            return true;
        }
        return false;
    }

    public synchronized List<Cookie> getCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();
        for (String key : cookies.keySet()) {
            ret.addAll(cookies.get(key).values());
        }
        return ret;
    }

    /**
     * cookie 序列化成十六进制文本
     */
    protected String encodeCookie(OkHttpCookies cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            outputStream.flush();
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in encodeCookie", e);
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * 十六进制文本反序列化成 cookie
     */
    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((OkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d(LOG_TAG, "ClassNotFoundException in decodeCookie", e);
        }
        return cookie;
    }

    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
