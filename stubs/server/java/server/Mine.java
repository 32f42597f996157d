// Part of the backend stand-in (stubs/server): the endpoints of the Mine tab: corner marks (counted
// from the shared auction, bid and order lists), addresses, the contribution and love value logs and
// the exchange between them at the configured rate, team income, the invite URL and the city-lord
// (chatelain) application. Seed: stubs/server/seed-mine.json (more users, with their logs).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the Mine-tab endpoints from in-memory state shared with the server. install copies the
 * seed users into the server's user list before replaying the seed contribution and love logs,
 * because each replayed entry looks up its user by id. Every balance change goes through
 * addContribution or addLove, which update the user's contributeValue or loveValue and put a log
 * at the head of its list, recording the balance after the change as surplusValue.
 * contributeToLove chains these two: it spends contribution at the configured "a:b" rate, then
 * credits love with the spending log's id as its source. Corner marks count running auctions
 * (status 2) where the caller has a bid but someone else holds the top bid, plus the caller's
 * orders in a given status. Addresses are kept per user, sorted with the default first and then by
 * descending id, while city-lord applications are kept one per user id and updated by
 * reviewChatelain, which finds the user by username.
 */
final class Mine {
    private final BackendServer server;
    private final JsonObject seed;
    private final List<JsonObject> contributions = new ArrayList<>();   // Contribute, newest first
    private final List<JsonObject> loves = new ArrayList<>();           // Love, newest first
    private final Map<Long, JsonObject> chatelains = new HashMap<>();   // user id -> Chatelain

    private Mine(BackendServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
    }

