// Part of the backend stand-in (stubs/server): the home area's endpoints: banners, goods
// categories, auctions (listed by search type, category and name; detail; bids), the auction
// history, the newbie guides, the caller's messages, entrusting a paid item for auction and
// fixed-price orders. Auctions follow the stand-in's clock: every call to the stand-in first moves
// them on (1 not started, 2 running, then 3 ended or 5 sold); an auction that ends settles once: its top
// bidder gets an auction order to pay, every bidder a result message, and an entrusted auction's
// owner the result of the entrust. Seed: stubs/server/seed-home.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

final class Home {
    private static final long MINUTE = 60_000;
    private static final long PAY_TIMEOUT = 24 * 60 * MINUTE;  // an order waits this long for its payment

    private final BackendServer server;
    private final List<JsonElement> banners = new ArrayList<>();
    private final List<JsonElement> categories = new ArrayList<>();
    private final List<JsonElement> guides = new ArrayList<>();

    private Home(BackendServer server) {
        this.server = server;
    }

    static Home install(BackendServer s) throws IOException {
        Home h = new Home(s);
        h.load(JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-home.json"))).getAsJsonObject());
        s.route("GET 1.0/user/banner/list", c -> BackendServer.list(h.banners, 1, Integer.MAX_VALUE));
        s.route("GET 1.0/user/goods/category/list", c -> BackendServer.list(h.categories, 1, Integer.MAX_VALUE));
        s.route("GET 1.0/user/newbie/guide/list", c -> BackendServer.list(h.guides, 1, Integer.MAX_VALUE));
        s.route("GET 1.0/user/auction/list", h::auctions);
        s.route("GET 1.0/user/auction", h::detail);
        s.route("POST 1.0/user/u/auction/join", h::join);
        s.route("GET 1.0/user/order/auction/history/list", h::history);
        s.route("GET 1.0/user/u/push/message/list", h::messages);
        s.route("GET 1.0/user/u/push/message/list/count", h::messageCount);
        s.route("GET 1.0/user/u/entrust/auction/order/list", h::entrustable);
        s.route("POST 1.0/user/u/entrust/auction", h::entrust);
        s.route("POST 1.0/user/u/order/auction/fixed", h::fixedOrder);
        s.onEveryCall.add(h::tick);
        h.tick();
        return h;
    }

    // ---- seed

    private void load(JsonObject seed) throws IOException {
        long start = server.now();
        String bucket = server.seed.getAsJsonObject("sts").get("bucketName").getAsString();
        seed.getAsJsonArray("users").forEach(u -> server.users.add(u.getAsJsonObject().deepCopy()));
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imageUrl", image(b.remove("image").getAsString()));
            b.addProperty("clickUrl", server.url() + "oss/" + bucket + "/" + b.remove("click").getAsString());
            banners.add(b);
        }
        banners.sort(Comparator.comparingDouble((JsonElement b) -> b.getAsJsonObject().get("score").getAsDouble()).reversed());
        seed.getAsJsonArray("categories").forEach(categories::add);
        for (JsonElement e : seed.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            String title = g.get("title").getAsString();
            g.addProperty("imageUrl", image(g.remove("image").getAsString()));
            String page = "<h3>" + title + "</h3><video controls width=\"100%\"></video><p>" + title + "的视频讲解。</p>";
            g.addProperty("contentUrl", server.putObject("home/guide-" + g.get("id").getAsLong() + ".html",
                    page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8"));
            guides.add(g);
        }
        JsonObject defaults = seed.getAsJsonObject("auctionDefaults");
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            JsonObject a = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> a.add(f.getKey(), f.getValue()));
            List<String> urls = new ArrayList<>();
            for (JsonElement i : a.remove("images").getAsJsonArray()) urls.add(image(i.getAsString()));
            a.addProperty("coverUrl", String.join(",", urls));
            a.addProperty("introduceUrl", String.join(",", urls));
            a.addProperty("startTime", start + a.remove("startIn").getAsLong() * MINUTE);
            a.addProperty("endTime", start + a.remove("endIn").getAsLong() * MINUTE);
            a.add("realEndTime", a.get("endTime"));
            server.auctions.add(a);
            server.nextId = Math.max(server.nextId, a.get("id").getAsLong() + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("bids")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("createTime", start - b.remove("minutesAgo").getAsLong() * MINUTE);
            server.bids.add(b);
            JsonObject a = auction(b.get("auctionId").getAsLong());
            a.addProperty("offerNum", a.get("offerNum").getAsInt() + 1);
            a.addProperty("maxBidPrice", Math.max(a.get("maxBidPrice").getAsDouble(), b.get("price").getAsDouble()));
            server.nextId = Math.max(server.nextId, b.get("id").getAsLong() + 1);
        }
    }

    /** Stores a small image of the bucket under home/, coloured after its name; returns its URL. */
    private String image(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return server.putObject("home/" + name, out.toByteArray(), "image/png");
    }

    // ---- the clock: starting, ending and settling auctions

    private void tick() {
        long now = server.now();
        for (JsonObject a : new ArrayList<>(server.auctions)) {
            if (a.get("status").getAsInt() == 1 && now >= a.get("startTime").getAsLong()) a.addProperty("status", 2);
            if (a.get("status").getAsInt() == 2 && now >= a.get("realEndTime").getAsLong()) settle(a);
        }
    }

    private void settle(JsonObject a) {
        long end = a.get("realEndTime").getAsLong();
        List<JsonObject> bids = bidsOf(a.get("id").getAsLong());
        JsonObject top = a.get("type").getAsInt() == 1 && !bids.isEmpty() ? bids.get(0) : null;
        a.addProperty("status", top == null ? 3 : 5);
        a.addProperty("updateTime", end);
        JsonObject order = null;
        if (top != null) {
            order = auctionOrder(a, top.get("userId").getAsLong(), top.get("price").getAsDouble(), 1);
            server.auctionOrders.add(order);
        }
        Set<Long> told = new HashSet<>();
        for (JsonObject bid : bids) {
            long userId = bid.get("userId").getAsLong();
            if (!told.add(userId)) continue;
            boolean won = bid == top;
            message(userId, "竞拍结果通知", won ? "恭喜您竞拍成功，请及时付款。" : "很遗憾，您未能拍得该拍品。",
                    1, a.get("name").getAsString(), time(end), won ? "成功" : "失败", won ? order.get("id").getAsLong() : a.get("id").getAsLong());
        }
        for (JsonObject entrust : server.entrustOrders) {
            if (entrust.get("id").getAsLong() != a.get("id").getAsLong()) continue;
            entrust.addProperty("status", top == null ? 4 : 3);  // 3 sold (waiting for the buyer's payment), 4 unsold
            entrust.addProperty("updateTime", end);
            message(entrust.get("userId").getAsLong(), "委托拍卖结果通知", top == null ? "您委托的拍品已流拍。" : "您委托的拍品已拍出，请等待中拍人付款。",
                    2, entrust.get("name").getAsString(), time(entrust.get("createTime").getAsLong()), top == null ? "失败" : "成功", entrust.get("id").getAsLong());
        }
    }

    /** A message to this user (Message, plus its userId); extras as the message screen reads them. */
    private void message(long userId, String title, String content, int source, String goodsName, String time, String result, long sourceId) {
        JsonObject extras = new JsonObject();
        extras.addProperty("source", source);
        extras.addProperty("goodsName", goodsName);
        extras.addProperty("time", time);
        extras.addProperty("result", result);
        extras.addProperty("sourceId", sourceId);
        JsonObject m = new JsonObject();
        m.addProperty("id", server.nextId++);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("extras", extras.toString());
        m.addProperty("receiveUserId", userId);
        m.addProperty("userId", userId);
        m.addProperty("createTime", server.now());
        server.messages.add(m);
    }

    /** An auction order (AuctionOrderDetail) of this user for num of the auction's item at this price, to be paid. */
    private JsonObject auctionOrder(JsonObject a, long userId, double price, int num) {
        long now = server.now();
        JsonObject owner = a.get("source").getAsInt() == 3 ? user(a.get("sourceUserId").getAsLong()) : null;
        JsonObject o = new JsonObject();
        o.addProperty("id", server.nextId++);
        o.addProperty("userId", userId);
        o.addProperty("source", 1);
        o.addProperty("payType", 1);
        o.add("sourceId", a.get("id"));
        o.add("orderName", a.get("name"));
        o.addProperty("goodsColumnId", 0);
        o.add("goodsCategoryId", a.get("goodsCategoryId"));
        o.add("coverUrl", a.get("coverUrl"));
        o.add("introduceUrl", a.get("introduceUrl"));
        o.addProperty("price", price);
        o.addProperty("originPrice", String.valueOf(a.get("clapPrice").getAsDouble()));
        o.add("clapPrice", a.get("clapPrice"));
        o.add("markUpPrice", a.get("markUpPrice"));
        o.add("delayTime", a.get("delayTime"));
        o.addProperty("auctionCycle", (a.get("endTime").getAsLong() - a.get("startTime").getAsLong()) / MINUTE);
        o.add("auctionId", a.get("id"));
        o.add("auctionTime", a.get("realEndTime"));
        o.addProperty("amount", price * num);
        o.addProperty("num", num);
        o.addProperty("status", 1);
        o.addProperty("pickupWay", 0);
        for (String f : new String[]{"expressName", "expressNo", "deliveryName", "deliveryPhone", "deliveryAddress", "remark", "leaveMsg",
                "notPhysicalType", "notPhysicalInfo", "winTip", "authCode"}) o.addProperty(f, "");
        for (String f : new String[]{"deliveryTime", "completeTime", "payTime", "payWay"}) o.addProperty(f, 0);
        o.addProperty("payTimeout", now + PAY_TIMEOUT);
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        o.add("auctionType", a.get("type"));
        o.add("auctionSource", a.get("source"));
        for (String f : new String[]{"bankNo", "bankName", "bankBranch", "bankCardAccountName"}) o.add(f, owner == null ? null : owner.get(f));
        o.add("payCertificationUrl", null);
        o.add("genre", a.get("genre"));
        return o;
    }

    // ---- auctions

    private Object auctions(BackendServer.Call c) {
        int searchType = Integer.parseInt(c.param("searchType", "1"));
        String name = c.param("name", "").trim();
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject a : newestFirst(server.auctions)) {
            int status = a.get("status").getAsInt();
            if ((status == 1 || status == 2) && matches(a, searchType, c) && a.get("name").getAsString().contains(name)) found.add(a);
        }
        if (searchType == 2) found.sort(Comparator.comparingInt((JsonElement a) -> a.getAsJsonObject().get("offerNum").getAsInt()).reversed());
        return BackendServer.page(found, c);
    }

