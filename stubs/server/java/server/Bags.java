// Part of the backend stand-in (stubs/server): the lucky-bag endpoints. A bag (seed) is reserved in
// groups: a group opens with the first reservation, its rob time (lotteryTime) lotteryAfterMs later
// on the stand-in's clock; each reservation costs the bag's love value. A group with groupNum members
// is formed; at its rob time a formed group is robbed for robForMs, and the first winNum robbers win
// (a win is the group's winning record and may be picked up as a bag order); a group not formed by
// then fails and its love values go back. Seed: stubs/server/seed-bags.json (the bags, one more user).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class Bags {
    /** A group of one bag: its members' reservations, its rob time and, once formed, its record id. */
    private static final class Group {
        final long id;
        final JsonObject bag;
        final long lotteryTime;
        long recordId;
        boolean refunded;
        final List<Join> joins = new ArrayList<>();

        Group(long id, JsonObject bag, long lotteryTime) {
            this.id = id;
            this.bag = bag;
            this.lotteryTime = lotteryTime;
        }
    }

    /** One user's reservation in a group, and its rob. */
    private static final class Join {
        final long id;
        final Group group;
        final JsonObject user;
        final long createTime;
        boolean robbed;
        long clickTime;
        boolean winning;
        JsonObject order;

        Join(long id, Group group, JsonObject user, long createTime) {
            this.id = id;
            this.group = group;
            this.user = user;
            this.createTime = createTime;
        }
    }

    private final BackendServer server;
    private final List<JsonObject> bags = new ArrayList<>();     // the seed bags, URLs filled in
    private final List<Group> groups = new ArrayList<>();        // oldest first
    private final List<JsonObject> orders = new ArrayList<>();   // BagOrder, oldest first

    private Bags(BackendServer server) {
        this.server = server;
    }

    static Bags install(BackendServer s) throws IOException {
        Bags b = new Bags(s);
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-bags.json"))).getAsJsonObject();
        seed.getAsJsonArray("users").forEach(u -> s.users.add(u.getAsJsonObject().deepCopy()));
        byte[] image = Base64.getDecoder().decode(seed.get("image").getAsString());
        for (JsonElement e : seed.getAsJsonArray("bags")) {
            JsonObject bag = e.getAsJsonObject().deepCopy();
            for (String field : new String[]{"coverUrl", "goodsInstructionUrl"}) {
                List<String> urls = new ArrayList<>();
                for (String key : bag.get(field).getAsString().split(",")) urls.add(s.putObject(key, image, "image/png"));
                bag.addProperty(field, String.join(",", urls));
            }
            b.bags.add(bag);
            s.nextId = Math.max(s.nextId, bag.get("id").getAsLong() + 1);
        }
        s.route("GET 1.0/user/u/luck/bag/join/list", b::bookable);
        s.route("GET 1.0/user/u/luck/bag/joined/list", b::reserved);
        s.route("GET 1.0/user/u/luck/bag", b::detail);
        s.route("POST 1.0/user/u/luck/bag/join", b::reserve);
        s.route("POST 1.0/user/u/luck/bag/rob", b::rob);
        s.route("GET 1.0/user/u/luck/bag/rob/list", b::robRecords);
        s.route("GET 1.0/user/luck/bag/winning/list", b::lotteryResults);
        s.route("GET 1.0/user/u/luck/bag/winning/my/list", b::myRecords);
        s.route("POST 1.0/user/u/order/luck/bag", b::createOrder);
        s.route("GET 1.0/user/u/order/luck/bag/list", c -> BackendServer.page(b.ordersOf(c.userId()), c));
        s.route("GET 1.0/user/u/order/luck/bag", c -> b.order(c, (long) Double.parseDouble(c.param("id", "0"))));
        s.route("PUT 1.0/user/u/order/luck/bag", b::confirmReceipt);
        return b;
    }

    // ---- groups over the clock

    private static int num(JsonObject bag, String field) { return bag.get(field).getAsInt(); }

    private static boolean formed(Group g) { return g.joins.size() >= num(g.bag, "groupNum"); }

    /** 1 reserving, 2 formed (waiting for the rob time), 3 robbing, 4 ended (robbed out, or failed unformed). */
    private int status(Group g) {
        long now = server.now();
        if (now < g.lotteryTime) return formed(g) ? 2 : 1;
        if (formed(g) && now < g.lotteryTime + g.bag.get("robForMs").getAsLong()) return 3;
        return 4;
    }

    /** Gives back the love values of the groups whose rob time came before they were formed. */
    private void settle() {
        for (Group g : groups) {
            if (g.refunded || formed(g) || server.now() < g.lotteryTime) continue;
            for (Join j : g.joins) server.mine.addLove(j.user, "福袋未成团退回", 4, g.id, g.bag.get("loveValue").getAsDouble(), server.now());
            g.refunded = true;
        }
    }

    /** The bag's group still taking reservations, or null. */
    private Group openGroup(JsonObject bag) {
        for (Group g : groups) if (g.bag == bag && status(g) == 1) return g;
        return null;
    }

    private Join joinOf(Group g, long userId) {
        if (g != null) for (Join j : g.joins) if (j.user.get("id").getAsLong() == userId) return j;
        return null;
    }

    private JsonObject bag(long id) throws BackendServer.Fail {
        for (JsonObject b : bags) if (b.get("id").getAsLong() == id) return b;
        throw new BackendServer.Fail(1, "福袋不存在");
    }

    private Group group(long id) throws BackendServer.Fail {
        for (Group g : groups) if (g.id == id) return g;
        throw new BackendServer.Fail(1, "福袋不存在");
    }

    private List<Join> joinsOf(long userId) {
        List<Join> found = new ArrayList<>();
        for (Group g : groups) for (Join j : g.joins) if (j.user.get("id").getAsLong() == userId) found.add(j);
        found.sort(Comparator.comparingLong((Join j) -> j.id).reversed());
        return found;
    }

    private long secondsTo(long time) { return Math.max(0, (time - server.now()) / 1000); }

    /** The fields the bag replies share: the bag's own, then its group's (or those a new group would have). */
    private JsonObject view(JsonObject bag, Group g) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "name", "goodsName", "goodsPrice", "coverUrl", "goodsInstructionUrl", "groupNum", "loveValue", "rule"})
            v.add(f, bag.get(f));
        int joinNum = g == null ? 0 : g.joins.size();
        long lotteryTime = g == null ? server.now() + bag.get("lotteryAfterMs").getAsLong() : g.lotteryTime;
        v.addProperty("joinNum", joinNum);
        v.addProperty("groupLimit", Math.max(0, num(bag, "groupNum") - joinNum));
        v.addProperty("lotteryTime", lotteryTime);
        v.addProperty("startCountDown", secondsTo(lotteryTime));
        return v;
    }

    // ---- bags and reservations

    /** Every bag with its group taking reservations (BagJoin). */
    private Object bookable(BackendServer.Call c) {
        settle();
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject bag : bags) {
            JsonObject v = view(bag, openGroup(bag));
            v.add("countDown", v.get("startCountDown"));
            found.add(v);
        }
        return BackendServer.page(found, c);
    }

    /** The caller's reservations, newest first (BagJoined); a robbed one reads as ended. */
    private Object reserved(BackendServer.Call c) {
        settle();
        List<JsonElement> found = new ArrayList<>();
        for (Join j : joinsOf(c.userId())) {
            JsonObject v = view(j.group.bag, j.group);
            v.add("countDown", v.get("startCountDown"));
            v.addProperty("joinId", j.id);
            v.addProperty("groupId", j.group.id);
            v.addProperty("status", j.robbed ? 4 : status(j.group));
            found.add(v);
        }
        return BackendServer.page(found, c);
    }

    /**
     * A bag by groupId, or by id: then the group of the bag the caller is in and that is not over,
     * else its group taking reservations (Bag). Status 1 before the rob time, 2 robbing, 3 over.
     */
    private Object detail(BackendServer.Call c) throws BackendServer.Fail {
        settle();
        Group g;
        if (c.query().containsKey("groupId")) {
            g = group((long) Double.parseDouble(c.param("groupId", "0")));
        } else {
            JsonObject bag = bag((long) Double.parseDouble(c.param("id", "0")));
            g = null;
            for (Join j : joinsOf(c.userId())) if (j.group.bag == bag && status(j.group) < 4 && g == null) g = j.group;
            if (g == null) g = openGroup(bag);
            if (g == null) return bagView(bag, null, null);
        }
        return bagView(g.bag, g, joinOf(g, c.userId()));
    }

    private JsonObject bagView(JsonObject bag, Group g, Join join) {
        JsonObject v = view(bag, g);
        int status = g == null ? 1 : status(g);
        v.addProperty("groupId", g == null ? 0 : g.id);
        v.addProperty("status", status <= 2 ? 1 : status == 3 ? 2 : 3);
        v.add("orderId", join == null || join.order == null ? null : join.order.get("id"));
        v.add("joinId", join == null ? null : new com.google.gson.JsonPrimitive(join.id));
        if (join != null && join.winning) v.addProperty("isPickUp", join.order != null);
        else v.add("isPickUp", null);
        return v;
    }

    /** Reserves a place in the bag's open group (a new one if none), paying its love value (BagReservation). */
    private Object reserve(BackendServer.Call c) throws BackendServer.Fail {
        settle();
        JsonObject bag = bag((long) Double.parseDouble(c.field("id")));
        JsonObject user = c.user();
        Group g = openGroup(bag);
        if (joinOf(g, c.userId()) != null) throw new BackendServer.Fail(1, "您已预约该福袋");
        double cost = bag.get("loveValue").getAsDouble();
        if (user.get("loveValue").getAsDouble() < cost) throw new BackendServer.Fail(1, "爱心值不足");
        long now = server.now();
        if (g == null) {
            g = new Group(server.nextId++, bag, now + bag.get("lotteryAfterMs").getAsLong());
            groups.add(g);
        }
        Join join = new Join(server.nextId++, g, user, now);
        g.joins.add(join);
        server.mine.addLove(user, "预约福袋", 3, join.id, -cost, now);
        if (formed(g)) g.recordId = server.nextId++;
        JsonObject r = new JsonObject();
        r.addProperty("id", join.id);
        r.addProperty("recordId", g.recordId);
        r.addProperty("groupId", g.id);
        r.addProperty("userId", c.userId());
        r.addProperty("luckBagId", bag.get("id").getAsLong());
        r.add("luckBagName", bag.get("name"));
        r.add("goodsName", bag.get("goodsName"));
        r.addProperty("lotteryTime", g.lotteryTime);
        r.addProperty("clickTime", 0);
        r.addProperty("status", status(g));
        r.addProperty("isRefundLove", false);
        r.addProperty("loveValue", cost);
        r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        return r;
    }

    /** Robs with the caller's reservation while its group is robbing: the first winNum robbers win (BagRob). */
    private Object rob(BackendServer.Call c) throws BackendServer.Fail {
        settle();
        long id = (long) Double.parseDouble(c.field("id"));
        Join join = null;
        for (Join j : joinsOf(c.userId())) if (j.id == id) join = j;
        if (join == null) throw new BackendServer.Fail(1, "预约记录不存在");
        int status = status(join.group);
        if (status < 3) throw new BackendServer.Fail(1, "秒抢未开始");
        if (status > 3) throw new BackendServer.Fail(1, "秒抢已结束");
        if (join.robbed) throw new BackendServer.Fail(1, "您已秒抢");
        long winners = join.group.joins.stream().filter(j -> j.winning).count();
        join.robbed = true;
        join.clickTime = server.now();
        join.winning = winners < num(join.group.bag, "winNum");
        JsonObject r = new JsonObject();
        r.addProperty("winning", join.winning);
        return r;
    }

    /** The robs of a group in the order they came (BagRobRecord; the app numbers them). */
    private Object robRecords(BackendServer.Call c) throws BackendServer.Fail {
        Group g = group((long) Double.parseDouble(c.param("id", "0")));
        List<Join> robbed = new ArrayList<>();
        for (Join j : g.joins) if (j.robbed) robbed.add(j);
        robbed.sort(Comparator.comparingLong((Join j) -> j.clickTime).thenComparingLong(j -> j.id));
        List<JsonElement> found = new ArrayList<>();
        for (Join j : robbed) {
            JsonObject r = new JsonObject();
            r.addProperty("id", j.id);
            r.add("userId", j.user.get("id"));
            r.add("nickname", j.user.get("nickname"));
            r.addProperty("clickTime", j.clickTime);
            r.addProperty("status", j.winning ? 2 : 3);
            r.addProperty("number", 0);
            found.add(r);
        }
        return BackendServer.page(found, c);
    }

    /** The lottery record of every formed group, newest first (BagRecord): 1 not drawn, 2 won, 3 none won. */
    private Object lotteryResults(BackendServer.Call c) {
        settle();
        List<JsonElement> found = new ArrayList<>();
        for (int i = groups.size() - 1; i >= 0; i--) {
            Group g = groups.get(i);
            if (!formed(g)) continue;
            Join winner = null;
            for (Join j : g.joins) if (j.winning && winner == null) winner = j;
            JsonObject r = record(g);
            r.addProperty("id", g.recordId);
            r.addProperty("userId", winner == null ? 0 : winner.user.get("id").getAsLong());
            r.addProperty("status", winner != null ? 2 : status(g) == 4 ? 3 : 1);
            found.add(r);
        }
        return BackendServer.page(found, c);
    }

    private static JsonObject record(Group g) {
        JsonObject r = new JsonObject();
        r.addProperty("recordId", g.recordId);
        r.addProperty("groupId", g.id);
        r.add("coverUrl", g.bag.get("coverUrl"));
        r.add("luckBagName", g.bag.get("name"));
        r.add("goodsName", g.bag.get("goodsName"));
        r.addProperty("lotteryTime", g.lotteryTime);
        r.addProperty("joinNum", g.joins.size());
        r.add("loveValue", g.bag.get("loveValue"));
        return r;
    }

    /** The caller's reservations in groups robbed or robbing, newest first (BagWinningMy): 1 not robbed, 2 won, 3 lost. */
    private Object myRecords(BackendServer.Call c) {
        settle();
        boolean winningOnly = c.param("isWinning", "").equals("true");
        List<JsonElement> found = new ArrayList<>();
        for (Join j : joinsOf(c.userId())) {
            if (!formed(j.group) || status(j.group) < 3 || (winningOnly && !j.winning)) continue;
            JsonObject r = record(j.group);
            r.addProperty("id", j.id);
            r.addProperty("userId", c.userId());
            r.addProperty("clickTime", j.clickTime);
            r.addProperty("status", !j.robbed ? 1 : j.winning ? 2 : 3);
            found.add(r);
        }
        return BackendServer.page(found, c);
    }

    // ---- bag orders: a win picked up by express (to the given address) or at the store

    private Object createOrder(BackendServer.Call c) throws BackendServer.Fail {
        long joinId = (long) Double.parseDouble(c.field("joinId"));
        Join join = null;
        for (Join j : joinsOf(c.userId())) if (j.id == joinId) join = j;
        if (join == null || !join.winning) throw new BackendServer.Fail(1, "未中奖，不能取货");
        if (join.order != null) throw new BackendServer.Fail(1, "该福袋已取货");
        int way = (int) Double.parseDouble(c.field("pickupWay"));
        if (way != 1 && way != 2) throw new BackendServer.Fail(1, "请选择取货方式");
        if (way == 1 && (c.field("deliveryName").isBlank() || c.field("deliveryPhone").isBlank() || c.field("deliveryAddress").isBlank()))
            throw new BackendServer.Fail(1, "请选择收货地址");
        JsonObject bag = join.group.bag;
        long now = server.now();
        JsonObject o = new JsonObject();
        o.addProperty("id", server.nextId++);
        o.addProperty("userId", c.userId());
        o.addProperty("source", 3);
        o.addProperty("payType", 0);
        o.addProperty("sourceId", join.id);
        o.add("orderName", bag.get("goodsName"));
        o.addProperty("goodsColumnId", 0);
        o.addProperty("goodsCategoryId", 0);
        o.add("coverUrl", bag.get("coverUrl"));
        o.add("introduceUrl", bag.get("goodsInstructionUrl"));
        o.add("price", bag.get("loveValue"));
        o.add("originPrice", bag.get("goodsPrice"));
        for (String f : new String[]{"clapPrice", "markUpPrice", "amount"}) o.addProperty(f, 0.0);
        for (String f : new String[]{"delayTime", "auctionCycle", "auctionId", "auctionTime", "deliveryTime", "completeTime", "payTime", "payWay", "payTimeout"})
            o.addProperty(f, 0);
        o.addProperty("num", 1);
        o.addProperty("status", way == 1 ? 2 : 6);
        o.addProperty("pickupWay", way);
        o.addProperty("expressName", "");
        o.addProperty("expressNo", "");
        o.addProperty("deliveryName", way == 1 ? c.field("deliveryName") : "");
        o.addProperty("deliveryPhone", way == 1 ? c.field("deliveryPhone") : "");
        o.addProperty("deliveryAddress", way == 1 ? c.field("deliveryAddress") : "");
        o.addProperty("remark", "");
        o.addProperty("leaveMsg", c.field("leaveMsg"));
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        o.addProperty("lotteryTime", join.group.lotteryTime);
        orders.add(o);
        join.order = o;
        return o;
    }

    private List<JsonElement> ordersOf(long userId) {
        List<JsonElement> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).get("userId").getAsLong() == userId) found.add(orders.get(i));
        return found;
    }

    private JsonObject order(BackendServer.Call c, long id) throws BackendServer.Fail {
        for (JsonElement o : ordersOf(c.userId())) if (o.getAsJsonObject().get("id").getAsLong() == id) return o.getAsJsonObject();
        throw new BackendServer.Fail(1, "订单不存在");
    }

    /** Confirms receipt of a shipped express order. */
    private Object confirmReceipt(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject o = order(c, (long) Double.parseDouble(c.field("id")));
        if (o.get("status").getAsInt() != 3) throw new BackendServer.Fail(1, "订单状态错误");
        o.addProperty("status", 4);
        o.addProperty("completeTime", server.now());
        o.addProperty("updateTime", server.now());
        return null;
    }

    /** Ships an express order waiting to be shipped, as the back office does. */
    void ship(long orderId, String expressName, String expressNo) { server.ship(orders, orderId, expressName, expressNo); }
}
