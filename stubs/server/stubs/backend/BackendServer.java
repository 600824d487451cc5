/*
 * Stand-in for the app's backend (203.0.113.10 in the code; the app's base_url setting points here):
 * a small HTTP server on 127.0.0.1:18765 (system property backend.port) that
 *  - answers POST /unite/service, the app's one JSON envelope
 *      {"SvcCont":[{"params":{...}}],"TcpCont":{"ServiceCode":"code",...}}
 *    with {"TcpCont":{"ServiceCode":code},"SvcCont":{"result":RESULT}}, RESULT computed by Services
 *    from state seeded from stubs/data/backend.json (system property backend.data);
 *  - serves seeded pictures (GET /pictures/<name>, from stubs/data/pictures) and uploaded ones
 *    (GET /resources/manage/upload/<name>);
 *  - answers the two WeChat web API calls the app's WXEntryActivity makes (wx_api_url points here):
 *    GET /sns/oauth2/access_token and GET /sns/userinfo.
 * Tests: BackendServer.startOnce(), reset(), lastCode(phone), data(). Nothing here makes a payment succeed.
 * Alone: java -cp <classes>:fastjson.jar stubs.backend.BackendServer (working directory /work/main).
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

public class BackendServer {

    /**
     * JVM-wide handle of the running server, kept in the system properties under a JDK type so a
     * copy of this class loaded by another class loader (Robolectric's sandbox) reaches the same
     * server instead of trying to bind the port twice.
     */
    private static final String SHARED = "stubs.backend.shared";

    private static BackendServer instance;

    private BiFunction<String, Object, Object> remote;

    private final int port;
    private final Path dataFile;
    private final Path pictureDir;
    private final Services services = new Services(this);
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;

    private BackendServer(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
        this.pictureDir = dataFile.toAbsolutePath().getParent().resolve("pictures");
    }

    /** Starts the server once per JVM (later calls return the running one). */
    public static synchronized BackendServer startOnce() {
        if (instance == null) {
            int port = Integer.getInteger("backend.port", 18765);
            String data = System.getProperty("backend.data", "stubs/data/backend.json");
            BackendServer s = new BackendServer(port, Paths.get(data));
            synchronized (System.getProperties()) {
                Object shared = System.getProperties().get(SHARED);
                if (shared instanceof BiFunction) {
                    @SuppressWarnings("unchecked")
                    BiFunction<String, Object, Object> remote = (BiFunction<String, Object, Object>) shared;
                    s.remote = remote;
                } else {
                    s.reset();
                    s.start();
                    BiFunction<String, Object, Object> control = s::control;
                    System.getProperties().put(SHARED, control);
                }
            }
            instance = s;
        }
        return instance;
    }

    /** The operations other class loaders' copies forward here; only JDK types cross over. */
    private Object control(String op, Object arg) {
        switch (op) {
            case "reset":
                reset();
                return null;
            case "lastCode":
                synchronized (this) {
                    return services.lastCode((String) arg);
                }
            case "data":
                return services.data();
            default: // "call": {code, params as JSON text} -> RESULT as JSON text
                Object[] a = (Object[]) arg;
                return call((String) a[0], JSON.parseObject((String) a[1])).toJSONString();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = startOnce();
        System.out.println("[backend] listening on " + s.baseUrl() + " (" + s.services.codes().size() + " service codes)");
        new CountDownLatch(1).await();
    }

    /** Reseeds the whole state from the data file and forgets uploads and sent codes. */
    public synchronized void reset() {
        if (remote != null) {
            remote.apply("reset", null);
            return;
        }
        try {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            services.seed(JSON.parseObject(text.replace("http://127.0.0.1:18765/", baseUrl())));
            uploads.clear();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + dataFile.toAbsolutePath(), e);
        }
    }

    /** The last verification code sent to a phone by sendMessage (null when none). */
    public static String lastCode(String phone) {
        BackendServer s = startOnce();
        if (s.remote != null) {
            return (String) s.remote.apply("lastCode", phone);
        }
        synchronized (s) {
            return s.services.lastCode(phone);
        }
    }

    /** The whole state as it is now: each table by name, a list of rows (maps). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> data() {
        return remote != null ? (Map<String, Object>) remote.apply("data", null) : services.data();
    }

    /** Runs one service code directly (same state, no HTTP): the RESULT object. */
    public synchronized JSONObject call(String serviceCode, Map<String, ?> params) {
        String text = params == null ? "{}" : JSON.toJSONString(params);
        if (remote != null) {
            return JSON.parseObject((String) remote.apply("call", new Object[]{serviceCode, text}));
        }
        return services.call(serviceCode, JSON.parseObject(text));
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    void storeUpload(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    private void start() {
        // Started from a daemon thread so the HTTP dispatcher thread is a daemon too and never
        // keeps a test JVM alive.
        Throwable[] failure = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/unite/service", this::service);
                http.createContext("/sns/", this::wechat);
                http.createContext("/pictures/", ex -> file(ex, "/pictures/"));
                http.createContext("/resources/manage/upload/", ex -> file(ex, "/resources/manage/upload/"));
                http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread w = new Thread(r, "backend-stub");
                    w.setDaemon(true);
                    return w;
                }));
                http.start();
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "backend-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http == null) {
            throw new IllegalStateException("backend stand-in did not start on port " + port, failure[0]);
        }
    }

    // ------------------------------------------------------------------ POST /unite/service

    private void service(HttpExchange ex) throws IOException {
        String code = null;
        JSONObject result;
        try {
            JSONObject body = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            Object tcp = body == null ? null : key(body, "TcpCont");
            code = tcp instanceof JSONObject ? ((JSONObject) tcp).getString(keyName((JSONObject) tcp, "ServiceCode")) : null;
            JSONObject params = params(body == null ? null : key(body, "SvcCont"));
            System.out.println("[backend] " + code + " " + brief(params));
            synchronized (this) {
                result = services.call(code, params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            result = Services.fail("服务器繁忙，请稍后再试");
        }
        if (!"SUCCESS".equals(result.getString("resultCode"))) {
            System.out.println("[backend]   -> FAIL " + result.getString("resultMsg"));
        }
        JSONObject reply = new JSONObject(true)
                .fluentPut("TcpCont", new JSONObject(true).fluentPut("ServiceCode", code).fluentPut("TransactionID", "1322017119413")
                        .fluentPut("RspTime", System.currentTimeMillis()))
                .fluentPut("SvcCont", new JSONObject(true).fluentPut("result", result));
        send(ex, 200, "application/json;charset=UTF-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** SvcCont is a one-element list (or one object) holding "params", itself an object or its text. */
    private static JSONObject params(Object svc) {
        Object first = svc instanceof JSONArray ? (((JSONArray) svc).isEmpty() ? null : ((JSONArray) svc).get(0)) : svc;
        Object p = first instanceof JSONObject ? key((JSONObject) first, "params") : null;
        if (p instanceof String && !((String) p).trim().isEmpty()) {
            p = JSON.parse((String) p);
        }
        return p instanceof JSONObject ? (JSONObject) p : new JSONObject();
    }

    private static String keyName(JSONObject o, String name) {
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return name;
    }

    private static Object key(JSONObject o, String name) {
        return o.get(keyName(o, name));
    }

    /** Params for the log: long values (base64 pictures) cut short. */
    private static String brief(JSONObject params) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String v = String.valueOf(e.getValue());
            sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append('=')
                    .append(v.length() > 40 ? v.substring(0, 37) + "...(" + v.length() + ")" : v);
        }
        return sb.append('}').toString();
    }

    // ------------------------------------------------------------------ WeChat web API

    private void wechat(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath();
        JSONObject reply;
        synchronized (this) {
            if (path.equals("/sns/oauth2/access_token")) {
                reply = services.wechatToken(q.get("code"));
            } else if (path.equals("/sns/userinfo")) {
                reply = services.wechatUser(q.get("access_token"), q.get("openid"));
            } else {
                reply = new JSONObject(true).fluentPut("errcode", 40066).fluentPut("errmsg", "invalid url");
            }
        }
        System.out.println("[backend] GET " + path + " " + q + " -> " + (reply.containsKey("errcode") ? reply.get("errmsg") : "ok"));
        send(ex, 200, "application/json;charset=UTF-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    // ------------------------------------------------------------------ pictures

    private void file(HttpExchange ex, String prefix) throws IOException {
        String name = ex.getRequestURI().getPath().substring(prefix.length());
        byte[] bytes = name.matches("[A-Za-z0-9_.-]+") ? uploads.get(name) : null;
        if (bytes == null && name.matches("[A-Za-z0-9_.-]+") && Files.isRegularFile(pictureDir.resolve(name))) {
            bytes = Files.readAllBytes(pictureDir.resolve(name));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
    }

    // ------------------------------------------------------------------ plumbing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
