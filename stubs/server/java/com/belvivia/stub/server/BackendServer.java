// Stand-in for the Belvivia backend, which can't be had: a small HTTP server on 127.0.0.1, written from the app's
// calls. It answers /api/<action> from its own state, loaded from belvivia-seed.json, as flat JSON envelopes.
package com.belvivia.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String[] COLUMNS = {"全部", "食药科普", "大众健康", "政策法规", "工作动态"};
    private static final String[] QUESTION_TYPES = {"", "判断题", "单选题", "多选题"};
    private static final byte[] APK = "PK stand-in apk".getBytes(StandardCharsets.UTF_8);
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private static BackendServer instance;

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private JsonObject db;
    private int seq;
    private int appVersion;

    interface Action {
        Object run(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String uid;

        String p(String key) {
            return p.get(key);
        }

        String need(String key) {
            String v = p.get(key);
            check(v != null && !v.trim().isEmpty(), "缺少参数：" + key);
            return v.trim();
        }

        int num(String key, int def) {
            String v = p.get(key);
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        }

        String uid() {
            if (uid == null) {
                throw new Fail(110000, "登录已失效，请重新登录");
            }
            return uid;
        }
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("belvivia.base.url", instance.base);
            System.setProperty("belvivia.image.url", instance.base);
        }
        return instance;
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    /** Reloads the seed state (users, content, enrolments, progress, orders...) and forgets tokens and SMS codes. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/belvivia-seed.json")) {
            db = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        sms.clear();
        verified.clear();
        uploads.clear();
        failing.clear();
        seq = 1000;
        appVersion = db.getAsJsonObject("version").get("version").getAsInt();
    }

    /** The last SMS code sent to that phone (no real SMS is sent). */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The next call of that action fails with a system error, as a backend fault or a lost request would. */
    public synchronized void failNext(String action) {
        failing.add(action);
    }

    /** The latest app version that getAppVersion answers; the seed's equals the app's versionCode (no update). */
    public synchronized void setAppVersion(int version) {
        appVersion = version;
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            synchronized (this) {
                Action action = path.startsWith("/api/") ? actions.get(path.substring(5)) : null;
                if (action != null) {
                    Object res;
                    try {
                        if (failing.remove(path.substring(5))) {
                            throw new Fail(10000, "系统错误");
                        }
                        res = action.run(parse(ex));
                    } catch (Fail f) {
                        res = envelope(f.code, f.getMessage());
                    } catch (RuntimeException e) {
                        res = envelope(10000, "系统错误：" + e);
                    }
                    if (res instanceof String) {
                        type = "text/plain; charset=utf-8";
                        out = ((String) res).getBytes(StandardCharsets.UTF_8);
                    } else {
                        out = gson.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
                    }
                } else if (path.equals("/download/belvivia.apk")) {
                    type = "application/vnd.android.package-archive";
                    out = APK;
                } else if (path.startsWith("/img/")) {
                    type = "image/png";
                    out = picture(path.substring(5));
                } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                    type = "image/jpeg";
                    out = uploads.get(path.substring(8));
                } else {
                    status = 404;
                    out = gson.toJson(envelope(404, "接口不存在")).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /**
     * The seed's pictures (banner, news, covers, icons) are plain colours: the digits of the name pick one of img/0-5.png,
     * so that pictures shown side by side (ad1 and ad2, news7_1 to news7_3, V1 to V12) differ.
     */
    private static byte[] picture(String name) throws IOException {
        int sum = 0;
        for (char c : name.toCharArray()) {
            sum += Character.isDigit(c) ? c - '0' : 0;
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/img/" + sum % 6 + ".png")) {
            return readAll(in);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        r.uid = tokens.get(token != null ? token : r.p("token"));
        return r;
    }

    private static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to the parameters, file parts (e.g. "photo") keep their bytes. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject envelope(int code, String msg) {
        return put(new JsonObject(), "code", code, "msg", msg);
    }

    private static JsonObject ok(String msg) {
        return envelope(1, msg);
    }

    /** Sets key/value pairs (String, Number, Boolean or JsonElement values) on the object. */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, (String) v);
            }
        }
        return o;
    }

    private static void check(boolean condition, String failMsg) {
        if (!condition) {
            throw new Fail(0, failMsg);
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private List<JsonObject> table(String name) {
        return list(db.getAsJsonArray(name));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The user's entry of a per-user table (a map/set object, or an id list oldest first), created when missing. */
    @SuppressWarnings("unchecked")
    private <T extends JsonElement> T per(String table, String uid, T empty) {
        if (!db.has(table)) {
            db.add(table, new JsonObject());
        }
        JsonObject t = db.getAsJsonObject(table);
        if (!t.has(uid)) {
            t.add(uid, empty);
        }
        return (T) t.get(uid);
    }

    private JsonObject per(String table, String uid) {
        return per(table, uid, new JsonObject());
    }

    private JsonArray ids(String table, String uid) {
        return per(table, uid, new JsonArray());
    }

    private static JsonArray page(List<JsonObject> all, int from, int size) {
        JsonArray a = new JsonArray();
        for (int k = Math.max(0, from); k < all.size() && k < from + size; k++) {
            a.add(all.get(k));
        }
        return a;
    }

    private static JsonArray page(List<JsonObject> all, Req r) {
        int size = r.num("pagesize", 10);
        return page(all, (r.num("page", 1) - 1) * size, size);
    }

    private void on(String action, Action a) {
        actions.put(action, a);
    }

    private JsonObject me(Req r) {
        return find("users", "User_ID", r.uid());
    }

    private JsonObject userOf(String account) {
        JsonObject u = find("users", "Phone", account);
        return u != null ? u : find("users", "User_Account", account.toUpperCase());
    }

    private JsonObject plan(String id) {
        JsonObject p = find("plans", "PlanID", id);
        check(p != null, "课程不存在");
        return p;
    }

    private List<JsonObject> courses(JsonObject plan) {
        return list(plan.getAsJsonArray("courses"));
    }

    private boolean enrolled(String uid, String planId) {
        return uid != null && per("enrol", uid).has(planId);
    }

    /** The plan of parameter PlanID, which the user must have enrolled in. */
    private JsonObject myPlan(Req r) {
        JsonObject p = plan(r.need("PlanID"));
        check(enrolled(r.uid(), s(p, "PlanID")), "您还未报名该课程");
        return p;
    }

    private int watched(String uid, JsonObject course) {
        return Math.min(i(per("progress", uid), s(course, "Courseware_CsID")), i(course, "period"));
    }

    /** 0 not started, 1 in progress, 2 finished. */
    private int zt(String uid, JsonObject course) {
        int w = watched(uid, course);
        return w >= i(course, "period") ? 2 : w > 0 ? 1 : 0;
    }

    private boolean planDone(String uid, JsonObject p) {
        for (JsonObject c : courses(p)) {
            if (zt(uid, c) != 2) {
                return false;
            }
        }
        return true;
    }

    private int planSum(JsonObject p, String key) {
        int sum = 0;
        for (JsonObject c : courses(p)) {
            sum += i(c, key);
        }
        return sum;
    }

    private String planPercent(String uid, JsonObject p) {
        int done = 0;
        for (JsonObject c : courses(p)) {
            done += watched(uid, c);
        }
        return done * 100 / Math.max(1, planSum(p, "period")) + "%";
    }

    private String upload(Req r) {
        byte[] photo = r.files.get("photo");
        if (photo == null) {
            return "";
        }
        String name = nextId() + ".jpg";
        uploads.put(name, photo);
        return base + "/upload/" + name;
    }

    /** Adds the id to the list, or removes it when present; answers the new state as a Collect. */
    private static JsonObject toggle(JsonArray ids, String id) {
        boolean coll = !ids.remove(new JsonPrimitive(id));
        if (coll) {
            ids.add(id);
        }
        return put(ok(coll ? "收藏成功" : "已取消收藏"), "coll", coll, "collStatus", coll);
    }

    /** The items of the table whose key is in the id list, last added first. */
    private List<JsonObject> collected(String table, String key, JsonArray ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : ids) {
            l.add(0, find(table, key, e.getAsString()));
        }
        return l;
    }

    // ---------------------------------------------------------------- items

    private JsonObject newsItem(JsonObject n) {
        String id = s(n, "N_ID");
        JsonArray imgs = new JsonArray();
        for (int k = 1; k <= i(n, "imgCount"); k++) {
            imgs.add(put(new JsonObject(), "imgurl", base + "/img/news" + id + "_" + k + ".jpg"));
        }
        return put(n.deepCopy(), "N_imgurl", put(new JsonObject(), "img_url", imgs).toString(),
                "N_img", imgs.size() > 0 ? s(imgs.get(0).getAsJsonObject(), "imgurl") : "",
                "T_TypeName", COLUMNS[i(n, "column")], "url", base + "/app/newsview?id=" + id);
    }

    private JsonObject newsPage(List<JsonObject> news, Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : news) {
            items.add(newsItem(n));
        }
        JsonArray a = page(items, r);
        return put(ok(""), "list", a, "newslist", a);
    }

    private List<JsonObject> newsOf(int column) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : table("news")) {
            if (column == 0 || i(n, "column") == column) {
                l.add(n);
            }
        }
        return l;
    }

    private List<JsonObject> videoItems(List<JsonObject> videos, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : videos) {
            String id = s(v, "Courseware_CsID");
            l.add(put(v.deepCopy(), "course", base + "/media/" + id + ".mp4", "img", base + "/img/" + id + ".jpg",
                    "is_coll", uid != null && ids("videoColl", uid).contains(new JsonPrimitive(id)) ? 1 : 0));
        }
        return l;
    }

    private JsonObject planItem(JsonObject p, String uid) {
        JsonObject x = p.deepCopy();
        x.remove("courses");
        x.remove("exam");
        x.remove("group");
        int count = i(p, "number");
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("enrol").entrySet()) {
            count += e.getValue().getAsJsonObject().has(s(p, "PlanID")) ? 1 : 0;
        }
        return put(x, "number", count, "enlists", count, "class", planSum(p, "class"),
                "paystatus", enrolled(uid, s(p, "PlanID")) ? 1 : 0);
    }

    private JsonObject orderOf(Req r) {
        JsonObject o = find("orders", "order_no", r.need("order_no"));
        check(o != null && r.uid().equals(s(o, "user")), "订单不存在");
        return o;
    }

    private JsonObject unpaidOrderOf(Req r) {
        JsonObject o = orderOf(r);
        check(i(o, "paid") == 0, "订单已支付");
        return o;
    }

    private void markPaid(JsonObject order, String payType) {
        put(order, "paid", 1, "pay_time", now(), "pay_type", payType);
        per("enrol", s(order, "user")).addProperty(s(order, "PlanID"), true);
    }

    private JsonObject exam(Req r) {
        JsonObject p = myPlan(r), e = p.getAsJsonObject("exam");
        check(s(e, "ExamPlan_ExamId").equals(r.need("ExamPlan_ExamId")), "考试不存在");
        check(planDone(r.uid, p), "请先学完该课程再参加考试");
        return e;
    }

    private int attemptsLeft(String uid, JsonObject exam) {
        return Integer.parseInt(s(exam, "Examination_Count")) - i(per("attempts", uid), s(exam, "ExamPlan_ExamId"));
    }

    private JsonObject resumeOf(String uid) {
        JsonObject rec = find("resumes", "user", uid);
        check(rec != null, "请先创建简历");
        return rec;
    }

    private JsonObject resumeAnswer(JsonObject o, JsonObject rec) {
        JsonObject info = rec.deepCopy();
        info.remove("educations");
        info.remove("works");
        String birth = s(rec, "birth_date");
        if (birth != null && birth.length() >= 4) {
            int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
            info.addProperty("age", String.valueOf(year - Integer.parseInt(birth.substring(0, 4))));
        }
        return put(o, "info", info, "educations", rec.get("educations"), "works", rec.get("works"));
    }

    /** Adds (empty id) or updates an entry of the own resume's list; answers it as "education" (both beans say so). */
    private JsonObject saveEntry(Req r, String listName, String... keys) {
        JsonArray entries = resumeOf(r.uid()).getAsJsonArray(listName);
        JsonObject entry = null;
        for (JsonObject e : list(entries)) {
            entry = s(e, "id").equals(r.p("id")) ? e : entry;
        }
        if (entry == null) {
            entries.add(entry = put(new JsonObject(), "id", Integer.parseInt(nextId())));
        }
        for (String k : keys) {
            entry.addProperty(k, r.p(k));
        }
        return put(ok("保存成功"), "education", entry);
    }

    private JsonObject otherResume(Req r) {
        r.uid();
        JsonObject rec = find("resumes", "id", r.need("resumid"));
        check(rec != null, "简历不存在");
        return rec;
    }

    // ---------------------------------------------------------------- actions

    private void routes() {
        // account
        on("auth/login", r -> {
            JsonObject u = userOf(r.need("Phone"));
            check(u != null && s(u, "User_Pwd").equals(r.p("User_Pwd")), "账号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "User_ID"));
            return put(ok("登录成功"), "token", token);
        });
        on("auth/getvcode", r -> {
            String phone = r.need("Phone");
            check(phone.matches("1\\d{10}"), "手机号格式不正确");
            sms.put(phone, String.format("%06d", random.nextInt(1000000)));
            verified.remove(phone);
            return ok("验证码已发送");
        });
        on("auth/checkvcode", r -> {
            String phone = r.need("Phone");
            check(r.need("sms").equals(sms.get(phone)), "验证码错误");
            verified.add(phone);
            return ok("验证成功");
        });
        on("auth/register", r -> {
            String phone = r.need("Phone"), idNumber = r.need("User_Account").toUpperCase();
            check(r.need("sms").equals(sms.get(phone)), "短信验证码错误");
            check(find("users", "Phone", phone) == null, "该手机号已注册");
            check(find("users", "User_Account", idNumber) == null, "该身份证号已注册");
            JsonObject u = put(new JsonObject(), "User_ID", nextId(), "User_Pwd", r.need("User_Pwd"),
                    "User_Name", r.need("User_Name"), "User_Account", idNumber, "User_Sex", r.num("User_Sex", 1),
                    "faceImg", upload(r), "DeleteMark", "0", "CreateDate", now());
            for (String k : new String[]{"Phone", "unitname", "province", "city", "area", "Age", "Email"}) {
                u.addProperty(k, r.p(k));
            }
            db.getAsJsonArray("users").add(u);
            sms.remove(phone);
            return ok("注册成功");
        });
        on("auth/passreset", r -> {
            JsonObject u = userOf(r.need("Phone"));
            check(u != null, "该账号未注册");
            check(verified.remove(s(u, "Phone")), "请先验证手机验证码");
            u.addProperty("User_Pwd", r.need("User_Pwd"));
            sms.remove(s(u, "Phone"));
            return ok("密码重置成功");
        });
        on("user", r -> {
            JsonObject u = me(r).deepCopy();
            u.remove("User_Pwd");
            return put(ok(""), "user", u);
        });
        on("editRegister", r -> {
            JsonObject u = me(r), o = ok("修改成功");
            for (String k : new String[]{"User_Name", "province", "city", "area", "unitname", "Age", "Email"}) {
                if (r.p(k) != null) {
                    u.addProperty(k, r.p(k));
                }
            }
            u.addProperty("User_Sex", r.num("User_Sex", i(u, "User_Sex")));
            if (r.files.containsKey("photo")) {
                u.addProperty("faceImg", upload(r));
                o.addProperty("faceImg", s(u, "faceImg"));
            }
            return o;
        });
        on("getAppVersion", r -> put(ok(""), "version", put(db.getAsJsonObject("version").deepCopy(),
                "version", appVersion, "downurl", base + "/download/belvivia.apk")));

        // home and news
        on("index", r -> {
            JsonArray latest = new JsonArray();
            for (JsonObject n : newsOf(0).subList(0, 5)) {
                latest.add(newsItem(n));
            }
            return put(ok(""), "ad", db.get("ads"), "notice", db.get("notices"), "newslist", latest);
        });
        String[] columns = {"getnewslist", "getFoodScienceList", "getPublicHealthList", "getPolicyStatuteList", "getWorkDynamicList"};
        for (int c = 0; c < columns.length; c++) {
            final int column = c;
            on(columns[c], r -> newsPage(newsOf(column), r));
        }
        on("search", r -> {
            String keyword = r.need("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : newsOf(0)) {
                if (s(n, "N_title").contains(keyword)) {
                    found.add(n);
                }
            }
            return newsPage(found, r);
        });
        on("isCollsNewsByUserId", r -> {
            boolean coll = ids("newsColl", r.uid()).contains(new JsonPrimitive(r.need("N_ID")));
            return put(ok(""), "coll", coll, "collStatus", coll);
        });
        on("updateNewsCollects", r -> {
            check(find("news", "N_ID", r.need("N_ID")) != null, "资讯不存在");
            return toggle(ids("newsColl", r.uid()), r.need("N_ID"));
        });
        on("getCollectsNewsList", r -> newsPage(collected("news", "N_ID", ids("newsColl", r.uid())), r));

        // look-point videos
        on("watchList", r -> {
            int limit = r.num("limit", 10);
            return put(ok(""), "data", page(videoItems(table("videos"), r.uid), r.num("offset", 0) * limit, limit));
        });
        on("getCollectsVideoList", r -> put(ok(""), "list",
                page(videoItems(collected("videos", "Courseware_CsID", ids("videoColl", r.uid())), r.uid), r)));
        on("updateVideoCollects", r -> {
            check(find("videos", "Courseware_CsID", r.need("Courseware_CsID")) != null, "视频不存在");
            return toggle(ids("videoColl", r.uid()), r.need("Courseware_CsID"));
        });

        // enrol, orders and payment
        on("getIndustryClass", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : table("categories")) {
                JsonArray subs = new JsonArray();
                for (JsonObject sub : list(g.getAsJsonArray("value"))) {
                    JsonArray plans = new JsonArray();
                    for (JsonObject p : table("plans")) {
                        if (s(p, "group").equals(s(sub, "UserGroup_ID"))) {
                            plans.add(planItem(p, r.uid));
                        }
                    }
                    subs.add(put(sub.deepCopy(), "value", new JsonArray(), "list", plans));
                }
                groups.add(put(g.deepCopy(), "value", subs, "list", new JsonArray()));
            }
            return put(ok(""), "list", groups);
        });
        on("createorder", r -> {
            JsonObject p = plan(r.need("PlanID"));
            check(!enrolled(r.uid(), s(p, "PlanID")), "您已报名该课程");
            String no = "BV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
            JsonObject order = put(new JsonObject(), "order_no", no, "user", r.uid, "PlanID", s(p, "PlanID"),
                    "money", s(p, "tprice"), "paid", 0, "date", now());
            db.getAsJsonArray("orders").add(order);
            return put(ok("订单已生成"), "order_no", no, "money", s(p, "tprice"),
                    "tprice", s(p, "tprice"), "PlanName", s(p, "PlanName"), "paystatus", i(order, "paid"));
        });
        on("getorderinfo", r -> {
            JsonObject order = orderOf(r), p = plan(s(order, "PlanID"));
            return put(ok(""), "order", put(new JsonObject(), "Order_ID", s(order, "order_no"),
                    "Order_UserID", r.uid, "Order_UserName", s(me(r), "User_Name"), "Order_Date", s(order, "date"),
                    "PlanName", s(p, "PlanName"), "Plan_ExamCredit", s(p, "Plan_ExamCredit"), "paystutas", i(order, "paid"),
                    "tprice", Double.parseDouble(s(order, "money")), "PCSperiodSum", planSum(p, "period"),
                    "pay_time", s(order, "pay_time"), "pay_type", s(order, "pay_type")));
        });
        on("saveinvoice", r -> {
            String no = s(orderOf(r), "order_no");
            int type = r.num("invoice_type", 0);
            if (type != 0) {
                db.getAsJsonArray("invoices").remove(find("invoices", "order_id", no));
                db.getAsJsonArray("invoices").add(put(new JsonObject(), "invoiceid", nextId(), "invoice_userid", r.uid,
                        "invoice_type", type, "invoice_title", type == 2 ? r.need("invoice_title") : r.p("accept_name"),
                        "invoice_orgcode", type == 2 ? r.need("invoice_orgcode") : "", "order_id", no,
                        "accept_name", r.need("accept_name"), "mobile", r.need("telphone"), "province", r.p("province"),
                        "city", r.p("city"), "area", r.p("area"), "address", r.p("address"), "is_send", 0));
            }
            return ok("发票信息已保存");
        });
        on("query_order", r -> {
            JsonArray invoices = new JsonArray();
            for (JsonObject inv : table("invoices")) {
                if (r.uid().equals(s(inv, "invoice_userid"))) {
                    JsonObject order = find("orders", "order_no", s(inv, "order_id")), p = plan(s(order, "PlanID"));
                    String money = s(order, "money");
                    invoices.add(put(inv.deepCopy(), "Order_ID", s(order, "order_no"), "Order_UserID", r.uid,
                            "Order_UserName", s(me(r), "User_Name"), "Order_Date", s(order, "date"),
                            "Order_Together", money, "Order_Complete", String.valueOf(i(order, "paid")),
                            "pay_type", s(order, "pay_type"), "Product_ID", s(p, "PlanID"), "Product_Name", s(p, "PlanName"),
                            "Product_Price", money, "Product_Number", "1", "Product_ZPrice", money));
                }
            }
            return put(ok(""), "list", invoices);
        });
        on("getalipay", r -> {
            JsonObject order = unpaidOrderOf(r);
            return "order_no=" + s(order, "order_no") + "&amount=" + s(order, "money")
                    + "&subject=" + s(plan(s(order, "PlanID")), "PlanName");
        });
        on("getweixinpay", r -> {
            JsonObject order = unpaidOrderOf(r);
            String no = s(order, "order_no");
            return put(ok(""), "appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + no,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", Integer.toHexString((no + s(order, "money")).hashCode()).toUpperCase());
        });
        on("savepay", r -> {
            JsonObject order = orderOf(r);
            if (i(order, "paid") == 0) {
                markPaid(order, "在线支付");
            }
            return ok("支付成功");
        });
        on("ApplyMembership", r -> ok("会员开通说明"));

        // learn
        on("myTrainingList", r -> {
            String uid = r.uid();
            JsonArray data = new JsonArray();
            for (JsonObject p : table("plans")) {
                if (enrolled(uid, s(p, "PlanID"))) {
                    data.add(put(planItem(p, uid), "completePercentage", planPercent(uid, p), "OrderComplete", "1"));
                }
            }
            return put(ok(""), "data", data);
        });
        on("myCourseOfStudy", r -> {
            JsonObject p = myPlan(r);
            String last = s(per("last", r.uid), s(p, "PlanID"));
            JsonArray data = new JsonArray();
            for (JsonObject c : courses(p)) {
                JsonObject x = put(c.deepCopy(), "PlanID", s(p, "PlanID"), "zt", zt(r.uid, c),
                        "completePercentage", watched(r.uid, c) * 100 / i(c, "period") + "%",
                        "last", s(c, "Courseware_CsID").equals(last) ? 1 : 0);
                x.remove("teacher");
                data.add(x);
            }
            return put(ok(""), "data", data);
        });
        on("myCourseVideoChapter", r -> {
            JsonObject p = myPlan(r);
            JsonArray data = new JsonArray();
            for (JsonObject c : courses(p)) {
                String file = s(c, "Courseware_CsID") + (i(c, "lx") == 0 ? ".mp4" : ".pdf");
                JsonObject x = put(c.deepCopy(), "PlanID", s(p, "PlanID"), "course", base + "/media/" + file,
                        "zt", zt(r.uid, c), "oldperiod", watched(r.uid, c));
                x.remove("class");
                data.add(x);
            }
            return put(ok(""), "data", data);
        });
        on("updateStudy", r -> {
            JsonObject p = myPlan(r), course = null;
            for (JsonObject c : courses(p)) {
                course = s(c, "Courseware_CsID").equals(r.need("Courseware_CsID")) ? c : course;
            }
            check(course != null, "课件不存在");
            boolean wasDone = planDone(r.uid, p);
            JsonObject progress = per("progress", r.uid);
            String id = s(course, "Courseware_CsID");
            progress.addProperty(id, Math.max(i(progress, id), Math.min(r.num("period", 0), i(course, "period"))));
            per("last", r.uid).addProperty(s(p, "PlanID"), id);
            if (!wasDone && planDone(r.uid, p)) {
                throw new Fail(2, "课程已学完");
            }
            return ok("学习进度已保存");
        });
        on("getTksEvaluationList", r -> {
            String id = r.need("Evaluation_TCID");
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject m : table("messages")) {
                if (id.equals(s(m, "Evaluation_TCID"))) {
                    msgs.add(0, m);
                }
            }
            return put(ok(""), "list", page(msgs, r));
        });
        on("saveTksEvaluation", r -> {
            String content = r.p("Evaluation_Content");
            check(content != null && !content.trim().isEmpty(), "留言内容不能为空");
            db.getAsJsonArray("messages").add(put(new JsonObject(), "Evaluation_ID", nextId(),
                    "Evaluation_TCID", r.need("Evaluation_TCID"), "Evaluation_TCName", r.p("Evaluation_TCName"),
                    "Evaluation_Content", content.trim(), "Evaluation_Star", "5", "Evaluation_Date", now(),
                    "Evaluation_UserID", r.uid(), "Evaluation_UserName", s(me(r), "User_Name"), "deletemark", "0"));
            return ok("留言成功");
        });

        // exam: open for the plans whose courses are all finished
        on("ExamPlan", r -> {
            String uid = r.uid();
            int enlists = 0;
            JsonArray data = new JsonArray();
            for (JsonObject p : table("plans")) {
                enlists += enrolled(uid, s(p, "PlanID")) ? 1 : 0;
                if (enrolled(uid, s(p, "PlanID")) && planDone(uid, p)) {
                    JsonObject e = p.getAsJsonObject("exam").deepCopy();
                    JsonArray questions = (JsonArray) e.remove("questions");
                    int total = 0;
                    for (JsonObject q : list(questions)) {
                        total += i(q, "score");
                    }
                    data.add(put(e, "score", String.valueOf(total), "Examination_QuestionCount", questions.size(),
                            "PlanID", s(p, "PlanID"), "count", i(per("attempts", uid), s(e, "ExamPlan_ExamId")),
                            "SumScore", i(per("best", uid), s(e, "ExamPlan_ExamId"))));
                }
            }
            return put(ok(""), "enlists", enlists, "study", data.size() > 0 ? 1 : 0, "data", data);
        });
        on("ExamPapersCount", r -> {
            int left = attemptsLeft(r.uid(), exam(r));
            check(left > 0, "您的考试次数已用完");
            return put(ok(""), "count", left);
        });
        on("ExamPapers", r -> {
            JsonObject e = exam(r);
            String examId = s(e, "ExamPlan_ExamId"), resultId = nextId();
            check(attemptsLeft(r.uid, e) > 0, "您的考试次数已用完");
            per("attempts", r.uid).addProperty(examId, i(per("attempts", r.uid), examId) + 1);
            per("results", r.uid).add(resultId, put(new JsonObject(), "exam", examId, "start", now()));
            JsonArray questions = new JsonArray();
            for (JsonObject q : list(e.getAsJsonArray("questions"))) {
                questions.add(put(q.deepCopy(), "QuestionTypes_Name", QUESTION_TYPES[i(q, "QuestionTypes_SortCode")],
                        "Questions_Level", 1));
            }
            return put(ok(""), "Result_ExamId", examId, "ExamPlan_Id", examId, "Result_Id", resultId,
                    "PlanID", r.p("PlanID"), "data", questions);
        });
        on("Add_Result", r -> {
            JsonObject result = per("results", r.uid()).getAsJsonObject(r.need("Result_Id"));
            check(result != null, "考试记录不存在");
            check(!result.has("submitted"), "该试卷已提交");
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                result.addProperty(e.getKey(), e.getValue());
            }
            result.addProperty("submitted", now());
            JsonObject best = per("best", r.uid);
            best.addProperty(s(result, "exam"), Math.max(r.num("total_score", 0), i(best, s(result, "exam"))));
            return ok("提交成功");
        });

        // resume (own) and recruiting (others')
        on("resume/getuserresumInfo", r -> {
            JsonObject rec = find("resumes", "user", r.uid());
            return rec == null ? ok("") : resumeAnswer(ok(""), rec);
        });
        on("resume/saveresume", r -> {
            JsonObject rec = find("resumes", "user", r.uid());
            if (rec == null) {
                db.getAsJsonArray("resumes").add(rec = put(new JsonObject(), "id", nextId(), "user", r.uid, "status", "1",
                        "contacts", 0, "educations", new JsonArray(), "works", new JsonArray()));
            }
            for (String k : new String[]{"email", "tel", "mobile", "xm", "birth_date", "sex", "work_time", "highest_education"}) {
                if (r.p(k) != null) {
                    rec.addProperty(k, r.p(k));
                }
            }
            rec.addProperty("refresh_time", now());
            JsonObject o = resumeAnswer(ok("保存成功"), rec);
            return put(o, "resume", o.get("info"));
        });
        on("resume/saveeducations", r -> saveEntry(r, "educations", "begindate", "enddate", "education", "school_name", "major_name"));
        on("resume/saveworks", r -> saveEntry(r, "works", "begindate", "enddate", "company_name", "position", "describe"));
        on("resume/saveJobIntention", r -> {
            JsonObject rec = resumeOf(r.uid());
            for (String k : new String[]{"wantjob_status", "work_place", "hope_position", "monthly_pay_strat", "monthly_pay_end"}) {
                rec.addProperty(k, r.p(k));
            }
            return ok("保存成功");
        });
        on("resume/onoff", r -> {
            JsonObject rec = resumeOf(r.uid());
            boolean open = !"1".equals(s(rec, "status"));
            rec.addProperty("status", open ? "1" : "0");
            return put(ok(open ? "简历已公开" : "简历已隐藏"), "status", s(rec, "status"));
        });
        on("resume/refresh", r -> {
            resumeOf(r.uid()).addProperty("refresh_time", now());
            return ok("刷新成功");
        });
        on("resume/getConCollection", r -> {
            JsonObject rec = otherResume(r);
            return put(ok(""), "coll_status", per("resumeColl", r.uid).has(s(rec, "id")) ? 1 : 0,
                    "mobile", s(rec, "mobile"), "tel", s(rec, "tel"));
        });
        on("resume/updateCollects", r -> {
            JsonObject rec = otherResume(r), colls = per("resumeColl", r.uid);
            boolean follow = "1".equals(r.need("coll_status"));
            if (follow) {
                colls.addProperty(s(rec, "id"), now());
            } else {
                colls.remove(s(rec, "id"));
            }
            return ok(follow ? "收藏成功" : "已取消收藏");
        });
        on("resume/addContactsTimes", r -> {
            JsonObject rec = otherResume(r);
            rec.addProperty("contacts", i(rec, "contacts") + 1);
            per("resumeContacts", r.uid).addProperty(s(rec, "id"), now());
            return ok("");
        });
    }
}
