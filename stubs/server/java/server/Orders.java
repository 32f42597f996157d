// Part of the backend stand-in (stubs/server): the orders area's endpoints: the caller's auction
// orders (list by status, detail, pickup address, confirm receipt, payment certificate), entrusted
// auctions (list, detail), goods orders (list, detail, confirm receipt) and the auctions the caller
// bid on (from the shared bids, auctions and auction orders). stubs/server/seed-orders.json holds
// a few orders of the seed user in each status, put into the shared lists at install. Paying is
// BackendServer's pay route: no order here turns paid by it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    private final BackendServer server;

    private Orders(BackendServer server) {
        this.server = server;
    }

    static Orders install(BackendServer s) throws IOException {
        Orders o = new Orders(s);
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-orders.json"))).getAsJsonObject();
        o.load(seed, "auctionOrder", s.auctionOrders);
        o.load(seed, "goodsOrder", s.goodsOrders);
        o.load(seed, "entrustOrder", s.entrustOrders);
        s.route("GET 1.0/user/u/order/auction/list", c -> o.list(s.auctionOrders, c));
        s.route("GET 1.0/user/u/order/auction", o::auctionOrder);
        s.route("PUT 1.0/user/u/order/auction/pickupWay", o::pickupWay);
        s.route("PUT 1.0/user/u/order/auction", c -> o.confirmReceipt(s.auctionOrders, c));
        s.route("PUT 1.0/user/u/order/auction/pay/certification", o::payCertification);
        s.route("GET 1.0/user/u/entrust/auction/list", c -> o.list(s.entrustOrders, c));
        s.route("GET 1.0/user/u/entrust/auction", c -> o.own(s.entrustOrders, c, num(c.param("id", "0"))));
        s.route("GET 1.0/user/u/order/goods/list", c -> o.list(s.goodsOrders, c));
        s.route("GET 1.0/user/u/order/goods", c -> o.own(s.goodsOrders, c, num(c.param("id", "0"))));
        s.route("PUT 1.0/user/u/order/goods", c -> o.confirmReceipt(s.goodsOrders, c));
        s.route("GET 1.0/user/u/auction/join/list", o::joins);
        return o;
    }

    /** Each seed record over its defaults, into the shared list; new ids start above the seed's. */
    private void load(JsonObject seed, String name, List<JsonObject> into) {
        JsonObject defaults = seed.getAsJsonObject(name + "Defaults");
        for (JsonElement e : seed.getAsJsonArray(name + "s")) {
            JsonObject record = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> record.add(f.getKey(), f.getValue()));
            into.add(record);
            server.nextId = Math.max(server.nextId, record.get("id").getAsLong() + 1);
        }
    }

    private static long num(String s) {
        return (long) Double.parseDouble(s);
    }

    private static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /**
     * The caller's records of this list with the status asked (0: all; 9: finished, that is
     * received (4) or picked up (7)), newest first, paged.
     */
    private Object list(List<JsonObject> records, BackendServer.Call c) {
        int status = Integer.parseInt(c.param("status", "0"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject r : records) {
            int s = r.get("status").getAsInt();
            if (num(r, "userId") == c.userId() && (status == 0 || s == status || status == 9 && (s == 4 || s == 7))) found.add(r);
        }
        found.sort(Comparator.comparingLong((JsonElement r) -> num(r.getAsJsonObject(), "createTime")).reversed());
        return BackendServer.page(found, c);
    }

    /** The caller's record with this id. */
    private JsonObject own(List<JsonObject> records, BackendServer.Call c, long id) throws BackendServer.Fail {
        for (JsonObject r : records)
            if (num(r, "id") == id && num(r, "userId") == c.userId()) return r;
        throw new BackendServer.Fail(1, "订单不存在");
    }

    /**
     * searchSource 2: id is a participation row's: the caller's bid, and the order is the one won
     * by it, or the caller's fixed-price order itself.
     */
    private Object auctionOrder(BackendServer.Call c) throws BackendServer.Fail {
        long id = num(c.param("id", "0"));
        if (!c.param("searchSource", "1").equals("2")) return own(server.auctionOrders, c, id);
        for (JsonObject bid : server.bids) {
            if (num(bid, "id") != id || num(bid, "userId") != c.userId()) continue;
            JsonObject order = wonOrder(num(bid, "auctionId"), c.userId());
            if (order != null) return order;
        }
        JsonObject order = own(server.auctionOrders, c, id);
        if (num(order, "auctionType") != 2) throw new BackendServer.Fail(1, "订单不存在");
        return order;
    }

    private JsonObject wonOrder(long auctionId, long userId) {
        for (JsonObject o : server.auctionOrders)
            if (num(o, "auctionId") == auctionId && num(o, "userId") == userId) return o;
        return null;
    }

    /** Where an unpaid auction order goes: the receiver's name, phone and address. */
    private Object pickupWay(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject order = own(server.auctionOrders, c, num(c.field("id")));
        if (order.get("status").getAsInt() != 1) throw new BackendServer.Fail(1, "订单状态已变更");
        if (c.field("deliveryName").isBlank() || c.field("deliveryPhone").isBlank() || c.field("deliveryAddress").isBlank())
            throw new BackendServer.Fail(1, "请填写收货信息");
        order.addProperty("pickupWay", 1);
        for (String f : new String[]{"deliveryName", "deliveryPhone", "deliveryAddress", "leaveMsg"})
            if (!c.field(f).isEmpty()) order.addProperty(f, c.field(f));
        order.addProperty("updateTime", server.now());
        return null;
    }

    /** A shipped order (status 3) becomes received (4). */
    private Object confirmReceipt(List<JsonObject> records, BackendServer.Call c) throws BackendServer.Fail {
        JsonObject order = own(records, c, num(c.field("id")));
        if (order.get("status").getAsInt() != 3) throw new BackendServer.Fail(1, "订单状态已变更");
        long now = server.now();
        order.addProperty("status", 4);
        order.addProperty("completeTime", now);
        order.addProperty("updateTime", now);
        return null;
    }

    /** The images (comma-separated URLs) of the offline payment of an unpaid consigned order. */
    private Object payCertification(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject order = own(server.auctionOrders, c, num(c.field("id")));
        if (order.get("status").getAsInt() != 1 || order.get("auctionSource").getAsInt() != 3)
            throw new BackendServer.Fail(1, "订单状态已变更");
        if (c.field("payCertificationUrl").isBlank()) throw new BackendServer.Fail(1, "请添加付款凭证");
        order.addProperty("payCertificationUrl", c.field("payCertificationUrl"));
        order.addProperty("updateTime", server.now());
        return null;
    }

    /**
     * The auctions the caller took part in (AuctionJoin): one row per auction bid on, from the
     * caller's highest bid: 3 won (an auction order of the caller's for it), else 2 leading (no
     * higher bid), else 1 outbid; and one row, won, per fixed-price order of the caller's.
     * searchType 1, 2, 3 asks for that status, 4 for all; newest first.
     */
    private Object joins(BackendServer.Call c) {
        int searchType = Integer.parseInt(c.param("searchType", "4"));
        Map<Long, JsonObject> myTop = new LinkedHashMap<>();
        Map<Long, Double> top = new LinkedHashMap<>();
        for (JsonObject bid : server.bids) {
            long auctionId = num(bid, "auctionId");
            double price = bid.get("price").getAsDouble();
            top.merge(auctionId, price, Math::max);
            JsonObject mine = myTop.get(auctionId);
            if (num(bid, "userId") == c.userId() && (mine == null || price > mine.get("price").getAsDouble())) myTop.put(auctionId, bid);
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject bid : myTop.values()) {
            long auctionId = num(bid, "auctionId");
            double price = bid.get("price").getAsDouble();
            JsonObject order = wonOrder(auctionId, c.userId());
            int status = order != null ? 3 : price >= top.get(auctionId) ? 2 : 1;
            if (searchType != 4 && status != searchType) continue;
            JsonObject auction = null;
            for (JsonObject a : server.auctions) if (num(a, "id") == auctionId) auction = a;
            JsonObject row = new JsonObject();
            row.addProperty("id", num(bid, "id"));
            row.addProperty("userId", c.userId());
            row.addProperty("auctionId", auctionId);
            row.addProperty("auctionType", auction != null ? num(auction, "type") : order != null ? num(order, "auctionType") : 1);
            row.addProperty("auctionSource", auction != null ? num(auction, "source") : order != null ? num(order, "auctionSource") : 1);
            row.addProperty("bidPrice", price);
            row.addProperty("status", status);
            row.addProperty("winTime", order != null ? num(order, "createTime") : 0);
            row.addProperty("isNew", false);
            row.addProperty("createTime", num(bid, "createTime"));
            row.addProperty("updateTime", num(bid, "createTime"));
            row.addProperty("maxBidPrice", top.get(auctionId));
            row.add("auctionName", auction != null ? auction.get("name") : order != null ? order.get("orderName") : null);
            row.add("coverUrl", auction != null ? auction.get("coverUrl") : order != null ? order.get("coverUrl") : null);
            rows.add(row);
        }
        for (JsonObject order : server.auctionOrders) {
            if (searchType != 4 && searchType != 3 || num(order, "userId") != c.userId() || num(order, "auctionType") != 2) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", num(order, "id"));
            row.addProperty("userId", c.userId());
            row.addProperty("auctionId", num(order, "auctionId"));
            row.addProperty("auctionType", 2);
            row.addProperty("auctionSource", num(order, "auctionSource"));
            row.addProperty("bidPrice", order.get("price").getAsDouble());
            row.addProperty("status", 3);
            row.addProperty("winTime", num(order, "createTime"));
            row.addProperty("isNew", false);
            row.addProperty("createTime", num(order, "createTime"));
            row.addProperty("updateTime", num(order, "createTime"));
            row.addProperty("maxBidPrice", order.get("price").getAsDouble());
            row.add("auctionName", order.get("orderName"));
            row.add("coverUrl", order.get("coverUrl"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonElement r) -> num(r.getAsJsonObject(), "createTime")).reversed());
        return BackendServer.page(rows, c);
    }
}
