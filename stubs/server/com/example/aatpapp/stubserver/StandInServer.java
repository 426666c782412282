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
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith("/app/")) {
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
}