    /** The search types: 1 all, 2 hot (bid on), 3 fixed-price, 4 entrusted; and the category asked, if any. */
    private static boolean matches(JsonObject a, int searchType, BackendServer.Call c) {
        String category = c.param("goodsCategoryId", "");
        if (!category.isEmpty() && a.get("goodsCategoryId").getAsLong() != (long) Double.parseDouble(category)) return false;
        return switch (searchType) {
            case 2 -> a.get("offerNum").getAsInt() > 0;
            case 3 -> a.get("type").getAsInt() == 2;
            case 4 -> a.get("source").getAsInt() == 3;
            default -> true;
        };
    }

    /** The auction with its bids, highest first (the first leads, the others are outbid), and the caller's last bid. */
    private Object detail(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject a = auction((long) Double.parseDouble(c.param("id", "0")));
        if (a == null) throw new BackendServer.Fail(1, "拍品不存在");
        JsonObject view = a.deepCopy();
        JsonArray ranks = new JsonArray();
        long joinId = 0;
        for (JsonObject bid : bidsOf(a.get("id").getAsLong())) {
            JsonObject bidder = user(bid.get("userId").getAsLong());
            JsonObject rank = new JsonObject();
            rank.add("userId", bid.get("userId"));
            rank.add("nickname", bidder == null ? null : bidder.get("nickname"));
            rank.add("avatar", bidder == null ? null : bidder.get("avatar"));
            rank.add("identity", bidder == null ? null : bidder.get("identity"));
            rank.add("price", bid.get("price"));
            rank.addProperty("status", ranks.isEmpty() ? 1 : 2);
            rank.add("createTime", bid.get("createTime"));
            ranks.add(rank);
            if (c.user() != null && c.userId() == bid.get("userId").getAsLong() && joinId == 0) joinId = bid.get("id").getAsLong();
        }
        view.add("bidRanks", ranks);
        view.addProperty("joinId", joinId);
        return view;
    }

