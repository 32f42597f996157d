/*
 * Stand-in for the app's backend, which can't be had: a loopback HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) answering the endpoints of api/ApiService.kt in the app's
 * envelope {code, msg, data}, from in-memory state seeded by stubs/server/seed.json (read relative
 * to the working directory, the project's base directory under Maven). It also serves the upload
 * token (STS) endpoint and, under oss/, an object store for the OSS SDK.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: returns the data of a code-0 answer, or throws Fail. */
    interface Handler { Object handle(Call call) throws Fail; }

    /** A refused call: the envelope's code and msg. */
    static final class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A request: query parameters, JSON body, and the user whose token it carries (or null). */
    record Call(Map<String, String> query, JsonObject body, String token, JsonObject user) {
        String param(String name, String otherwise) { return query.getOrDefault(name, otherwise); }
        String field(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
        long userId() { return user.get("id").getAsLong(); }
    }

    private record Blob(byte[] bytes, String type) {}

    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject seed;
    private final JsonObject sts;
    private final HttpServer http;
    final Map<String, JsonObject> sessions = new HashMap<>();       // token -> user
    final List<JsonObject> users = new ArrayList<>();               // the seed users, then the registered ones
    final Map<Long, JsonObject> certifications = new HashMap<>();   // user id -> certification
    final Map<Long, List<JsonElement>> addresses = new HashMap<>(); // user id -> addresses
    private final Set<String> uploadTokens = new HashSet<>();              // security tokens the STS endpoint gave out
    private final Map<String, Blob> objects = new HashMap<>();             // "bucket/key" -> object
    long nextId = 1;
    private boolean down;                                                   // set by tests: the service is unreachable
    // shared by the areas' routes (Accounts, Home, Shopping, Bags, Mine, Orders): each record is a JsonObject
    // in the shape of the app's data class named beside it
    final List<JsonObject> auctions = new ArrayList<>();            // AuctionDetail
    final List<JsonObject> bids = new ArrayList<>();                // a bid: auctionId, userId, price, createTime
    final List<JsonObject> goods = new ArrayList<>();               // Shopping
    final List<JsonObject> auctionOrders = new ArrayList<>();       // AuctionOrderDetail
    final List<JsonObject> goodsOrders = new ArrayList<>();         // ShoppingOrderDetail
    final List<JsonObject> entrustOrders = new ArrayList<>();       // EntrustOrderDetail
    final List<JsonObject> messages = new ArrayList<>();            // Message, plus its userId
    final List<Runnable> onEveryCall = new ArrayList<>();           // run before each call: states that follow the clock move on
    private final Accounts accounts;
    final Mine mine;
    private final Bags bags;
    private long clockOffset;                                               // moved on by tests: see advanceClock

    private BackendServer() throws IOException {
        seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        sts = seed.getAsJsonObject("sts");
        seed.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // content pages are objects of the bucket, as uploads are
        for (JsonElement c : seed.getAsJsonArray("contents")) {
            JsonObject o = c.getAsJsonObject();
            objects.put(contentKey(o), new Blob(o.get("html").getAsString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8"));
        }

        route("GET 1.0/global/time", c -> now());
        route("POST 1.0/user/login", this::login);
        route("GET 1.0/user/content/list", this::contents);
        route("GET 1.0/user/config/list", this::configs);
        route("GET 1.0/user/pay/type/list", c -> list(seed.getAsJsonArray("payTypes").asList(), 1, Integer.MAX_VALUE));
        route("GET 1.0/user/u/certification", c -> certifications.get(c.userId()));
        route("POST 1.0/user/u/certification", this::applyCertification);
        route("GET 1.0/user/u/address/list", c -> page(addresses.getOrDefault(c.userId(), List.of()), c));
        route("POST 1.0/user/u/pay", this::pay);
        route("GET 1.0/user/file/sts", this::uploadToken);
        accounts = Accounts.install(this);
        Home.install(this);
        Shopping.install(this);
        mine = Mine.install(this);
        Orders.install(this);
        Launch.install(this);
        bags = Bags.install(this);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    /** The base URL, with a trailing slash, for the system property yanwangge.server. */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Publishes a release with its notes, as the back office does: the app sees it through the version endpoint. */
    public synchronized void publishVersion(int version, int minVersion, String showVersion, String content) {
        JsonObject v = seed.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("minVersion", minVersion);
        v.addProperty("showVersion", showVersion);
        v.addProperty("content", content);
        v.addProperty("url", url() + "oss/" + sts.get("bucketName").getAsString() + "/release/" + showVersion + ".apk");
        v.addProperty("updateTime", System.currentTimeMillis());
    }

    /** The last SMS code sent to this phone, as its owner reads it off the message. */
    public synchronized String smsCode(String phone) { return accounts.lastCode(phone); }

    /** Reviews the city-lord application of the user with this username, as the back office does: 2 approves, 3 rejects. */
    public synchronized void reviewChatelain(String username, int result, String remark) { mine.reviewChatelain(username, result, remark); }

    /** Reviews the certification of the user with this username, as the back office does: 2 approves, 3 rejects. */
    public synchronized void reviewCertification(String username, int status, String reason) {
        for (JsonObject user : users) {
            if (!user.get("username").getAsString().equals(username)) continue;
            JsonObject cert = certifications.get(user.get("id").getAsLong());
            cert.addProperty("status", status);
            cert.addProperty("reason", reason);
            cert.addProperty("updateTime", System.currentTimeMillis());
        }
    }

    /** Takes the service down (every call answers 503, as an outage does) or brings it back up. */
    public synchronized void setDown(boolean down) { this.down = down; }

    /** Credits contribution value to the user with this username, as the back office does. */
    public synchronized void creditContribution(String username, double value) {
        for (JsonObject user : users)
            if (user.get("username").getAsString().equals(username)) mine.addContribution(user, "平台发放", 4, 0, value, 0, 0, now());
    }

    /** Confirms the payment of the auction order with this id (waiting for it), as the back office does once the money has arrived. */
    public synchronized void confirmAuctionPayment(long orderId) {
        for (JsonObject o : auctionOrders) {
            if (o.get("id").getAsLong() != orderId || o.get("status").getAsInt() != 1) continue;
            o.addProperty("payWay", 1);
            paid(o, 2);
        }
    }

    /** Confirms the payment of the goods order with this id (waiting for it), as the back office does once the money has arrived. */
    public synchronized void confirmGoodsPayment(long orderId) {
        for (JsonObject o : goodsOrders)
            if (o.get("id").getAsLong() == orderId && o.get("status").getAsInt() == 1) paid(o, Shopping.paidStatus(o.get("pickupWay").getAsInt()));
    }

    private void paid(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("payTime", now());
        order.addProperty("updateTime", now());
    }

    /** Moves the stand-in's clock on by ms, as time passing would: the time-driven states (see now()) follow it. */
    public synchronized void advanceClock(long ms) { clockOffset += ms; }

    /** Ships the lucky-bag order with this id (waiting to be shipped) by this express, as the back office does. */
    public synchronized void shipBagOrder(long orderId, String expressName, String expressNo) { bags.ship(orderId, expressName, expressNo); }

    /** Ships the auction order with this id (waiting to be shipped) by this express, as the back office does. */
    public synchronized void shipAuctionOrder(long orderId, String expressName, String expressNo) { ship(auctionOrders, orderId, expressName, expressNo); }

    /** Ships the goods order with this id (waiting to be shipped) by this express, as the back office does. */
    public synchronized void shipGoodsOrder(long orderId, String expressName, String expressNo) { ship(goodsOrders, orderId, expressName, expressNo); }

    /** The order with this id in these orders, if waiting to be shipped (2), goes out by this express (3). */
    void ship(List<JsonObject> orders, long orderId, String expressName, String expressNo) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsLong() != orderId || o.get("status").getAsInt() != 2) continue;
            o.addProperty("status", 3);
            o.addProperty("expressName", expressName);
            o.addProperty("expressNo", expressNo);
            o.addProperty("deliveryTime", now());
            o.addProperty("updateTime", now());
        }
    }

    /** The stand-in's time: the real time plus what advanceClock has moved it on by. */
    long now() { return System.currentTimeMillis() + clockOffset; }

    void route(String methodAndPath, Handler handler) { routes.put(methodAndPath, handler); }

    /** Stores an object of the bucket under this key, as an upload does; returns its URL. */
    String putObject(String key, byte[] bytes, String type) {
        objects.put(sts.get("bucketName").getAsString() + "/" + key, new Blob(bytes, type));
        return url() + "oss/" + sts.get("bucketName").getAsString() + "/" + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (this) {
                if (down) {
                    send(ex, 503, "text/plain", new byte[0]);
                    return;
                }
                if (path.startsWith("oss/")) {
                    objectStore(ex, path.substring(4).replaceFirst("^/+", ""));
                    return;
                }
                Handler handler = routes.get(ex.getRequestMethod() + " " + path);
                if (handler == null) {
                    send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject answer = new JsonObject();
                try {
                    Call call = call(ex);
                    if (path.startsWith("1.0/user/u/") && call.user() == null) throw new Fail(401, "登录已过期");
                    onEveryCall.forEach(Runnable::run);
                    Object data = handler.handle(call);
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "");
                    answer.add("data", GSON.toJsonTree(data));
                } catch (Fail | RuntimeException e) {  // a RuntimeException is a malformed call
                    answer.addProperty("code", e instanceof Fail f ? f.code : 400);
                    answer.addProperty("msg", e instanceof Fail ? e.getMessage() : "请求参数错误: " + e);
                    answer.add("data", null);
                }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Call call(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String token = ex.getRequestHeaders().getFirst("Authorization");
        return new Call(query, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), token, token == null ? null : sessions.get(token));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
    }

    // ---- users

    private Object login(Call c) throws Fail {
        for (JsonObject user : users) {
            if (user.get("username").getAsString().equals(c.field("username")) && user.get("password").getAsString().equals(c.field("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user);
                return userView(user, token);
            }
        }
        throw new Fail(1, "账号或密码错误");
    }

    /** The user as the app reads it (data/reponse/User.kt): no password, certification from state, the call's token. */
    JsonObject userView(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        JsonObject cert = certifications.get(user.get("id").getAsLong());
        view.addProperty("isCertified", cert != null && cert.get("status").getAsInt() == 2);
        view.addProperty("token", token);
        return view;
    }

    // ---- content, config, pay types

    private Object contents(Call c) {
        String module = c.param("module", "");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("module").getAsString().equals(module)) continue;
            JsonObject content = o.deepCopy();
            content.remove("html");
            content.addProperty("contentUrl", url() + "oss/" + contentKey(o));
            found.add(content);
        }
        return list(found, 1, Integer.MAX_VALUE);
    }

    private String contentKey(JsonObject content) {
        return sts.get("bucketName").getAsString() + "/content/" + content.get("id").getAsString() + ".html";
    }

    private Object configs(Call c) {
        String keyId = c.param("keyId", null);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("configs"))
            if (keyId == null || e.getAsJsonObject().get("keyId").getAsString().equals(keyId)) found.add(e);
        return page(found, c);
    }

    // ---- certification

    private Object applyCertification(Call c) throws Fail {
        JsonObject old = certifications.get(c.userId());
        if (old != null && old.get("status").getAsInt() != 3) throw new Fail(1, "实名认证已提交");
        if (c.field("name").isBlank() || c.field("identityCard").isBlank()) throw new Fail(1, "请填写姓名和身份证号");
        long now = System.currentTimeMillis();
        JsonObject cert = new JsonObject();
        cert.addProperty("id", nextId++);
        cert.addProperty("name", c.field("name"));
        cert.addProperty("identityCard", c.field("identityCard"));
        cert.addProperty("userId", c.userId());
        cert.addProperty("cardPositiveUrl", c.field("cardPositiveUrl"));
        cert.addProperty("cardBackUrl", c.field("cardBackUrl"));
        cert.add("reason", null);
        cert.addProperty("status", 1);  // 1 pending, 2 approved, 3 rejected
        cert.addProperty("createTime", old == null ? now : old.get("createTime").getAsLong());
        cert.addProperty("updateTime", now);
        certifications.put(c.userId(), cert);
        return null;
    }

    // ---- payment: the SDKs' order strings; nothing here marks an order paid

    private Object pay(Call c) throws Fail {
        int type = (int) Double.parseDouble(c.field("type"));
        boolean offered = false;
        for (JsonElement e : seed.getAsJsonArray("payTypes")) offered |= e.getAsJsonObject().get("type").getAsInt() == type;
        if (!offered) throw new Fail(1, "不支持的支付方式");
        String tradeNo = System.currentTimeMillis() + String.format("%08d", (long) Double.parseDouble(c.field("orderId")));
        if (type == 1) return "out_trade_no=" + tradeNo;  // order string for the Alipay SDK
        if (type == 3) return tradeNo;                    // tn for the UnionPay SDK
        JsonObject wechat = seed.getAsJsonObject("wechat");
        Map<String, String> req = new TreeMap<>();       // WeChat's app pay request, signed with the merchant key
        req.put("appid", wechat.get("appid").getAsString());
        req.put("partnerid", wechat.get("partnerid").getAsString());
        req.put("prepayid", "wx" + tradeNo);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        req.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        req.put("sign", md5(signed.append("key=").append(wechat.get("key").getAsString()).toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return req;
    }

    // ---- uploads: STS credentials, then PUT/GET of objects at oss/<bucket>/<key>

    private Object uploadToken(Call c) {
        String token = UUID.randomUUID().toString();
        uploadTokens.add(token);
        JsonObject data = sts.deepCopy();
        data.addProperty("securityToken", token);
        data.addProperty("expiration", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString());  // 2024-01-01T00:00:00Z
        data.addProperty("endpoint", url() + "oss");
        data.addProperty("hostname", http.getAddress().getHostString() + ":" + http.getAddress().getPort());
        return data;
    }

    private void objectStore(HttpExchange ex, String key) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if (!key.startsWith(sts.get("bucketName").getAsString() + "/")) {
            ossError(ex, 404, "NoSuchBucket");
        } else if (ex.getRequestMethod().equals("PUT")) {
            if (!uploadTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                ossError(ex, 403, "InvalidAccessKeyId");
                return;
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, new Blob(bytes, type == null ? "application/octet-stream" : type));
            ex.getResponseHeaders().set("ETag", '"' + md5(bytes).toUpperCase() + '"');
            send(ex, 200, null, new byte[0]);
        } else if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) {
            Blob blob = objects.get(key);
            if (blob == null) {
                ossError(ex, 404, "NoSuchKey");
                return;
            }
            ex.getResponseHeaders().set("ETag", '"' + md5(blob.bytes()).toUpperCase() + '"');
            send(ex, 200, blob.type(), blob.bytes());
        } else {
            ossError(ex, 405, "MethodNotAllowed");
        }
    }

    private static void ossError(HttpExchange ex, int status, String code) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code + "</Message><RequestId>"
                + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    /** {total, list} over items, 1-based pages (page and size from the call, else all). */
    static Object page(List<JsonElement> items, Call c) {
        return list(items, Integer.parseInt(c.param("page", "1")), Integer.parseInt(c.param("size", String.valueOf(Integer.MAX_VALUE))));
    }

    static JsonObject list(List<JsonElement> items, int page, int size) {
        JsonArray list = new JsonArray();
        long from = (long) Math.max(page - 1, 0) * size;
        for (long i = from; i < items.size() && i < from + size; i++) list.add(items.get((int) i));
        JsonObject out = new JsonObject();
        out.addProperty("total", items.size());
        out.add("list", list);
        return out;
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