    static Mine install(BackendServer s) throws IOException {
        Mine m = new Mine(s, JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-mine.json"))).getAsJsonObject());
        m.seed.getAsJsonArray("users").forEach(u -> s.users.add(u.getAsJsonObject().deepCopy()));
        // the seed logs are replayed: each moves its user's value and records the balance after it
        for (JsonElement e : m.seed.getAsJsonArray("contributions")) {
            JsonObject l = e.getAsJsonObject();
            m.addContribution(m.user(l.get("userId").getAsLong()), l.get("description").getAsString(), l.get("type").getAsInt(), 0,
                    l.get("num").getAsDouble(), l.get("fromUserId").getAsLong(), l.get("amount").getAsDouble(), l.get("createTime").getAsLong());
        }
        for (JsonElement e : m.seed.getAsJsonArray("loves")) {
            JsonObject l = e.getAsJsonObject();
            m.addLove(m.user(l.get("userId").getAsLong()), l.get("description").getAsString(), l.get("type").getAsInt(), 0,
                    l.get("num").getAsDouble(), l.get("createTime").getAsLong());
        }
        s.route("GET 1.0/user/u/corner/mark", m::cornerMark);
        s.route("POST 1.0/user/u/address", c -> m.saveAddress(c, false));
        s.route("PUT 1.0/user/u/address", c -> m.saveAddress(c, true));
        s.route("DELETE 1.0/user/u/address", m::deleteAddress);
        s.route("GET 1.0/user/u/contribute/detail/list", c -> BackendServer.page(m.logsOf(m.contributions, c.userId()), c));
        s.route("POST 1.0/user/u/contribute/tolove", m::contributeToLove);
        s.route("GET 1.0/user/u/love/detail/list", c -> BackendServer.page(m.logsOf(m.loves, c.userId()), c));
        s.route("GET 1.0/user/u/group/contribute/income/list", m::teamIncome);
        s.route("GET 1.0/user/u/invite/url", c -> m.seed.get("inviteUrl").getAsString() + code(c.user()));
        s.route("GET 1.0/user/u/chatelain", c -> m.chatelains.get(c.userId()));
        s.route("POST 1.0/user/u/chatelain", m::saveChatelain);
        return m;
    }

    private JsonObject user(long id) {
        for (JsonObject u : server.users) if (u.get("id").getAsLong() == id) return u;
        throw new IllegalStateException("no user " + id);
    }

    private static String code(JsonObject user) {
        JsonElement code = user.get("inviteCode");
        return code == null || code.isJsonNull() ? user.get("id").getAsString() : code.getAsString();
    }

    // ---- corner marks

    /** Running auctions where the user bid and another holds the top bid; auction orders to pay; goods orders to pick up. */
    private Object cornerMark(BackendServer.Call c) {
        long me = c.userId();
        int outdone = 0;
        for (JsonObject auction : server.auctions) {
            if (auction.get("status").getAsInt() != 2) continue;  // 1 not started, 2 bidding, then ended
            long id = auction.get("id").getAsLong();
            JsonObject top = null;
            boolean bid = false;
            for (JsonObject b : server.bids) {
                if (b.get("auctionId").getAsLong() != id) continue;
                bid |= b.get("userId").getAsLong() == me;
                if (top == null || b.get("price").getAsDouble() > top.get("price").getAsDouble()) top = b;
            }
            if (bid && top.get("userId").getAsLong() != me) outdone++;
        }
        return Map.of("beOutdoneNum", outdone,
                "auctionWaitPayNum", count(server.auctionOrders, me, 1),
                "goodsWaitClaimNum", count(server.goodsOrders, me, 6));
    }

    private static int count(List<JsonObject> orders, long userId, int status) {
        int n = 0;
        for (JsonObject o : orders) if (o.get("userId").getAsLong() == userId && o.get("status").getAsInt() == status) n++;
        return n;
    }

    // ---- addresses: the default one first, then the newest

    private Object saveAddress(BackendServer.Call c, boolean update) throws BackendServer.Fail {
        if (c.field("name").isBlank()) throw new BackendServer.Fail(1, "请填写收货人姓名");
        if (!c.field("phone").matches("1\\d{10}")) throw new BackendServer.Fail(1, "请填写正确的电话号码");
        if (c.field("region").isBlank()) throw new BackendServer.Fail(1, "请选择所在地区");
        if (c.field("details").isBlank()) throw new BackendServer.Fail(1, "请填写详细地址");
        List<JsonElement> mine = server.addresses.computeIfAbsent(c.userId(), k -> new ArrayList<>());
        long now = server.now();
        JsonObject address = update ? find(mine, c.field("id")) : new JsonObject();
        if (!update) {
            address.addProperty("id", server.nextId++);
            address.addProperty("userId", c.userId());
            address.addProperty("createTime", now);
            mine.add(address);
        }
        address.addProperty("name", c.field("name"));
        address.addProperty("phone", c.field("phone"));
        for (String id : new String[]{"provinceId", "cityId", "areaId"}) address.addProperty(id, (int) Double.parseDouble(c.field(id)));
        address.addProperty("region", c.field("region"));
        address.addProperty("details", c.field("details"));
        boolean isDefault = Boolean.parseBoolean(c.field("isDefault"));
        if (isDefault) for (JsonElement a : mine) a.getAsJsonObject().addProperty("isDefault", false);  // one default
        address.addProperty("isDefault", isDefault);
        address.addProperty("updateTime", now);
        mine.sort(Comparator.comparing((JsonElement a) -> !a.getAsJsonObject().get("isDefault").getAsBoolean())
                .thenComparing(a -> -a.getAsJsonObject().get("id").getAsLong()));
        return null;
    }

    private Object deleteAddress(BackendServer.Call c) throws BackendServer.Fail {
        List<JsonElement> mine = server.addresses.getOrDefault(c.userId(), new ArrayList<>());
        mine.remove(find(mine, c.field("id")));
        return null;
    }

    private static JsonObject find(List<JsonElement> addresses, String id) throws BackendServer.Fail {
        for (JsonElement a : addresses)
            if (!id.isEmpty() && a.getAsJsonObject().get("id").getAsLong() == (long) Double.parseDouble(id)) return a.getAsJsonObject();
        throw new BackendServer.Fail(1, "地址不存在");
    }

    // ---- contribution and love values: every change is a log entry holding the balance after it

    private List<JsonElement> logsOf(List<JsonObject> logs, long userId) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject l : logs) if (l.get("userId").getAsLong() == userId) found.add(l);
        return found;
    }

    JsonObject addContribution(JsonObject user, String description, int type, long sourceId, double num, long fromUserId, double amount, long time) {
        double balance = user.get("contributeValue").getAsDouble() + num;
        user.addProperty("contributeValue", balance);
        JsonObject log = log(user, description, type, sourceId, num, balance, time);
        log.addProperty("fromUserId", fromUserId);
        log.addProperty("amount", amount);
        contributions.add(0, log);
        return log;
    }

    JsonObject addLove(JsonObject user, String description, int type, long sourceId, double num, long time) {
        double balance = user.get("loveValue").getAsDouble() + num;
        user.addProperty("loveValue", balance);
        JsonObject log = log(user, description, type, sourceId, num, balance, time);
        loves.add(0, log);
        return log;
    }

    private JsonObject log(JsonObject user, String description, int type, long sourceId, double num, double balance, long time) {
        JsonObject log = new JsonObject();
        log.addProperty("id", server.nextId++);
        log.addProperty("userId", user.get("id").getAsLong());
        log.addProperty("description", description);
        log.addProperty("type", type);
        log.addProperty("sourceId", sourceId);
        log.addProperty("num", num);
        log.addProperty("surplusValue", balance);
        log.addProperty("createTime", time);
        log.addProperty("updateTime", time);
        return log;
    }

    /** num love values cost num * a / b contribution at the rate "a:b" of the config ContributeToLoveRate; answers the new love balance. */
    private Object contributeToLove(BackendServer.Call c) throws BackendServer.Fail {
        int num = (int) Double.parseDouble(c.field("num"));
        if (num <= 0) throw new BackendServer.Fail(1, "请输入爱心值");
        String[] rate = null;
        for (JsonElement e : server.seed.getAsJsonArray("configs"))
            if (e.getAsJsonObject().get("keyId").getAsString().equals("ContributeToLoveRate")) rate = e.getAsJsonObject().get("keyValue").getAsString().split(":");
        double cost = num * Double.parseDouble(rate[0]) / Double.parseDouble(rate[1]);
        JsonObject user = c.user();
        if (user.get("contributeValue").getAsDouble() < cost) throw new BackendServer.Fail(1, "贡献值不足");
        long now = server.now();
        JsonObject spent = addContribution(user, "兑换爱心值", 1, 0, -cost, 0, 0, now);
        addLove(user, "贡献值兑换", 2, spent.get("id").getAsLong(), num, now);
        return user.get("loveValue").getAsString();
    }

    // ---- team: the users who registered with the caller's invite code, and the contribution each brought

    private Object teamIncome(BackendServer.Call c) {
        long me = c.userId();
        List<JsonElement> members = new ArrayList<>();
        double total = 0;
        for (JsonObject u : server.users) {
            if (u.get("parentId").getAsLong() != me) continue;
            double amount = 0, num = 0;
            for (JsonObject l : contributions) {
                if (l.get("userId").getAsLong() != me || l.get("fromUserId").getAsLong() != u.get("id").getAsLong()) continue;
                amount += l.get("amount").getAsDouble();
                num += l.get("num").getAsDouble();
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "nickname", "avatar", "username", "createTime"}) row.add(f, u.get(f));
            row.addProperty("amount", amount);
            row.addProperty("num", num);
            members.add(0, row);  // the newest member first
            total += num;
        }
        JsonObject page = BackendServer.list(members, Integer.parseInt(c.param("page", "1")), Integer.parseInt(c.param("size", String.valueOf(Integer.MAX_VALUE))));
        page.add("userContributeIncomes", page.remove("list"));
        page.addProperty("num", total);
        return page;
    }

    // ---- city lord: one application a user; a rejected one may be sent again

    private Object saveChatelain(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject cert = server.certifications.get(c.userId());
        if (cert == null || cert.get("status").getAsInt() != 2) throw new BackendServer.Fail(1, "请先完成实名认证");
        JsonObject old = chatelains.get(c.userId());
        if (old != null && old.get("result").getAsInt() == 1) throw new BackendServer.Fail(1, "申请正在审批中");
        if (old != null && old.get("result").getAsInt() == 2) throw new BackendServer.Fail(1, "您已是城主");
        for (String f : new String[]{"name", "address", "reason"}) if (c.field(f).isBlank()) throw new BackendServer.Fail(1, "请填写完整的申请信息");
        long now = server.now();
        JsonObject chatelain = new JsonObject();
        chatelain.addProperty("id", server.nextId++);
        chatelain.addProperty("name", c.field("name"));
        chatelain.addProperty("phone", c.user().get("username").getAsString());
        chatelain.addProperty("userId", c.userId());
        chatelain.addProperty("address", c.field("address"));
        chatelain.addProperty("reason", c.field("reason"));
        chatelain.addProperty("remark", "");
        chatelain.addProperty("result", 1);  // 1 pending, 2 approved, 3 rejected
        chatelain.addProperty("createTime", now);
        chatelain.addProperty("updateTime", now);
        chatelains.put(c.userId(), chatelain);
        return chatelain;
    }

    /** The back office's review of a user's application: 2 approves, 3 rejects with the remark. */
    void reviewChatelain(String username, int result, String remark) {
        for (JsonObject u : server.users) {
            if (!u.get("username").getAsString().equals(username)) continue;
            JsonObject chatelain = chatelains.get(u.get("id").getAsLong());
            chatelain.addProperty("result", result);
            chatelain.addProperty("remark", remark == null ? "" : remark);
            chatelain.addProperty("updateTime", server.now());
        }
    }
}
