/*
 * Stand-in for the app's backend (the service behind <base_url>unite/service, 203.0.113.10 in the
 * code): the service codes the app posts, answered from state kept in memory. The state is seeded
 * from stubs/data/backend.json and changed by the requests (registering, claiming tasks, ordering,
 * collecting, reading messages...). BackendServer does the HTTP side and the envelope.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class Services {

    static final int PAGE_SIZE = 10;

    /** One service code: params in, RESULT object out (or a Fail). */
    interface Handler {
        JSONObject handle(P p);
    }

    /** A refused request; its message is what the user reads. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** The request params. All values the app sends are strings; others are turned into text. */
    static final class P {
        final JSONObject m;

        P(JSONObject m) {
            this.m = m == null ? new JSONObject() : m;
        }

        String s(String key) {
            Object v = m.get(key);
            if (v == null) {
                return null;
            }
            return v instanceof String ? (String) v : JSON.toJSONString(v);
        }

        /** The first of the keys that has a non-empty value. */
        String first(String... keys) {
            for (String k : keys) {
                if (!empty(s(k))) {
                    return s(k);
                }
            }
            return null;
        }

        String req(String key, String msg) {
            String v = s(key);
            if (empty(v)) {
                throw new Fail(msg);
            }
            return v.trim();
        }

        double money(String key, String msg) {
            try {
                double d = Double.parseDouble(req(key, msg));
                if (d > 0) {
                    return d;
                }
            } catch (NumberFormatException ignored) {
            }
            throw new Fail(msg);
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("currPage")));
            } catch (Exception e) {
                return 1;
            }
        }
    }

    private final BackendServer server;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private JSONObject db;

    Services(BackendServer server) {
        this.server = server;
        // account and sign-in
        on("sendMessage", this::sendMessage);
        on("checkPhone", this::checkPhone);
        on("saveAppUser", this::saveAppUser);
        on("queryAppUser", this::queryAppUser);
        on("queryMemberRegister", this::queryMemberRegister);
        on("queryMember", p -> ok(arr(userView(member(p)))));
        // home
        on("queryAppPicture", this::systemPictures);
        on("querySystemPicture", this::systemPictures);
        on("queryDocument", p -> ok(arr(where("documents", "docType", p.s("docType")))));
        on("queryIndexActivity", this::queryIndexActivity);
        on("queryRadio", p -> ok(slice(newest(where("radios", "radioType", p.s("radioType")), "id"), p)));
        on("querySystemConfig", this::querySystemConfig);
        // tasks and task orders
        on("queryTaskPageNoMemberCode", this::queryTaskPageNoMemberCode);
        on("queryTaskDetail", this::queryTaskDetail);
        on("saveOrder", this::saveOrder);
        on("saveTaskPicture", this::saveTaskPicture);
        on("submitOrder", this::submitOrder);
        on("queryOrderPage", this::queryOrderPage);
        on("queryTaskPage", this::queryTaskPage);
        on("payTask", this::payTask);
        on("savePromotionIndependentApp", this::savePromotionIndependentApp);
        // promotions, follower growth, influencers
        on("queryPromotionByPage", this::queryPromotionByPage);
        on("queryPromotionDetail", p -> ok(promotion(p.req("promotionCode", "推广不存在"))));
        on("savePromotionLike", this::savePromotionLike);
        on("queryPromotionLike", this::queryPromotionLike);
        on("savePromotionCollect", this::savePromotionCollect);
        on("queryMyPromotionCollect", this::queryMyPromotionCollect);
        on("queryPromotionOrder", this::queryPromotionOrder);
        on("queryFansAddFansByPages", this::queryFansAddFansByPages);
        on("queryCoffeePage", this::queryCoffeePage);
        on("saveMemberCoffee", this::saveMemberCoffee);
        on("queryMemberCoffee", this::queryMemberCoffee);
        on("deleteMemberCoffee", this::deleteMemberCoffee);
        // media verification
        on("queryMemberMedia", this::queryMemberMedia);
        on("queryMemberMediaApp", this::queryMemberMediaApp);
        on("saveMemberMedia", this::saveMemberMedia);
        on("saveMemberPicture", this::saveMemberPicture);
        on("queryMemberPicture", this::queryMemberPicture);
        on("queryCoffee", this::queryCoffee);
        on("saveCoffee", this::saveCoffee);
        on("queryArea", this::queryArea);
        on("queryIndustry", p -> ok(new JSONObject().fluentPut("industryList", db.getJSONArray("industries"))));
        on("uploadPicture", this::uploadPicture);
        // messages, invitations, rankings
        on("queryMemberMsgPage", this::queryMemberMsgPage);
        on("queryMemberMsgCount", this::queryMemberMsgCount);
        on("updateMemberMsgAll", this::updateMemberMsgAll);
        on("updateMemberMsgStatus", this::updateMemberMsgStatus);
        on("queryMemberPage", this::queryMemberPage);
        on("queryPaymentProfit", p -> page(newest(where("profits", "memberCode", member(p).getString("memberCode")), "createDt"), p, "paymentProfitList"));
        on("queryMemberInviteVIPMsgApp", this::queryMemberInviteVIPMsgApp);
        on("queryAdTechApp", p -> ok(arr(ranking())));
        on("queryAdTechPaidRanking", this::queryAdTechPaidRanking);
        // wallet and payments
        on("queryMemberPayInfoPage", p -> page(newest(where("bills", "memberCode", member(p).getString("memberCode")), "time"), p, "payInfoList"));
        on("queryMemberCashPage", p -> page(newest(where("cashes", "memberCode", member(p).getString("memberCode")), "createDt"), p, "cashList"));
        on("saveMemberCash", this::saveMemberCash);
        on("saveMemberRechargeOrderApp", this::saveMemberRechargeOrderApp);
        on("saveMemberPayInfo", this::saveMemberPayInfo);
        on("wechantMemberRecharge", this::wechantMemberRecharge);
    }

    private void on(String code, Handler h) {
        handlers.put(code, h);
    }

    Set<String> codes() {
        return new TreeSet<>(handlers.keySet());
    }

    JSONObject data() {
        return db;
    }

    void seed(JSONObject seed) {
        db = seed;
        smsCodes.clear();
    }

    String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Runs one service code; a Fail or an unknown code becomes a FAIL result. */
    JSONObject call(String code, JSONObject params) {
        Handler h = code == null ? null : handlers.get(code);
        if (h == null) {
            return fail("未知的服务：" + code);
        }
        try {
            return h.handle(new P(params));
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    // ------------------------------------------------------------------ replies

    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("resultCode", "SUCCESS").fluentPut("resultData", data);
    }

    static JSONObject msg(String msg) {
        return new JSONObject(true).fluentPut("resultCode", "SUCCESS").fluentPut("resultMsg", msg);
    }

    /** A message for string callers plus a bean for bean callers. */
    static JSONObject msg(String msg, Object data) {
        return msg(msg).fluentPut("resultData", data);
    }

    static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("resultCode", "FAIL").fluentPut("resultMsg", msg);
    }

    /** A page for executePage: {"totalPage":N,"<listKey>":[...]}, pages of 10 by currPage. */
    static JSONObject page(List<JSONObject> all, P p, String listKey) {
        int total = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return ok(new JSONObject(true).fluentPut("totalPage", total).fluentPut("currPage", p.page())
                .fluentPut("totalCount", all.size()).fluentPut(listKey, slice(all, p)));
    }

    /** One page of a list as a bare array (list fragments that read resultData as a List). */
    static JSONArray slice(List<JSONObject> all, P p) {
        int from = Math.min(all.size(), (p.page() - 1) * PAGE_SIZE);
        return arr(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static JSONArray arr(List<JSONObject> list) {
        return new JSONArray(new ArrayList<Object>(list));
    }

    static JSONArray arr(JSONObject one) {
        return arr(Collections.singletonList(one));
    }

    // ------------------------------------------------------------------ state helpers

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    List<JSONObject> rows(String table) {
        JSONArray a = db.getJSONArray(table);
        if (a == null) {
            a = new JSONArray();
            db.put(table, a);
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    JSONObject insert(String table, JSONObject row) {
        rows(table);
        db.getJSONArray(table).add(row);
        return row;
    }

    /** Rows whose field equals the value; an empty value matches every row. */
    List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(table)) {
            if (empty(value) || value.equals(r.getString(field))) {
                out.add(r);
            }
        }
        return out;
    }

    JSONObject find(String table, String field, String value) {
        if (empty(value)) {
            return null;
        }
        for (JSONObject r : rows(table)) {
            if (value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    static List<JSONObject> newest(List<JSONObject> list, String field) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(field)).reversed());
        return out;
    }

    long nextId() {
        long id = db.getLongValue("nextId") + 1;
        db.put("nextId", id);
        return id;
    }

    /** 18-digit order number: time to the second plus a running number. */
    String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId() % 10000);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    /** The member named by memberCode (or, for payments, by openid). */
    JSONObject member(P p) {
        JSONObject m = find("members", "memberCode", p.s("memberCode"));
        if (m == null) {
            m = memberByOpenId(p.first("openid", "openId"));
        }
        if (m == null) {
            throw new Fail(empty(p.s("memberCode")) ? "请先登录" : "用户不存在");
        }
        return m;
    }

    JSONObject memberByOpenId(String openId) {
        return empty(openId) ? null : find("members", "openId", openId);
    }

    /** A member as the app's UserBean reads it: no password, invitation count and QR text added. */
    JSONObject userView(JSONObject m) {
        JSONObject u = copy(m);
        u.remove("password");
        u.put("invite", where("members", "inviterCode", m.getString("memberCode")).size());
        u.put("qrUrl", server.baseUrl() + "invite?inviteCode=" + m.getString("memberCode"));
        return u;
    }

    void message(String memberCode, String title, String info) {
        insert("messages", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", memberCode)
                .fluentPut("msgTitle", title).fluentPut("msgInfo", info).fluentPut("msgStatus", "0").fluentPut("createDt", now()));
    }

    void bill(String memberCode, String payType, double price) {
        insert("bills", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", memberCode)
                .fluentPut("payType", payType).fluentPut("price", price).fluentPut("time", now()));
    }

    void radio(String type, JSONObject m, String num) {
        insert("radios", new JSONObject(true).fluentPut("id", nextId()).fluentPut("radioType", type)
                .fluentPut("nickName", m.getString("nickName")).fluentPut("url", m.getString("logo"))
                .fluentPut("num", num).fluentPut("time", today("yyyy-MM-dd HH:mm")));
    }

    // ------------------------------------------------------------------ account and sign-in

    private String phone(P p) {
        String phone = p.req("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入有效的手机号");
        }
        return phone;
    }

    private JSONObject sendMessage(P p) {
        String phone = phone(p);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] 验证码 " + phone + " -> " + code);
        return msg("验证码已发送");
    }

    private JSONObject checkPhone(P p) {
        if (find("members", "phone", phone(p)) != null) {
            throw new Fail("手机号已被注册");
        }
        return msg("手机号可以使用");
    }

    /**
     * Registers a phone (RegisterActivity: phone, password, validateCode) or, when a WeChat identity
     * comes along (openId, or unionid whose WeChat user is known), binds that WeChat account to the
     * phone: to its member when the phone is registered, else to a new member (bind-phone screens).
     * Replies a message for string callers and the member for bean callers.
     */
    private JSONObject saveAppUser(P p) {
        String phone = phone(p);
        String code = p.first("validateCode", "code", "smsCode");
        if (empty(code)) {
            throw new Fail("请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        String openId = p.first("openId", "openid");
        String unionId = p.first("unionid", "unionId");
        JSONObject wx = empty(openId) ? find("wechatUsers", "unionid", unionId) : find("wechatUsers", "openid", openId);
        if (empty(openId) && wx != null) {
            openId = wx.getString("openid");
        }
        if (empty(unionId) && wx != null) {
            unionId = wx.getString("unionid");
        }
        boolean wechat = !empty(openId) || !empty(unionId);
        String nickName = p.first("nickName", "nickname");
        String logo = p.first("logo", "headimgurl", "headImgUrl");
        JSONObject bound = !empty(openId) ? memberByOpenId(openId) : empty(unionId) ? null : find("members", "unionId", unionId);
        JSONObject m = find("members", "phone", phone);
        if (m != null) {
            if (!wechat) {
                throw new Fail("该手机号已注册");
            }
            if (bound != null && bound != m) {
                throw new Fail("该微信已绑定其他手机号");
            }
            if (!empty(openId) && !empty(m.getString("openId")) && !openId.equals(m.getString("openId"))) {
                throw new Fail("该手机号已绑定其他微信");
            }
            if (!empty(openId)) {
                m.put("openId", openId);
            }
            if (!empty(unionId)) {
                m.put("unionId", unionId);
            }
            smsCodes.remove(phone);
            return msg("绑定成功", userView(m));
        }
        if (bound != null) {
            throw new Fail("该微信已绑定其他手机号");
        }
        String inviterCode = "";
        String invite = p.first("inviteCode", "invite");
        if (!empty(invite)) {
            JSONObject inviter = find("members", "memberCode", invite);
            if (inviter == null) {
                inviter = find("members", "phone", invite);
            }
            if (inviter == null) {
                throw new Fail("邀请码不存在");
            }
            inviterCode = inviter.getString("memberCode");
        }
        String password = p.s("password");
        String memberCode;
        int n = rows("members").size() + 1;
        do {
            memberCode = String.format("M%04d", n++);
        } while (find("members", "memberCode", memberCode) != null);
        String name = empty(nickName) ? "用户" + phone.substring(7) : nickName;
        long now = now();
        m = new JSONObject(true).fluentPut("memberCode", memberCode).fluentPut("phone", phone)
                .fluentPut("password", empty(password) ? "" : (password.matches("[0-9a-fA-F]{32}") ? password.toLowerCase() : md5(password)))
                .fluentPut("openId", empty(openId) ? "" : openId).fluentPut("unionId", empty(unionId) ? "" : unionId)
                .fluentPut("nickName", name).fluentPut("memberName", name)
                .fluentPut("logo", empty(logo) ? server.baseUrl() + "pictures/avatar_" + (1 + n % 5) + ".png" : logo)
                .fluentPut("sex", empty(p.s("sex")) ? "0" : p.s("sex"))
                .fluentPut("level", "普通用户").fluentPut("memberStatus", "0").fluentPut("price", 0.0).fluentPut("profitPrice", 0.0)
                .fluentPut("inviterCode", inviterCode).fluentPut("cardTime", now).fluentPut("createDt", now).fluentPut("status", 0);
        insert("members", m);
        smsCodes.remove(phone);
        message(memberCode, "欢迎加入全能网", "认证媒体账号后即可领取推广任务。");
        radio("member", m, String.valueOf(rows("members").size()));
        return msg(wechat ? "绑定成功" : "注册成功", userView(m));
    }

    private JSONObject queryAppUser(P p) {
        String phone = phone(p);
        String password = p.req("password", "请输入密码");
        JSONObject m = find("members", "phone", phone);
        if (m == null) {
            throw new Fail("手机号未注册");
        }
        String stored = m.getString("password");
        if (empty(stored) || !(stored.equalsIgnoreCase(password) || stored.equalsIgnoreCase(md5(password)))) {
            throw new Fail("密码错误");
        }
        return ok(userView(m));
    }

    private JSONObject queryMemberRegister(P p) {
        String openId = p.first("openId", "openid");
        JSONObject m = memberByOpenId(openId);
        if (m == null && !empty(p.first("unionid", "unionId"))) {
            m = find("members", "unionId", p.first("unionid", "unionId"));
        }
        if (m == null) {
            throw new Fail("未注册");
        }
        return ok(userView(m));
    }

    /** WeChat web API: code "code_<openid>" -> token; anything else is an invalid code. */
    JSONObject wechatToken(String code) {
        // Unlike WeChat's OAuth service, which accepts a code only once and only shortly after the
        // user authorizes, this stub takes the openid straight from the text after "code_" and
        // accepts the same code every time. For example, "code_abc" always gives openid "abc" and
        // token "token_abc".
        if (code == null || !code.startsWith("code_") || code.length() <= 5) {
            return new JSONObject(true).fluentPut("errcode", 40029).fluentPut("errmsg", "invalid code");
        }
        String openId = code.substring(5);
        return new JSONObject(true).fluentPut("access_token", "token_" + openId).fluentPut("expires_in", 7200)
                .fluentPut("refresh_token", "refresh_" + openId).fluentPut("openid", openId).fluentPut("scope", "snsapi_userinfo");
    }

    /** WeChat web API: the profile of a token's user (a plain default profile for unseeded openids). */
    JSONObject wechatUser(String token, String openId) {
        // A token passes here only when it equals "token_" plus the openid, and it never expires.
        // WeChat instead checks the tokens it issued itself and rejects them once expires_in has
        // passed.
        if (empty(openId) || !("token_" + openId).equals(token)) {
            return new JSONObject(true).fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential, access_token is invalid");
        }
        JSONObject u = find("wechatUsers", "openid", openId);
        if (u == null) {
            u = new JSONObject(true).fluentPut("openid", openId).fluentPut("nickname", "微信用户").fluentPut("sex", 0)
                    .fluentPut("province", "").fluentPut("city", "").fluentPut("country", "CN")
                    .fluentPut("headimgurl", server.baseUrl() + "pictures/avatar_5.png").fluentPut("unionid", "union_" + openId);
        }
        return u;
    }

    // ------------------------------------------------------------------ home

    private JSONObject systemPictures(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pic : where("pictures", "picType", p.req("picType", "缺少图片类型"))) {
            if (empty(p.s("status")) || p.s("status").equals(pic.getString("status"))) {
                out.add(pic);
            }
        }
        out.sort(Comparator.comparingInt(r -> r.getIntValue("seq")));
        return ok(arr(out));
    }

    private JSONObject queryIndexActivity(P p) {
        JSONObject idx = db.getJSONObject("index");
        idx.put("visits", idx.getIntValue("visits") + 1);
        List<JSONObject> swip = new ArrayList<>(where("pictures", "picType", "indexSwip"));
        swip.sort(Comparator.comparingInt(r -> r.getIntValue("seq")));
        List<JSONObject> radios = newest(rows("radios"), "id");
        return ok(new JSONObject(true)
                .fluentPut("fans", idx.getIntValue("fansBase") + rows("members").size())
                .fluentPut("visit", idx.getIntValue("visitBase") + idx.getIntValue("visits"))
                .fluentPut("task", idx.getIntValue("taskBase") + rows("tasks").size())
                .fluentPut("follow", idx.getIntValue("followBase") + rows("orders").size())
                .fluentPut("radioList", arr(radios.subList(0, Math.min(5, radios.size()))))
                .fluentPut("indexSwip", arr(swip)));
    }

    private JSONObject querySystemConfig(P p) {
        String value = db.getJSONObject("config").getString(p.req("propertyKey", "缺少配置项"));
        if (value == null) {
            throw new Fail("配置不存在");
        }
        return ok(value);
    }

    // ------------------------------------------------------------------ tasks and task orders

    static final String[] ORDER_STATES = {"进行中", "审核中", "已完成", "未通过", "已超时", "已中奖", "已拒绝", "已删除"};

    JSONObject task(String taskCode) {
        JSONObject t = find("tasks", "taskCode", taskCode);
        if (t == null) {
            throw new Fail("任务不存在");
        }
        return t;
    }

    JSONObject orderOf(String memberCode, String taskCode) {
        for (JSONObject o : where("orders", "memberCode", memberCode)) {
            if (taskCode.equals(o.getString("taskCode"))) {
                return o;
            }
        }
        return null;
    }

    /** A task as TaskBean reads it, with the asking member's claim (orderNumber, isUpload, state). */
    JSONObject taskView(JSONObject t, String memberCode) {
        JSONObject v = copy(t);
        v.remove("pics");
        JSONObject o = empty(memberCode) ? null : orderOf(memberCode, t.getString("taskCode"));
        v.put("orderNumber", o == null ? "" : o.getString("orderNumber"));
        v.put("isUpload", o != null && "0".equals(o.getString("orderStatus")));
        v.put("state", o == null ? "未领取" : ORDER_STATES[o.getIntValue("orderStatus")]);
        return v;
    }

    private JSONObject queryTaskPageNoMemberCode(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : newest(where("tasks", "mediaType", p.s("mediaType")), "createDt")) {
            if (t.getIntValue("taskStatus") == 1) {
                out.add(taskView(t, p.s("memberCode")));
            }
        }
        return page(out, p, "taskList");
    }

    private JSONObject queryTaskDetail(P p) {
        JSONObject t = task(p.req("taskCode", "任务不存在"));
        t.put("visit", t.getIntValue("visit") + 1);
        JSONObject v = taskView(t, p.s("memberCode"));
        JSONArray pics = new JSONArray();
        JSONArray urls = t.getJSONArray("pics");
        for (int i = 0; urls != null && i < urls.size(); i++) {
            pics.add(new JSONObject(true).fluentPut("id", i + 1).fluentPut("picUrl", urls.getString(i)));
        }
        v.put("picList", pics);
        return ok(arr(v));
    }

    private JSONObject saveOrder(P p) {
        JSONObject m = member(p);
        JSONObject t = task(p.req("taskCode", "任务不存在"));
        String memberCode = m.getString("memberCode");
        if (t.getIntValue("taskStatus") != 1 || t.getLongValue("endTime") < now()) {
            throw new Fail("该任务已结束");
        }
        if (orderOf(memberCode, t.getString("taskCode")) != null) {
            throw new Fail("您已领取过该任务");
        }
        JSONObject media = find("medias", "mediaCode", p.s("mediaCode"));
        if (media == null || !memberCode.equals(media.getString("memberCode"))) {
            throw new Fail("请先通过对应媒体认证！");
        }
        if (!"1".equals(media.getString("mediaStatus"))) {
            throw new Fail("媒体认证审核中，暂不能领取任务");
        }
        String orderNumber = newOrderNumber();
        insert("orders", new JSONObject(true).fluentPut("orderNumber", orderNumber).fluentPut("taskCode", t.getString("taskCode"))
                .fluentPut("memberCode", memberCode).fluentPut("mediaCode", media.getString("mediaCode"))
                .fluentPut("orderStatus", "0").fluentPut("createDt", now()));
        t.put("collect", t.getIntValue("collect") + 1);
        message(memberCode, "任务领取成功", "您已领取任务「" + t.getString("taskName") + "」，订单号 " + orderNumber + "，完成后请上传截图提交审核。");
        return msg("领取成功", new JSONObject(true).fluentPut("orderNumber", orderNumber));
    }

    JSONObject order(String orderNumber) {
        JSONObject o = find("orders", "orderNumber", orderNumber);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JSONObject saveTaskPicture(P p) {
        JSONObject o = order(p.req("objectCode", "订单不存在"));
        if (!"0".equals(o.getString("orderStatus"))) {
            throw new Fail("订单已提交，不能再上传截图");
        }
        JSONObject pic = insert("memberPictures", new JSONObject(true).fluentPut("id", nextId())
                .fluentPut("objectType", empty(p.s("objectType")) ? "order" : p.s("objectType")).fluentPut("objectCode", o.getString("orderNumber"))
                .fluentPut("picType", empty(p.s("picType")) ? "order" : p.s("picType")).fluentPut("seq", p.s("seq"))
                .fluentPut("picUrl", p.req("picUrl", "请上传图片")));
        return msg("保存成功", pic);
    }

    private JSONObject submitOrder(P p) {
        JSONObject o = order(p.req("orderNumber", "订单不存在"));
        if (!member(p).getString("memberCode").equals(o.getString("memberCode"))) {
            throw new Fail("订单不存在");
        }
        if (!"0".equals(o.getString("orderStatus"))) {
            throw new Fail("订单已提交审核");
        }
        if (where("memberPictures", "objectCode", o.getString("orderNumber")).isEmpty()) {
            throw new Fail("请先上传任务截图");
        }
        o.put("orderStatus", "1");
        o.put("submitDt", now());
        message(o.getString("memberCode"), "任务已提交审核", "订单 " + o.getString("orderNumber") + " 已提交，请耐心等待审核。");
        return msg("提交成功，请等待审核");
    }

    private JSONObject queryOrderPage(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : newest(where("orders", "memberCode", member(p).getString("memberCode")), "createDt")) {
            JSONObject t = find("tasks", "taskCode", o.getString("taskCode"));
            if (t == null) {
                continue;
            }
            out.add(new JSONObject(true).fluentPut("orderNumber", o.getString("orderNumber")).fluentPut("taskCode", t.getString("taskCode"))
                    .fluentPut("orderTitle", t.getString("taskName")).fluentPut("logo", t.getString("picUrl"))
                    .fluentPut("medirType", t.getString("mediaType")).fluentPut("mediaType", t.getString("mediaType"))
                    .fluentPut("orderStatus", o.getString("orderStatus")).fluentPut("createDt", o.getLongValue("createDt"))
                    .fluentPut("task", new JSONObject(true).fluentPut("visit", t.getIntValue("visit")).fluentPut("viewer", t.getIntValue("viewer"))));
        }
        return page(out, p, "orderList");
    }

    /** Tasks the member published (OrderReleaseBean), as a bare array. */
    private JSONObject queryTaskPage(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : newest(where("tasks", "memberCode", member(p).getString("memberCode")), "createDt")) {
            JSONObject v = copy(t);
            v.remove("pics");
            v.put("priceTop", money(t.getDoubleValue("priceTop")));
            out.add(v);
        }
        return ok(slice(out, p));
    }

    JSONObject newTask(JSONObject m, String name, String mediaType, double priceTop, String info) {
        JSONObject t = new JSONObject(true).fluentPut("taskCode", "T" + nextId()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("taskName", name).fluentPut("mediaType", mediaType).fluentPut("taskType", "0").fluentPut("taskStatus", 0)
                .fluentPut("price", Math.max(1, Math.floor(priceTop / 20))).fluentPut("priceTop", priceTop)
                .fluentPut("visit", 0).fluentPut("viewer", 0).fluentPut("collect", 0)
                .fluentPut("endTime", now() + 30L * 24 * 3600 * 1000).fluentPut("createDt", now())
                .fluentPut("picUrl", server.baseUrl() + "pictures/logo_promo.png").fluentPut("taskInfo", info)
                .fluentPut("taskRule", "按要求完成推广并上传截图。").fluentPut("taskDetails", info).fluentPut("pics", new JSONArray());
        insert("tasks", t);
        radio("task", m, money(priceTop));
        return t;
    }

    /**
     * The paid "task" payment a publication uses: the named order, else the member's latest paid one
     * not yet used. It is linked to the new task, and billed. An unpaid order publishes nothing.
     */
    JSONObject taskPayment(JSONObject m, String orderNumber) {
        for (JSONObject o : newest(where("payOrders", "memberCode", m.getString("memberCode")), "createDt")) {
            if ("task".equals(o.getString("payType")) && "1".equals(o.getString("status")) && empty(o.getString("taskCode"))
                    && (empty(orderNumber) || orderNumber.equals(o.getString("orderNumber")))) {
                return o;
            }
        }
        throw new Fail("未找到已支付的投放订单，请重新下单");
    }

    void usePayment(JSONObject pay, JSONObject task) {
        pay.put("taskCode", task.getString("taskCode"));
        bill(pay.getString("memberCode"), "task", -pay.getDoubleValue("price"));
        message(pay.getString("memberCode"), "投放成功", "推广「" + task.getString("taskName") + "」已支付，正在审核中。");
    }

    /** Quick delivery after its payment: uses the member's latest paid "task" payment and publishes the task. */
    private JSONObject payTask(P p) {
        JSONObject m = member(p);
        String name = p.req("taskName", "请填写推广名称");
        double price = p.money("price", "请填写金额");
        JSONObject pay = taskPayment(m, null);
        JSONObject t = newTask(m, name, "other", price, name);
        t.put("drawType", p.s("drawType"));
        usePayment(pay, t);
        return msg("投放成功", new JSONObject(true).fluentPut("promotionCode", t.getString("taskCode")).fluentPut("promotionName", name)
                .fluentPut("promotionInfo", name).fluentPut("putCost", (int) price).fluentPut("model", p.s("drawType"))
                .fluentPut("status", "0").fluentPut("createDt", t.getLongValue("createDt")).fluentPut("collectNum", 0)
                .fluentPut("likeNum", 0).fluentPut("salesNum", 0).fluentPut("sex", 0));
    }

    /** Custom delivery (OwnSetActivity) after its payment: publishes a targeted task pending review. */
    private JSONObject savePromotionIndependentApp(P p) {
        JSONObject m = member(p);
        String name = p.req("promotionName", "请填写推广名称");
        double cost = p.money("putCost", "请填写金额");
        JSONObject pay = taskPayment(m, p.s("orderNumber"));
        String mediaType = empty(p.s("mediaType")) ? "other" : p.s("mediaType");
        JSONObject t = newTask(m, name, mediaType, cost, empty(p.s("promotionInfo")) ? name : p.s("promotionInfo"));
        if (!empty(p.s("promotionDetails"))) {
            t.put("taskDetails", p.s("promotionDetails"));
        }
        if (!empty(p.s("logo"))) {
            t.put("picUrl", p.s("logo"));
        }
        if (!empty(p.s("picList"))) {
            t.put("pics", new JSONArray(new ArrayList<Object>(java.util.Arrays.asList(p.s("picList").split(",")))));
        }
        for (String k : new String[]{"sex", "startAge", "endAge", "area", "industry", "fansNum", "demandNote", "drawType", "promotionType"}) {
            if (!empty(p.s(k))) {
                t.put(k, p.s(k));
            }
        }
        usePayment(pay, t);
        return msg("提交成功", new JSONObject(true).fluentPut("promotionCode", t.getString("taskCode")).fluentPut("promotionName", name)
                .fluentPut("promotionInfo", t.getString("taskInfo")).fluentPut("promotionDetails", t.getString("taskDetails"))
                .fluentPut("mediaType", mediaType).fluentPut("putCost", (int) cost).fluentPut("status", "0")
                .fluentPut("createDt", t.getLongValue("createDt")).fluentPut("logo", t.getString("picUrl")));
    }

    // ------------------------------------------------------------------ promotions, fans, influencers

    JSONObject promotion(String code) {
        JSONObject pr = find("promotions", "promotionCode", code);
        if (pr == null) {
            throw new Fail("推广不存在");
        }
        return pr;
    }

    private JSONObject queryPromotionByPage(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pr : newest(where("promotions", "mediaType", p.s("mediaType")), "createDt")) {
            if (empty(p.s("status")) || p.s("status").equals(pr.getString("status"))) {
                out.add(pr);
            }
        }
        return page(out, p, "promotionPageList");
    }

    private JSONObject savePromotionLike(P p) {
        JSONObject m = member(p);
        JSONObject pr = promotion(p.req("promotionCode", "推广不存在"));
        for (JSONObject l : where("likes", "promotionCode", pr.getString("promotionCode"))) {
            if (m.getString("memberCode").equals(l.getString("memberCode"))) {
                return msg("您已经点过赞了");
            }
        }
        insert("likes", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("promotionCode", pr.getString("promotionCode")).fluentPut("createDt", now()));
        pr.put("likeNum", pr.getIntValue("likeNum") + 1);
        return msg("点赞成功");
    }

    private JSONObject queryPromotionLike(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : newest(where("likes", "promotionCode", p.req("promotionCode", "推广不存在")), "createDt")) {
            JSONObject m = find("members", "memberCode", l.getString("memberCode"));
            if (m != null) {
                out.add(new JSONObject(true).fluentPut("id", l.getLongValue("id")).fluentPut("memberCode", m.getString("memberCode"))
                        .fluentPut("memberName", m.getString("nickName")).fluentPut("logo", m.getString("logo"))
                        .fluentPut("createDt", l.getLongValue("createDt")));
            }
        }
        return ok(slice(out, p));
    }

    /** Toggles the member's collection of a promotion: "保存成功" when collected, "取消成功" when removed. */
    private JSONObject savePromotionCollect(P p) {
        JSONObject m = member(p);
        JSONObject pr = promotion(p.req("promotionCode", "推广不存在"));
        JSONArray table = db.getJSONArray("collects");
        for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
            JSONObject c = (JSONObject) it.next();
            if (m.getString("memberCode").equals(c.getString("memberCode")) && pr.getString("promotionCode").equals(c.getString("promotionCode"))) {
                it.remove();
                pr.put("collectNum", Math.max(0, pr.getIntValue("collectNum") - 1));
                return msg("取消成功");
            }
        }
        insert("collects", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("promotionCode", pr.getString("promotionCode")).fluentPut("createDt", now()));
        pr.put("collectNum", pr.getIntValue("collectNum") + 1);
        return msg("保存成功");
    }

    private JSONObject queryMyPromotionCollect(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : newest(where("collects", "memberCode", member(p).getString("memberCode")), "createDt")) {
            JSONObject pr = find("promotions", "promotionCode", c.getString("promotionCode"));
            if (pr != null) {
                out.add(copy(c).fluentPut("promotion", pr));
            }
        }
        return page(out, p, "collectList");
    }

    /** Paid promotion and follower-growth purchases (OrderPurchaseBean), as a bare array. */
    private JSONObject queryPromotionOrder(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : newest(where("payOrders", "memberCode", member(p).getString("memberCode")), "createDt")) {
            if (!"1".equals(o.getString("status"))) {
                continue;
            }
            JSONObject item = "promotion".equals(o.getString("payType")) ? find("promotions", "promotionCode", o.getString("promotionCode"))
                    : "fans".equals(o.getString("payType")) ? find("fans", "fansCode", o.getString("fansCode")) : null;
            if (item != null) {
                out.add(new JSONObject(true).fluentPut("orderNumber", o.getString("orderNumber")).fluentPut("price", o.getDoubleValue("price"))
                        .fluentPut("num", o.getIntValue("num")).fluentPut("createDt", o.getLongValue("createDt"))
                        .fluentPut("promotionName", item.containsKey("promotionName") ? item.getString("promotionName") : item.getString("fansName"))
                        .fluentPut("promotionLogo", item.getString("logo")).fluentPut("payType", o.getString("payType")));
            }
        }
        return ok(slice(out, p));
    }

    private JSONObject queryFansAddFansByPages(P p) {
        List<JSONObject> out = new ArrayList<>(where("fans", "mediaType", p.s("mediaType")));
        out.sort(Comparator.comparing(r -> r.getString("seq")));
        return page(out, p, "fansAddFansList");
    }

    /** Influencers: verified media with an approved quote, one row per member and media type. */
    private JSONObject queryCoffeePage(P p) {
        String asker = p.s("memberCode");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject md : where("medias", "mediaType", p.s("mediaType"))) {
            JSONObject m = find("members", "memberCode", md.getString("memberCode"));
            if (m == null || !"1".equals(md.getString("coffeeStatus")) || !"1".equals(md.getString("mediaStatus"))) {
                continue;
            }
            out.add(new JSONObject(true).fluentPut("memberCode", m.getString("memberCode")).fluentPut("nickName", m.getString("nickName"))
                    .fluentPut("memberName", m.getString("memberName")).fluentPut("logo", m.getString("logo"))
                    .fluentPut("mediaType", md.getString("mediaType")).fluentPut("mediaCode", md.getString("mediaCode"))
                    .fluentPut("visit", md.getString("coffeeFans")).fluentPut("price", md.getString("coffeeCost"))
                    .fluentPut("status", cartItem(asker, m.getString("memberCode")) != null ? 1 : 0));
        }
        return page(out, p, "memberList");
    }

    JSONObject cartItem(String memberCode, String coffeeMemberCode) {
        for (JSONObject c : where("coffeeCart", "memberCode", memberCode)) {
            if (!empty(memberCode) && coffeeMemberCode.equals(c.getString("coffeeMemberCode"))) {
                return c;
            }
        }
        return null;
    }

    private JSONObject saveMemberCoffee(P p) {
        JSONObject m = member(p);
        String coffee = p.req("coffeeMemberCode", "大咖不存在");
        JSONObject media = null;
        for (JSONObject md : where("medias", "memberCode", coffee)) {
            if ("1".equals(md.getString("coffeeStatus")) && (empty(p.s("mediaType")) || p.s("mediaType").equals(md.getString("mediaType")))) {
                media = md;
                break;
            }
        }
        if (media == null) {
            throw new Fail("大咖不存在");
        }
        if (cartItem(m.getString("memberCode"), coffee) != null) {
            throw new Fail("已预约该大咖");
        }
        insert("coffeeCart", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("coffeeMemberCode", coffee).fluentPut("mediaType", media.getString("mediaType"))
                .fluentPut("status", "0").fluentPut("createDt", now()));
        return msg("预约成功");
    }

    /** The selection cart: {"count":N,"memberCoffeeList":[...]}. */
    private JSONObject queryMemberCoffee(P p) {
        JSONArray list = new JSONArray();
        for (JSONObject c : newest(where("coffeeCart", "memberCode", member(p).getString("memberCode")), "createDt")) {
            if (!empty(p.s("status")) && !p.s("status").equals(c.getString("status"))) {
                continue;
            }
            JSONObject m = find("members", "memberCode", c.getString("coffeeMemberCode"));
            JSONObject md = null;
            for (JSONObject x : where("medias", "memberCode", c.getString("coffeeMemberCode"))) {
                if (c.getString("mediaType").equals(x.getString("mediaType"))) {
                    md = x;
                }
            }
            if (m == null || md == null) {
                continue;
            }
            list.add(new JSONObject(true).fluentPut("id", c.getLongValue("id")).fluentPut("coffeeMemberCode", m.getString("memberCode"))
                    .fluentPut("nickName", m.getString("nickName")).fluentPut("logo", m.getString("logo"))
                    .fluentPut("mediaType", md.getString("mediaType")).fluentPut("cost", md.getString("coffeeCost"))
                    .fluentPut("fans", md.getString("coffeeFans")).fluentPut("status", c.getString("status"))
                    .fluentPut("createDt", c.getLongValue("createDt")));
        }
        return ok(new JSONObject(true).fluentPut("count", list.size()).fluentPut("memberCoffeeList", list));
    }

    private JSONObject deleteMemberCoffee(P p) {
        Set<String> ids = new TreeSet<>();
        Object raw = p.m.get("idList");
        if (raw instanceof List) {
            for (Object o : (List<?>) raw) {
                ids.add(String.valueOf(o));
            }
        } else if (raw != null) {
            for (String s : String.valueOf(raw).replaceAll("[\\[\\]\" ]", "").split(",")) {
                ids.add(s);
            }
        }
        if (!empty(p.s("id"))) {
            ids.add(p.s("id"));
        }
        int removed = 0;
        for (Iterator<Object> it = db.getJSONArray("coffeeCart").iterator(); it.hasNext(); ) {
            if (ids.contains(((JSONObject) it.next()).getString("id"))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("记录不存在");
        }
        return msg("删除成功");
    }

    // ------------------------------------------------------------------ media verification

    JSONObject picture(String objectCode, String picType) {
        JSONObject found = null;
        for (JSONObject pic : where("memberPictures", "objectCode", objectCode)) {
            if (picType.equals(pic.getString("picType"))) {
                found = pic;
            }
        }
        return found == null ? null : new JSONObject(true).fluentPut("id", found.getLongValue("id")).fluentPut("picUrl", found.getString("picUrl"));
    }

    String areaName(String codes) {
        List<String> names = new ArrayList<>();
        JSONArray level = db.getJSONArray("areas");
        for (String code : (codes == null ? "" : codes).split(",")) {
            JSONObject hit = null;
            for (int i = 0; level != null && i < level.size(); i++) {
                if (code.equals(level.getJSONObject(i).getString("code"))) {
                    hit = level.getJSONObject(i);
                }
            }
            if (hit == null) {
                break;
            }
            names.add(hit.getString("name"));
            level = hit.getJSONArray("cityList");
        }
        return String.join(",", names);
    }

    /** A media record as MediaBean reads it: names resolved, verification and quote pictures added. */
    JSONObject mediaView(JSONObject md) {
        JSONObject v = copy(md);
        JSONObject ind = find("industries", "industryCode", md.getString("industry"));
        v.put("industryName", ind == null ? "" : ind.getString("industryName"));
        v.put("areaName", areaName(md.getString("mediaArea")));
        v.put("person", picture(md.getString("mediaCode"), "person"));
        v.put("follow", picture(md.getString("mediaCode"), "follow"));
        JSONObject coff = picture(md.getString("mediaCode"), "coffee");
        v.put("coff", coff != null ? coff : picture(md.getString("memberCode"), "coffee"));
        return v;
    }

    private JSONObject queryMemberMedia(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject md : where("medias", "memberCode", member(p).getString("memberCode"))) {
            if (empty(p.s("mediaType")) || p.s("mediaType").equals(md.getString("mediaType"))) {
                out.add(mediaView(md));
            }
        }
        return ok(arr(out));
    }

    /** The member's verified media types. */
    private JSONObject queryMemberMediaApp(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject md : where("medias", "memberCode", member(p).getString("memberCode"))) {
            if ("1".equals(md.getString("mediaStatus"))) {
                out.add(new JSONObject(true).fluentPut("mediaType", md.getString("mediaType"))
                        .fluentPut("mediaCode", md.getString("mediaCode")).fluentPut("mediaStatus", "1"));
            }
        }
        return ok(arr(out));
    }

    /** Submits (or resubmits) a media verification; it waits for review with status "0". */
    private JSONObject saveMemberMedia(P p) {
        JSONObject m = member(p);
        String type = p.req("mediaType", "缺少媒体类型");
        p.req("nickName", "请输入昵称");
        p.req("mediaId", "请输入ID号");
        p.req("fans", "请输入粉丝数");
        p.req("age", "请输入年龄");
        JSONObject md = find("medias", "id", p.s("id"));
        if (md == null) {
            for (JSONObject x : where("medias", "memberCode", m.getString("memberCode"))) {
                if (type.equals(x.getString("mediaType"))) {
                    md = x;
                }
            }
        }
        if (md == null) {
            md = insert("medias", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", m.getString("memberCode"))
                    .fluentPut("mediaType", type).fluentPut("coffeeFans", "").fluentPut("coffeeCost", "").fluentPut("coffeeStatus", "")
                    .fluentPut("mediaUrl", ""));
        }
        String mediaCode = p.first("mediaCode");
        md.put("mediaCode", mediaCode != null ? mediaCode : !empty(md.getString("mediaCode")) ? md.getString("mediaCode") : "MD" + nextId());
        for (String k : new String[]{"nickName", "mediaId", "fans", "age", "sex", "mediaArea", "industry"}) {
            md.put(k, empty(p.s(k)) ? "" : p.s(k));
        }
        md.put("mediaStatus", "0");
        md.put("createDt", now());
        message(m.getString("memberCode"), "认证已提交", "您的" + type + "账号认证已提交，请耐心等待审核。");
        return msg("提交成功", mediaView(md));
    }

    private JSONObject saveMemberPicture(P p) {
        String url = p.req("picUrl", "请上传图片");
        JSONObject pic = find("memberPictures", "id", p.s("id"));
        if (pic == null) {
            pic = insert("memberPictures", new JSONObject(true).fluentPut("id", nextId()));
        }
        pic.put("objectType", empty(p.s("objectType")) ? "media" : p.s("objectType"));
        pic.put("objectCode", empty(p.s("objectCode")) ? "" : p.s("objectCode"));
        pic.put("picType", empty(p.s("picType")) ? "" : p.s("picType"));
        pic.put("picUrl", url);
        return msg("保存成功", pic);
    }

    private JSONObject queryMemberPicture(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pic : where("memberPictures", "objectCode", p.req("objectCode", "缺少对象编码"))) {
            if ((empty(p.s("objectType")) || p.s("objectType").equals(pic.getString("objectType")))
                    && (empty(p.s("picType")) || p.s("picType").equals(pic.getString("picType")))) {
                out.add(pic);
            }
        }
        return ok(arr(out));
    }

    private JSONObject queryCoffee(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject md : where("medias", "memberCode", member(p).getString("memberCode"))) {
            if (empty(p.s("mediaCode")) || p.s("mediaCode").equals(md.getString("mediaCode"))) {
                out.add(mediaView(md));
            }
        }
        return ok(arr(out));
    }

    /** Influencer verification: the quote and fan count go on the member's verified media, pending review. */
    private JSONObject saveCoffee(P p) {
        JSONObject m = member(p);
        String fans = p.req("coffeeFans", "粉丝数不能为空！");
        String cost = p.req("coffeeCost", "报价不能为空！");
        int changed = 0;
        for (JSONObject md : where("medias", "memberCode", m.getString("memberCode"))) {
            boolean named = !empty(p.s("mediaCode")) && p.s("mediaCode").equals(md.getString("mediaCode"));
            if (named || (empty(p.s("mediaCode")) && "1".equals(md.getString("mediaStatus")))) {
                md.put("coffeeFans", fans);
                md.put("coffeeCost", cost);
                md.put("coffeeStatus", "0");
                changed++;
            }
        }
        if (changed == 0) {
            throw new Fail("请先完成媒体认证");
        }
        return msg("提交成功");
    }

    /** The area tree flattened depth first, levels "1"/"2"/"3", as the app's picker builder expects. */
    private JSONObject queryArea(P p) {
        List<JSONObject> out = new ArrayList<>();
        flatten(db.getJSONArray("areas"), 1, "0", out);
        return ok(arr(out));
    }

    private void flatten(JSONArray level, int depth, String pcode, List<JSONObject> out) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject a = level.getJSONObject(i);
            out.add(new JSONObject(true).fluentPut("code", a.getString("code")).fluentPut("name", a.getString("name"))
                    .fluentPut("level", String.valueOf(depth)).fluentPut("pcode", pcode));
            flatten(a.getJSONArray("cityList"), depth + 1, a.getString("code"), out);
        }
    }

    private JSONObject uploadPicture(P p) {
        String data = p.req("picUrl", "请选择图片");
        if (data.startsWith("data:")) {
            data = data.substring(data.indexOf(',') + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        if (bytes.length == 0) {
            throw new Fail("图片格式错误");
        }
        String name = "upload_" + today("yyyyMMddHHmmss") + "_" + nextId() + ".jpg";
        server.storeUpload(name, bytes);
        return ok(new JSONObject(true).fluentPut("picUrl", server.baseUrl() + "resources/manage/upload/" + name));
    }

    // ------------------------------------------------------------------ messages, invitations, rankings

    private JSONObject queryMemberMsgPage(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject msg : newest(where("messages", "memberCode", member(p).getString("memberCode")), "createDt")) {
            if (empty(p.s("msgStatus")) || p.s("msgStatus").equals(msg.getString("msgStatus"))) {
                out.add(msg);
            }
        }
        return page(out, p, "msgList");
    }

    /** Number of unread messages, as a scalar resultData. */
    private JSONObject queryMemberMsgCount(P p) {
        int n = 0;
        for (JSONObject msg : where("messages", "memberCode", member(p).getString("memberCode"))) {
            n += "1".equals(msg.getString("msgStatus")) ? 0 : 1;
        }
        return ok(String.valueOf(n));
    }

    private JSONObject updateMemberMsgAll(P p) {
        for (JSONObject msg : where("messages", "memberCode", member(p).getString("memberCode"))) {
            msg.put("msgStatus", "1");
        }
        return msg("已全部标记为已读");
    }

    private JSONObject updateMemberMsgStatus(P p) {
        JSONObject msg = find("messages", "id", p.req("id", "消息不存在"));
        if (msg == null) {
            throw new Fail("消息不存在");
        }
        msg.put("msgStatus", "1");
        return msg("已读");
    }

    private JSONObject queryMemberPage(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : newest(where("members", "inviterCode", member(p).getString("memberCode")), "cardTime")) {
            out.add(userView(m));
        }
        return page(out, p, "memberList");
    }

    /** Invitees who opened a membership (red-packet screen); the app shows cardTime as it comes, so it is text. */
    private JSONObject queryMemberInviteVIPMsgApp(P p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : newest(where("members", "inviterCode", member(p).getString("memberCode")), "cardTime")) {
            if ("1".equals(m.getString("memberStatus"))) {
                out.add(new JSONObject(true).fluentPut("memberCode", m.getString("memberCode")).fluentPut("memberName", m.getString("memberName"))
                        .fluentPut("logo", m.getString("logo"))
                        .fluentPut("cardTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.getLongValue("cardTime")))));
            }
        }
        return ok(arr(out));
    }

    List<JSONObject> ranking() {
        List<JSONObject> out = new ArrayList<>(rows("enterprises"));
        out.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("competePrice")).reversed());
        return out;
    }

    private JSONObject queryAdTechPaidRanking(P p) {
        double bid = p.money("competePrice", "请输入有效的竞价价格");
        JSONObject e = find("enterprises", "enterpriseCode", p.req("enterpriseCode", "企业不存在"));
        if (e == null) {
            throw new Fail("企业不存在");
        }
        e.put("competePrice", bid);
        List<JSONObject> list = ranking();
        for (JSONObject r : list) {
            r.put("isTop", r == list.get(0) ? "1" : "0");
        }
        return ok(arr(list));
    }

    // ------------------------------------------------------------------ wallet and payments

    private JSONObject saveMemberCash(P p) {
        JSONObject m = member(p);
        double amt = p.money("cashAmt", "提现金额不能为空！");
        double min = Double.parseDouble(db.getJSONObject("config").getString("min_cash_amt"));
        if (amt < min) {
            throw new Fail("提现金额不能少于" + money(min) + "元");
        }
        if (amt > m.getDoubleValue("price")) {
            throw new Fail("余额不足");
        }
        m.put("price", Math.round((m.getDoubleValue("price") - amt) * 100) / 100.0);
        insert("cashes", new JSONObject(true).fluentPut("id", nextId()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("cashAmt", amt).fluentPut("cashStatus", "0").fluentPut("createDt", now()));
        bill(m.getString("memberCode"), "cash", -amt);
        radio("cash", m, money(amt));
        message(m.getString("memberCode"), "提现申请已提交", "您申请提现 " + money(amt) + " 元，正在审核中。");
        return msg("提现申请已提交");
    }

    /** Creates an unpaid WeChat payment order. The purpose comes from payType or the codes sent. */
    JSONObject newPayOrder(P p, String payType) {
        JSONObject m = member(p);
        double price = p.money("price", "金额不正确");
        if ("member".equals(payType) && "1".equals(m.getString("memberStatus"))) {
            throw new Fail("您已是会员，无需重复开通");
        }
        JSONObject o = new JSONObject(true).fluentPut("orderNumber", newOrderNumber()).fluentPut("memberCode", m.getString("memberCode"))
                .fluentPut("openid", p.first("openid", "openId")).fluentPut("payType", payType).fluentPut("price", price)
                .fluentPut("num", 1).fluentPut("status", "0").fluentPut("createDt", now());
        if ("fans".equals(payType)) {
            JSONObject f = find("fans", "fansCode", p.s("fansCode"));
            if (f == null) {
                throw new Fail("商品不存在");
            }
            int num = (int) Math.max(1, Double.parseDouble(empty(p.s("fansNum")) ? "1" : p.s("fansNum")));
            o.fluentPut("fansCode", p.s("fansCode")).fluentPut("fansNum", num).fluentPut("num", num).fluentPut("mediaId", p.s("mediaId"));
        } else if ("promotion".equals(payType)) {
            o.put("promotionCode", promotion(p.s("promotionCode")).getString("promotionCode"));
        }
        return insert("payOrders", o);
    }

    private JSONObject saveMemberRechargeOrderApp(P p) {
        String payType = p.first("payType");
        if (payType == null) {
            payType = !empty(p.s("fansCode")) ? "fans" : !empty(p.s("promotionCode")) ? "promotion" : "recharge";
        }
        JSONObject o = newPayOrder(p, payType);
        return msg("下单成功", new JSONObject(true).fluentPut("orderNumber", o.getString("orderNumber"))
                .fluentPut("price", o.getDoubleValue("price")).fluentPut("payType", payType).fluentPut("status", "0"));
    }

    /** Older recharge path (RechargePresenter): an order plus its prepay data in one reply. */
    private JSONObject saveMemberPayInfo(P p) {
        String payType = p.first("payType");
        JSONObject o = newPayOrder(p, payType == null || "payType".equals(payType) ? "recharge" : payType);
        return msg("下单成功", prepay(o, null));
    }

    /** Prepay data for an unpaid order, in the field names of both payment beans. */
    JSONObject prepay(JSONObject o, String appId) {
        // WeChat's unified-order API issues the prepay id. This stub makes one up locally from the
        // current time and a random number, so WeChat's servers do not know it.
        String prepayId = "wx" + today("yyyyMMddHHmmss") + Long.toHexString(random.nextLong() & 0xffffffffL);
        String nonce = md5(prepayId + random.nextInt()).substring(0, 32);
        String stamp = String.valueOf(now() / 1000);
        String app = empty(appId) ? "YOUR_WECHAT_APP_ID" : appId;
        // WeChat's app-pay signature also covers partnerid and is keyed with the merchant's API
        // key. This stub signs without either, so a real WeChat client would reject the signature.
        String sign = md5("appid=" + app + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId + "&timestamp=" + stamp).toUpperCase();
        o.put("prepayId", prepayId);
        return new JSONObject(true).fluentPut("appId", app).fluentPut("orderNumber", o.getString("orderNumber"))
                .fluentPut("prepayId", prepayId).fluentPut("nonceStr", nonce).fluentPut("packageMsg", "prepay_id=" + prepayId)
                .fluentPut("timeStamp", stamp).fluentPut("paySgin", sign).fluentPut("sign", sign).fluentPut("extData", o.getString("payType"));
    }

    private JSONObject wechantMemberRecharge(P p) {
        JSONObject o = find("payOrders", "orderNumber", p.req("orderNumber", "订单不存在"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        if ("1".equals(o.getString("status"))) {
            throw new Fail("订单已支付");
        }
        return ok(prepay(o, p.s("appid")));
    }
}
