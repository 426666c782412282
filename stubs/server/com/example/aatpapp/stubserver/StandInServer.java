/*
 * A stand-in for the portal's server, which cannot be had here. It answers the app's
 * POST /app/<method> calls (UTF-8 form fields) with JSON replies computed from data held in memory,
 * seeded from seed.json beside this folder, and serves pictures from files/ and from uploads.
 * Used by the tests and the start launcher, which reach it through http.proxyHost/http.proxyPort.
 */
package com.example.aatpapp.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** Folder of seed.json and files/; the project's stubs/server unless -Dstubserver.dir says otherwise. */
    static final Path DIR = Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** Form and post state that public lists show (1 awaiting review, 2 approved, 3 refused). */
    static final int APPROVED = 2;

    interface Method { JSONObject call(Map<String, String> p) throws Exception; }

    interface View { JSONObject of(JSONObject row) throws Exception; }

    interface Test { boolean of(JSONObject row) throws Exception; }

    private final JSONObject data;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer http;
    private int uploadCount;

    public static StandInServer start() throws IOException { return new StandInServer(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    private StandInServer(int port) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("seed.json")), StandardCharsets.UTF_8));
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                JSONArray a = data.optJSONArray(it.next());
                for (int i = 0; a != null && i < a.length(); i++) {
                    JSONObject r = a.optJSONObject(i);
                    if (r != null && r.opt("createTime") instanceof String) r.put("createTime", ms(r.getString("createTime")));
                }
            }
        } catch (JSONException | java.text.ParseException e) {
            throw new IOException("seed.json: " + e.getMessage(), e);
        }
        account();
        reading();
        marks();
        people();
        posts();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The live data (seed.json's tree); tests may read or change it. */
    public JSONObject data() { return data; }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int code = 200;
        synchronized (this) {
            if (path.startsWith("/app/")) {
                String m = path.substring("/app/".length());
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                JSONObject reply;
                try {
                    if (m.equals("uploadImage") || m.equals("uploadHeadImgImage")) {
                        reply = upload(m.equals("uploadImage") ? "imgs" : "headImg", p.get("name"), body);
                    } else {
                        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
                        Method h = methods.get(m);
                        reply = h == null ? reply(2, "没有该方法：" + m) : h.call(p);
                    }
                } catch (Exception e) {
                    reply = reply(2, "服务器错误：" + e);
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = picture(path);
                if (out != null) {
                    type = URLConnection.guessContentTypeFromName(path);
                } else {
                    code = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> p = new HashMap<>();
        if (s == null) return p;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            p.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
        return p;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private JSONObject upload(String folder, String original, byte[] body) throws JSONException {
        String ext = original != null && original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : ".png";
        String name = "up" + System.currentTimeMillis() + "_" + (++uploadCount) + ext;
        uploads.put(folder + "/" + name, body);
        return ok().put("fileName", name);
    }

    /** /files/imgs/x, /files/headImg/x, /resources/img/Achievements2016/PZ/x and any .../JS/x, from uploads or files/. */
    private byte[] picture(String path) throws IOException {
        String[] s = path.split("/");
        if (s.length < 3 || s[s.length - 1].startsWith(".")) return null;
        String folder = s[s.length - 2], name = s[s.length - 1];
        if (!(path.equals("/files/imgs/" + name) || path.equals("/files/headImg/" + name)
                || path.equals("/resources/img/Achievements2016/PZ/" + name) || folder.equals("JS"))) return null;
        byte[] up = uploads.get(folder + "/" + name);
        if (up != null) return up;
        Path f = DIR.resolve("files").resolve(folder).resolve(name);
        return Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    // ---- replies and data helpers ----

    static JSONObject reply(int success, String msg) { return new JSONObject(Map.of("success", success, "msg", msg)); }

    static JSONObject ok() { return reply(1, "成功"); }

    static JSONObject refuse(String msg) { return reply(0, msg); }

    static boolean eq(Object a, Object b) { return String.valueOf(a).equals(String.valueOf(b)); }

    /** "", "000", "全部" or no value match anything. */
    static boolean any(String v) { return v == null || v.isEmpty() || v.equals("000") || v.equals("全部"); }

    static int num(Map<String, String> p, String k) { return Integer.parseInt(p.get(k).trim()); }

    static long ms(String text) throws java.text.ParseException { return new SimpleDateFormat(TIME_FORMAT).parse(text).getTime(); }

    static String text(long ms) { return new SimpleDateFormat(TIME_FORMAT).format(ms); }

    static int year(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR);
    }

    JSONArray arr(String kind) throws JSONException {
        if (!data.has(kind)) data.put(kind, new JSONArray());
        return data.getJSONArray(kind);
    }

    List<JSONObject> rows(String kind, Test t) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = arr(kind);
        for (int i = 0; i < a.length(); i++) if (t.of(a.getJSONObject(i))) l.add(a.getJSONObject(i));
        return l;
    }

    JSONObject one(String kind, String key, Object value) throws Exception {
        List<JSONObject> l = rows(kind, r -> eq(r.opt(key), value));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Removes the rows that pass t; true when there was one. */
    boolean remove(String kind, Test t) throws Exception {
        JSONArray a = arr(kind), kept = new JSONArray();
        for (int i = 0; i < a.length(); i++) if (!t.of(a.getJSONObject(i))) kept.put(a.get(i));
        data.put(kind, kept);
        return kept.length() < a.length();
    }

    int nextId(String kind) throws Exception {
        int max = 0;
        for (JSONObject r : rows(kind, r -> true)) max = Math.max(max, r.optInt("id"));
        return max + 1;
    }

    static List<JSONObject> newest(List<JSONObject> l) {
        l.sort((a, b) -> Long.compare(b.optLong("createTime"), a.optLong("createTime")));
        return l;
    }

    static JSONObject pick(JSONObject r, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, r.opt(k));
        return o;
    }

    static JSONObject copy(JSONObject r) throws JSONException {
        JSONObject o = new JSONObject(r.toString());
        o.remove("password");
        return o;
    }

    /** Stores every posted field but the skipped ones; numeric fields as numbers. */
    static JSONObject store(JSONObject r, Map<String, String> p, String... skip) throws JSONException {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (List.of(skip).contains(e.getKey())) continue;
            boolean numeric = List.of("province", "city", "isShow", "state", "type", "userId", "fromId", "toId", "isImage").contains(e.getKey())
                    && e.getValue().trim().matches("-?\\d+");
            r.put(e.getKey(), numeric ? (Object) Integer.parseInt(e.getValue().trim()) : e.getValue());
        }
        return r;
    }

    /** One page (1-based) of rows: total = number of pages. */
    static JSONObject page(List<JSONObject> l, Map<String, String> p, String key, View v) throws Exception {
        int size = Math.max(1, num(p, "pageSize")), page = num(p, "page");
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(l.size(), page * size); i++) out.put(v.of(l.get(i)));
        return ok().put("total", (l.size() + size - 1) / size).put(key, out);
    }

    JSONObject user(Object id) throws Exception { return one("users", "id", id); }

    // ---- methods ----

    void m(String name, Method h) { methods.put(name, h); }

    /** Start screen and account: version, home news, reminders badge, login, register, password. */
    private void account() {
        m("getVersion", p -> ok().put("version", data.getString("version")));
        m("getPublishNewsList", p -> {
            List<JSONObject> l = newest(rows("news", r -> r.optInt("publish") == 1));
            JSONArray out = new JSONArray();
            for (JSONObject r : l.subList(0, Math.min(6, l.size()))) out.put(pick(r, "uuid", "title", "imagePath"));
            return ok().put("news", out);
        });
        m("getFormRemindSum", p -> ok().put("sum", rows("formReminders", r -> eq(r.opt("userId"), p.get("userId")) && r.optInt("isRead") == 0).size()));
        m("login", p -> {
            JSONObject u = one("users", "username", p.get("username"));
            if (u == null || !u.getString("password").equals(p.get("password"))) return refuse("用户名或密码错误");
            return ok().put("id", u.getInt("id")).put("name", u.getString("name")).put("userType", u.getInt("userType"))
                    .put("userTypeName", data.getJSONObject("userTypeNames").getString(u.getString("userType"))).put("photo", u.optString("photo"));
        });
        m("register", p -> {
            if (one("users", "username", p.get("username")) != null) return refuse("用户名已存在");
            arr("users").put(store(new JSONObject().put("id", nextId("users")).put("userType", 20).put("photo", ""), p));
            return reply(1, "注册成功");
        });
        m("updatePassword", p -> {
            JSONObject u = user(p.get("id"));
            if (u == null || !u.getString("password").equals(p.get("oldPassword"))) return refuse("原密码错误");
            u.put("password", p.get("newPassword"));
            return ok();
        });
    }

    /** Searching and reading: news, showcase, enums, forms, statistics, ZDPZ/ZTJS. */
    private void reading() {
        m("getNewsByUUID", p -> {
            JSONObject r = one("news", "uuid", p.get("uuid"));
            if (r == null) return refuse("没有该新闻");
            return ok().put("news", pick(r, "isUrl", "url", "title", "content").put("createTime", text(r.getLong("createTime"))));
        });
        m("getNewsListByPage", p -> page(newest(rows("news", r -> any(p.get("column")) || eq(r.opt("column"), p.get("column")))), p, "news",
                r -> pick(r, "uuid", "title", "createTime")));
        m("getAchievementShowByTop6", p -> {
            List<JSONObject> l = newest(rows("cgzs", r -> true));
            JSONArray out = new JSONArray();
            for (JSONObject r : l.subList(0, Math.min(6, l.size()))) out.put(pick(r, "uuidid", "title", "image2"));
            return ok().put("cgzs", out);
        });
        m("getAchievementShowByUUID", p -> {
            JSONObject r = one("cgzs", "uuidid", p.get("uuid"));
            return r == null ? refuse("没有该成果展示") : ok().put("cgzs", pick(r, "uuidid", "title", "content"));
        });
        m("getEnumList", p -> {
            JSONArray values = data.getJSONObject("enums").optJSONArray(p.get("name"));
            if (values == null) return refuse("没有该枚举：" + p.get("name"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < values.length(); i++) out.put(new JSONObject().put("code", String.format("%03d", i + 1)).put("value", values.get(i)));
            return ok().put("enumerate", out);
        });
        m("getTechAchieveListByCTTK", p -> formList("achievements", "typeCode", p));
        m("getInResearchListByCFTK", p -> formList("inResearch", "fieldCode", p));
        m("getTechRequestListByCFTK", p -> formList("requests", "fieldCode", p));
        m("getIntellectualPropertyListByCTTK", p -> formList("intellectualProperty", "typeCode", p));
        m("getTechAchieve", p -> form("achievements", p.get("uuid")));
        m("getInResearch", p -> form("inResearch", p.get("uuid")));
        m("getTechRequest", p -> {
            JSONObject r = form("requests", p.get("uuid"));
            JSONObject f = r.optJSONObject("form");
            if (f != null) f.put("createTime", text(f.getLong("createTime"))).put("keywords", f.opt("keyWords"));
            return r;
        });
        m("getXMTJFormSum", p -> {
            List<JSONObject> forms = forms(r -> true);
            List<Object> reporters = new ArrayList<>();
            for (JSONObject r : forms) if (!reporters.contains(r.opt("userId"))) reporters.add(r.opt("userId"));
            return ok().put("companySum", reporters.size()).put("formSum", forms.size())
                    .put("taSum", rows("achievements", r -> r.optInt("state") == APPROVED).size())
                    .put("tiSum", rows("inResearch", r -> r.optInt("state") == APPROVED).size())
                    .put("trSum", rows("requests", r -> r.optInt("state") == APPROVED).size());
        });
        for (String k : new String[] {"PZ", "JS"}) {
            String kind = k.equals("PZ") ? "zdpz" : "ztjs";
            m("getYearByNewAchievements" + k, p -> {
                List<Integer> years = new ArrayList<>();
                for (JSONObject r : rows(kind, r -> true)) if (!years.contains(r.getInt("year"))) years.add(r.getInt("year"));
                years.sort((a, b) -> b - a);
                return ok().put("year", new JSONArray(years));
            });
            m("getNewAchievements" + k + "ByPage", p -> page(rows(kind, r -> eq(r.opt("year"), p.get("year"))), p, "form", r -> pick(r, "id", "name")));
            m("getNewAchievements" + k + "ById", p -> {
                JSONObject r = one(kind, "id", p.get("id"));
                return r == null ? refuse("没有该成果") : ok().put("form", copy(r));
            });
        }
        m("getFormListByUserId", p -> page(newest(forms(r -> eq(r.opt("userId"), p.get("userId")))), p, "form",
                r -> pick(r, "uuidid", "name", "state", "createTime")));
        m("getFormRemindList", p -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : newest(rows("formReminders", r -> eq(r.opt("userId"), p.get("userId")) && r.optInt("isRead") == 0))) {
                JSONObject f = forms(x -> eq(x.opt("uuidid"), r.opt("uuidid"))).get(0);
                out.put(pick(f, "uuidid", "name", "state").put("createTime", r.get("createTime")));
                r.put("isRead", 1);
            }
            return ok().put("list", out);
        });
    }

    /** Reported forms: achievements, in-research projects and requests. */
    List<JSONObject> forms(Test t) throws Exception {
        List<JSONObject> l = rows("achievements", t);
        l.addAll(rows("inResearch", t));
        l.addAll(rows("requests", t));
        return l;
    }

    /** Approved rows of a kind by city, code, year and a key inside the name; newest first. */
    JSONObject formList(String kind, String codeKey, Map<String, String> p) throws Exception {
        String key = p.get("key") == null ? "" : p.get("key");
        List<JSONObject> l = rows(kind, r -> r.optInt("state", APPROVED) == APPROVED
                && (any(p.get("cityCode")) || eq(r.opt("cityCode"), p.get("cityCode")))
                && (any(p.get(codeKey)) || eq(r.opt(codeKey), p.get(codeKey)))
                && (any(p.get("year")) || eq(year(r.getLong("createTime")), p.get("year")))
                && r.getString("name").contains(key));
        return page(newest(l), p, "form", r -> pick(r, "uuidid", "name", "brief", "keyWords", "createTime"));
    }

    JSONObject form(String kind, String uuid) throws Exception {
        JSONObject r = one(kind, "uuidid", uuid);
        return r == null ? refuse("没有找到该记录") : ok().put("form", copy(r));
    }

    /** The item a like or collection points at, of any kind. */
    JSONObject item(Object uuid) throws Exception {
        for (String kind : new String[] {"achievements", "inResearch", "requests", "intellectualProperty", "news", "cgzs"}) {
            for (JSONObject r : rows(kind, r -> eq(r.opt("uuidid"), uuid) || eq(r.opt("uuid"), uuid))) return r;
        }
        return new JSONObject();
    }

    /** Likes and collections (per user and item), their counts, rankings and the user's collection list. */
    private void marks() {
        for (String k : new String[] {"Like", "Collection"}) {
            String kind = k.equals("Like") ? "likes" : "collections";
            m("get" + k + "Count", p -> ok().put("sum", rows(kind, r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("uuidid"), p.get("uuid"))).size()));
            m("add" + k, p -> {
                if (!rows(kind, r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("uuidid"), p.get("uuid"))).isEmpty()) return refuse("已经添加过了");
                arr(kind).put(new JSONObject().put("userId", num(p, "userId")).put("uuidid", p.get("uuid")).put("type", p.get("type"))
                        .put("createTime", System.currentTimeMillis()));
                return ok();
            });
            m("delete" + k + "ById", p -> remove(kind, r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("uuidid"), p.get("uuid")))
                    ? ok() : refuse("没有找到该记录"));
            m("get" + k + "RankByPage", p -> {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject mark : rows(kind, r -> true)) {
                    JSONObject row = null;
                    for (JSONObject x : l) if (eq(x.opt("uuidid"), mark.opt("uuidid"))) row = x;
                    if (row == null) {
                        JSONObject it = item(mark.opt("uuidid"));
                        l.add(row = new JSONObject().put("uuidid", mark.opt("uuidid")).put("type", mark.opt("type"))
                                .put("name", it.optString("name", it.optString("title"))).put("sum", 0));
                    }
                    row.put("sum", row.getInt("sum") + 1);
                }
                l.sort((a, b) -> b.optInt("sum") - a.optInt("sum"));
                return page(l, p, "list", r -> r);
            });
        }
        m("getCollectionListByUserId", p -> page(newest(rows("collections", r -> eq(r.opt("userId"), p.get("userId")))), p, "list", r -> {
            JSONObject it = item(r.opt("uuidid"));
            return pick(r, "uuidid", "type", "createTime").put("name", it.optString("name", it.optString("title")));
        }));
    }

    /** Profiles, cards, follows, push preferences. */
    private void people() {
        for (String k : new String[] {"Visitor", "Worker", "Company", "Staff", "Expert"}) {
            m("get" + k + "InfoUser", p -> {
                JSONObject u = user(p.get("id"));
                if (u == null) return refuse("没有该用户");
                return ok().put("user", copy(u).put("user", pick(u, "id", "username", "email")));
            });
            m("update" + k + "InfoUser", p -> {
                JSONObject u = user(p.get("id"));
                if (u == null) return refuse("没有该用户");
                store(u, p, "id");
                return ok();
            });
        }
        for (String k : new String[] {"Company", "Expert"}) {
            String kind = k.equals("Company") ? "companyCards" : "expertCards";
            m("get" + k + "CardByUserId", p -> {
                JSONObject c = one(kind, "userId", p.get("userId"));
                return c == null ? refuse("还没有名片") : ok().put("card", copy(c));
            });
            m("add" + k + "Card", p -> {
                if (one(kind, "userId", p.get("userId")) != null) return refuse("名片已存在");
                arr(kind).put(store(new JSONObject().put("userId", num(p, "userId")), p, "userId").put("state", 0));
                return ok();
            });
            m("update" + k + "Card", p -> {
                JSONObject c = one(kind, "userId", p.get("userId"));
                if (c == null) return refuse("还没有名片");
                store(c, p, "userId").put("state", 0);
                return ok();
            });
            m("get" + k + "CardListByPage", p -> page(rows(kind, r -> r.optInt("state") == 1 && r.optInt("isShow") == 1), p, "card",
                    r -> pick(r, "userId", "name", "imagePath")));
        }
        m("getFollowCount", p -> ok().put("sum", rows("follows", r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("followUserId"), p.get("followUserId"))).size()));
        m("addFollow", p -> {
            if (!rows("follows", r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("followUserId"), p.get("followUserId"))).isEmpty()) return refuse("已经关注过了");
            arr("follows").put(new JSONObject().put("userId", num(p, "userId")).put("followUserId", num(p, "followUserId")).put("type", p.get("type"))
                    .put("createTime", System.currentTimeMillis()));
            return ok();
        });
        m("deleteFollowById", p -> remove("follows", r -> eq(r.opt("userId"), p.get("userId")) && eq(r.opt("followUserId"), p.get("followUserId")))
                ? ok() : refuse("没有关注该用户"));
        m("getFollowListByUserId", p -> page(newest(rows("follows", r -> eq(r.opt("userId"), p.get("userId")))), p, "list",
                r -> pick(r, "followUserId", "type", "createTime").put("name", followName(r))));
        m("getPushPreference", p -> {
            JSONObject pp = one("pushPreferences", "userId", p.get("userId"));
            return ok().put("pushPreference", pick(pp != null ? pp : data.getJSONObject("defaultPushPreference"), "cityCode", "fieldCode", "formCode", "key"));
        });
        m("updatePushPreference", p -> {
            JSONObject pp = one("pushPreferences", "userId", p.get("userId"));
            if (pp == null) arr("pushPreferences").put(pp = new JSONObject().put("userId", num(p, "userId")));
            store(pp, p, "userId");
            return ok();
        });
    }

    /** A followed user's card name, else the user's name. */
    String followName(JSONObject follow) throws Exception {
        JSONObject c = one(eq(follow.opt("type"), "002") ? "expertCards" : "companyCards", "userId", follow.opt("followUserId"));
        JSONObject u = user(follow.opt("followUserId"));
        return c != null ? c.optString("name") : u != null ? u.optString("name") : "";
    }

    /** Posts and the message board. */
    private void posts() {
        m("getCommunicateListByType", p -> page(newest(rows("communicates", r -> eq(r.opt("type"), p.get("type")) && r.optInt("state") == APPROVED)), p, "list",
                StandInServer::copy));
        m("getCommunicateListByUserId", p -> page(newest(rows("communicates", r -> eq(r.opt("userId"), p.get("userId")))), p, "list",
                r -> pick(r, "uuidid", "title", "state", "type", "createTime")));
        m("getCommunicateByUUID", p -> {
            JSONObject r = one("communicates", "uuidid", p.get("uuid"));
            return r == null ? refuse("没有该发布") : ok().put("communicate", copy(r));
        });
        m("addCommunicate", p -> {
            arr("communicates").put(store(new JSONObject().put("uuidid", java.util.UUID.randomUUID().toString().replace("-", ""))
                    .put("createTime", System.currentTimeMillis()), p));
            return ok();
        });
        m("getMessageBoardSumByFollowList", p -> {
            JSONArray out = new JSONArray();
            for (JSONObject f : newest(rows("follows", r -> eq(r.opt("userId"), p.get("userId"))))) {
                int sum = rows("messages", r -> eq(r.opt("fromId"), f.opt("followUserId")) && eq(r.opt("toId"), p.get("userId")) && r.optInt("isRead") == 0).size();
                out.put(new JSONObject().put("toId", f.get("followUserId")).put("name", followName(f)).put("sum", sum));
            }
            return ok().put("list", out);
        });
        m("addMessageBoard", p -> {
            JSONObject msg = new JSONObject().put("id", nextId("messages")).put("imagePath", "").put("isImage", 0).put("isRead", 0)
                    .put("createTime", System.currentTimeMillis());
            arr("messages").put(store(msg, p));
            return ok();
        });
        m("updateMessageBoardIsRead", p -> {
            long t = Long.parseLong(p.get("time").trim());
            for (JSONObject r : rows("messages", r -> eq(r.opt("fromId"), p.get("toId")) && eq(r.opt("toId"), p.get("fromId")) && r.getLong("createTime") <= t)) {
                r.put("isRead", 1);
            }
            return ok();
        });
        m("getMessageBoardLast", p -> {
            long t = Long.parseLong(p.get("time").trim());
            List<JSONObject> l = conversation(p, r -> r.getLong("createTime") < t);
            return messages(l.subList(0, Math.min(num(p, "count"), l.size())));
        });
        m("getMessageBoardNew", p -> {
            long t = Long.parseLong(p.get("time").trim());
            return messages(conversation(p, r -> r.getLong("createTime") > t));
        });
    }

    /** Messages both ways between fromId and toId that pass t, newest first. */
    List<JSONObject> conversation(Map<String, String> p, Test t) throws Exception {
        String a = p.get("fromId"), b = p.get("toId");
        return newest(rows("messages", r -> ((eq(r.opt("fromId"), a) && eq(r.opt("toId"), b)) || (eq(r.opt("fromId"), b) && eq(r.opt("toId"), a))) && t.of(r)));
    }

    /** The messages oldest first, with the names of both sides. */
    JSONObject messages(List<JSONObject> l) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = l.size() - 1; i >= 0; i--) {
            JSONObject r = l.get(i), from = user(r.opt("fromId")), to = user(r.opt("toId"));
            out.put(pick(r, "id", "fromId", "toId", "content", "imagePath", "isImage", "createTime")
                    .put("fromName", from == null ? "" : from.optString("name")).put("toName", to == null ? "" : to.optString("name")));
        }
        return ok().put("list", out);
    }
}