    /** A bid on a running auction: at least the current price (the start price before any bid) plus the step. */
    private Object join(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject a = auction((long) Double.parseDouble(c.field("id")));
        double price = Double.parseDouble(c.field("bidPrice"));
        if (a == null) throw new BackendServer.Fail(1, "拍品不存在");
        if (a.get("type").getAsInt() != 1) throw new BackendServer.Fail(1, "一口价拍品请直接购买");
        if (a.get("status").getAsInt() == 1) throw new BackendServer.Fail(1, "拍卖尚未开始");
        if (a.get("status").getAsInt() != 2) throw new BackendServer.Fail(1, "拍卖已结束");
        double current = a.get("maxBidPrice").getAsDouble() > 0 ? a.get("maxBidPrice").getAsDouble() : a.get("clapPrice").getAsDouble();
        if (price < current + a.get("markUpPrice").getAsDouble() - 1e-6) throw new BackendServer.Fail(1, "加价不能小于加价幅度");
        long now = server.now();
        JsonObject bid = new JsonObject();
        bid.addProperty("id", server.nextId++);
        bid.add("auctionId", a.get("id"));
        bid.addProperty("userId", c.userId());
        bid.addProperty("price", price);
        bid.addProperty("createTime", now);
        server.bids.add(bid);
        a.addProperty("maxBidPrice", price);
        a.addProperty("offerNum", a.get("offerNum").getAsInt() + 1);
        a.addProperty("updateTime", now);
        // a bid in the last delayTime minutes puts the end off to delayTime minutes from the bid
        long delay = a.get("delayTime").getAsLong() * MINUTE;
        if (a.get("realEndTime").getAsLong() - now < delay) a.addProperty("realEndTime", now + delay);
        return null;
    }

