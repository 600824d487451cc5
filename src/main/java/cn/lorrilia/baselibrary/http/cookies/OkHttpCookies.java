/*
 * Makes an OkHttp Cookie storable through Java serialization by writing its attributes one by one
 * and building a new Cookie from them on read. The wrapped cookie field is transient, so after
 * deserialization it is null and the rebuilt cookie lives in clientCookies. getCookies returns the
 * rebuilt cookie when there is one and the original otherwise.
 */
package cn.lorrilia.baselibrary.http.cookies;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 可序列化的 Cookie 包装
 */
class OkHttpCookies implements Serializable {
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * 自定义序列化：逐个字段写出 Cookie 的属性
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order must match the read order in readObject exactly; expiresAt is written
        // even for session cookies, but readObject uses it only when persistent is true.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);
        // expiresAt marks the cookie persistent, so a session cookie is built without it.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // hostOnlyDomain rebuilds a cookie that matches only its exact host, while domain() would
        // also match subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