    /** Ended auctions that found a buyer (AuctionHistory), by search type and category, last ended first. */
    private Object history(BackendServer.Call c) {
        int searchType = Integer.parseInt(c.param("searchType", "1"));
        List<JsonObject> ended = new ArrayList<>();
        for (JsonObject a : server.auctions) {
            int status = a.get("status").getAsInt();
            boolean sold = status == 5 || status == 3 && a.get("type").getAsInt() == 2;
            if (sold && matches(a, searchType, c)) ended.add(a);
        }
        ended.sort(Comparator.comparingLong((JsonObject a) -> a.get("realEndTime").getAsLong()).reversed());
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject a : ended) {
            JsonObject h = new JsonObject();
            double price = a.get("type").getAsInt() == 2 ? a.get("clapPrice").getAsDouble() : a.get("maxBidPrice").getAsDouble();
            h.add("id", a.get("id"));
            h.add("name", a.get("name"));
            h.add("coverUrl", a.get("coverUrl"));
            h.add("goodsCategoryId", a.get("goodsCategoryId"));
            h.addProperty("price", price);
            h.addProperty("amount", price);
            h.add("createTime", a.get("realEndTime"));
            h.add("auctionType", a.get("type"));
            found.add(h);
        }
        return BackendServer.page(found, c);
    }

    // ---- messages: type 1 those newer than identityTime, type 2 those older; newest first

    private Object messages(BackendServer.Call c) {
        long identityTime = (long) Double.parseDouble(c.param("identityTime", "0"));
        boolean newer = c.param("type", "1").equals("1");
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject m : newestFirst(server.messages)) {
            long time = m.get("createTime").getAsLong();
            if (m.get("userId").getAsLong() == c.userId() && (newer ? time > identityTime : time < identityTime)) found.add(m);
        }
        return BackendServer.list(found, 1, Integer.parseInt(c.param("size", "20")));
    }

    private Object messageCount(BackendServer.Call c) {
        long identityTime = (long) Double.parseDouble(c.param("identityTime", "0"));
        int count = 0;
        for (JsonObject m : server.messages)
            if (m.get("userId").getAsLong() == c.userId() && m.get("createTime").getAsLong() > identityTime) count++;
        return count;
    }

    // ---- entrusting: the caller's paid auction orders not yet shipped can go up for auction again

    private Object entrustable(BackendServer.Call c) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject o : newestFirst(server.auctionOrders)) {
            if (o.get("userId").getAsLong() != c.userId() || o.get("status").getAsInt() != 2 || entrusted(o)) continue;
            JsonObject e = new JsonObject();
            for (String f : new String[]{"id", "orderName", "coverUrl", "introduceUrl", "originPrice", "clapPrice", "markUpPrice", "auctionCycle"})
                e.add(f, o.get(f));
            found.add(e);
        }
        return BackendServer.page(found, c);
    }

    private boolean entrusted(JsonObject order) {
        for (JsonObject e : server.entrustOrders) if (e.get("sourceId").getAsLong() == order.get("id").getAsLong()) return true;
        return false;
    }

    /** Puts the item of the caller's order up for auction (EntrustResult) with an entrust order of the same id. */
    private Object entrust(BackendServer.Call c) throws BackendServer.Fail {
        long orderId = (long) Double.parseDouble(c.field("id"));
        JsonObject order = null;
        for (JsonObject o : server.auctionOrders)
            if (o.get("id").getAsLong() == orderId && o.get("userId").getAsLong() == c.userId()) order = o;
        if (order == null || order.get("status").getAsInt() != 2) throw new BackendServer.Fail(1, "该订单不能委托");
        if (entrusted(order)) throw new BackendServer.Fail(1, "该拍品已委托");
        JsonElement bankNo = c.user().get("bankNo");
        if (bankNo == null || bankNo.isJsonNull() || bankNo.getAsString().isBlank()) throw new BackendServer.Fail(1, "请先填写银行卡信息");
        long now = server.now();
        long end = now + Math.max(order.get("auctionCycle").getAsLong(), 1) * MINUTE;
        JsonObject a = new JsonObject();
        a.addProperty("id", server.nextId++);
        a.add("name", order.get("orderName"));
        a.add("goodsCategoryId", order.get("goodsCategoryId"));
        a.addProperty("source", 3);
        a.add("sourceId", order.get("id"));
        a.addProperty("sourceUserId", c.userId());
        a.add("coverUrl", order.get("coverUrl"));
        a.add("introduceUrl", order.get("introduceUrl"));
        a.addProperty("type", 1);
        a.add("clapPrice", order.get("clapPrice"));
        a.add("markUpPrice", order.get("markUpPrice"));
        a.addProperty("invNum", 1);
        a.addProperty("startTime", now);
        a.addProperty("endTime", end);
        a.addProperty("realEndTime", end);
        a.add("delayTime", order.get("delayTime"));
        a.addProperty("offerNum", 0);
        a.addProperty("shelveStatus", 1);
        a.addProperty("goodsType", 1);
        a.addProperty("status", 2);
        a.addProperty("joinId", 0);
        a.addProperty("maxBidPrice", 0.0);
        a.addProperty("remark", "");
        a.addProperty("loveValue", 0.0);
        a.add("genre", order.get("genre"));
        a.addProperty("createTime", now);
        a.addProperty("updateTime", now);
        server.auctions.add(a);
        JsonObject e = new JsonObject();
        e.add("id", a.get("id"));
        e.addProperty("userId", c.userId());
        e.add("name", a.get("name"));
        e.add("coverUrl", a.get("coverUrl"));
        e.add("introduceUrl", a.get("introduceUrl"));
        e.add("sourceId", order.get("id"));
        e.addProperty("type", 1);
        e.add("clapPrice", a.get("clapPrice"));
        e.add("originPrice", order.get("originPrice"));
        e.add("markUpPrice", a.get("markUpPrice"));
        e.addProperty("status", 2);
        e.addProperty("startTime", now);
        e.addProperty("endTime", end);
        e.addProperty("createTime", now);
        e.addProperty("updateTime", now);
        server.entrustOrders.add(e);
        return a;
    }

    // ---- fixed-price orders: the stock falls at once, the order waits for its payment

    private Object fixedOrder(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject a = auction((long) Double.parseDouble(c.field("auctionId")));
        int num = (int) Double.parseDouble(c.field("num"));
        if (a == null || a.get("type").getAsInt() != 2) throw new BackendServer.Fail(1, "拍品不存在");
        if (a.get("status").getAsInt() != 2) throw new BackendServer.Fail(1, a.get("status").getAsInt() == 1 ? "尚未开售" : "已结束");
        if (num < 1) throw new BackendServer.Fail(1, "请选择购买数量");
        if (num > a.get("invNum").getAsInt()) throw new BackendServer.Fail(1, "库存不足");
        boolean delivered = a.get("genre").getAsInt() != 2;
        if (delivered && c.field("deliveryAddress").isBlank()) throw new BackendServer.Fail(1, "请选择收货地址");
        a.addProperty("invNum", a.get("invNum").getAsInt() - num);
        a.addProperty("updateTime", server.now());
        JsonObject order = auctionOrder(a, c.userId(), a.get("clapPrice").getAsDouble(), num);
        order.addProperty("pickupWay", delivered ? 1 : 0);
        for (String f : new String[]{"deliveryName", "deliveryPhone", "deliveryAddress", "leaveMsg"}) order.addProperty(f, c.field(f));
        server.auctionOrders.add(order);
        return order;
    }

    // ---- helpers

    private JsonObject auction(long id) {
        for (JsonObject a : server.auctions) if (a.get("id").getAsLong() == id) return a;
        return null;
    }

    /** The bids on this auction, highest first. */
    private List<JsonObject> bidsOf(long auctionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : server.bids) if (b.get("auctionId").getAsLong() == auctionId) found.add(b);
        found.sort(Comparator.comparingDouble((JsonObject b) -> b.get("price").getAsDouble()).reversed());
        return found;
    }

    private JsonObject user(long id) {
        for (JsonObject u : server.users) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return sorted;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
