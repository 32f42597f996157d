// Part of the backend stand-in (stubs/server): the shopping area's endpoints: goods columns, the
// goods list (by column and pay type, paged), goods detail, and goods order creation. Goods are
// paid in money (payType 1: an unpaid order is placed; BackendServer's pay route gives the SDK's
// order string) or in contribution value (payType 2: the caller's contributeValue pays at once,
// refused when short). Either way the goods' inventory falls by the number bought.
// stubs/server/seed-shopping.json holds the columns, the goods and one picture stored under each
// goods image key.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Shopping {
    private final BackendServer server;
    private final JsonObject seed;
    private final List<JsonElement> columns = new ArrayList<>();   // Category

    private Shopping(BackendServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
    }

    static Shopping install(BackendServer s) throws IOException {
        Shopping sh = new Shopping(s, JsonParser.parseString(Files.readString(Path.of("stubs/server/seed-shopping.json"))).getAsJsonObject());
        sh.load();
        s.route("GET 1.0/user/goods/column/list", c -> BackendServer.list(sh.columns, 1, Integer.MAX_VALUE));
        s.route("GET 1.0/user/goods/list", sh::goodsList);
        s.route("GET 1.0/user/goods", c -> sh.goods((long) Double.parseDouble(c.param("id", "0"))));
        s.route("POST 1.0/user/u/order/goods", sh::createOrder);
        return sh;
    }

    /** Columns as they are; each goods over the defaults into the shared list, its image keys stored and turned into URLs. */
    private void load() {
        seed.getAsJsonArray("columns").forEach(columns::add);
        byte[] image = Base64.getDecoder().decode(seed.get("image").getAsString());
        JsonObject defaults = seed.getAsJsonObject("goodsDefaults");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject goods = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> goods.add(f.getKey(), f.getValue()));
            for (String field : new String[]{"coverUrl", "instructionUrl"}) {
                List<String> urls = new ArrayList<>();
                for (String key : goods.get(field).getAsString().split(",")) urls.add(server.putObject(key, image, "image/png"));
                goods.addProperty(field, String.join(",", urls));
            }
            server.goods.add(goods);
            server.nextId = Math.max(server.nextId, goods.get("id").getAsLong() + 1);
        }
    }

    /** The goods of this pay type in this column (column 0: every column), paged. */
    private Object goodsList(BackendServer.Call c) {
        long column = (long) Double.parseDouble(c.param("goodsColumnId", "0"));
        int payType = Integer.parseInt(c.param("payType", "1"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject g : server.goods)
            if (g.get("payType").getAsInt() == payType && (column == 0 || g.get("goodsColumnId").getAsLong() == column)) found.add(g);
        return BackendServer.page(found, c);
    }

    /** The status of a paid goods order: waiting to be shipped (2), or to be picked up at the store (6). */
    static int paidStatus(int pickupWay) {
        return pickupWay == 2 ? 6 : 2;
    }

    private JsonObject goods(long id) throws BackendServer.Fail {
        for (JsonObject g : server.goods) if (g.get("id").getAsLong() == id) return g;
        throw new BackendServer.Fail(1, "商品不存在");
    }

    /**
     * A goods order (ShoppingOrderDetail) of the caller. Express (pickupWay 1) needs the receiver;
     * store pickup (2) needs none. Money: status 1, to be paid before the timeout. Contribution:
     * the value is taken from the caller and the order is paid (see paidStatus).
     */
    private Object createOrder(BackendServer.Call c) throws BackendServer.Fail {
        JsonObject goods = goods((long) Double.parseDouble(c.field("goodsId")));
        int num = (int) Double.parseDouble(c.field("num"));
        int pickupWay = (int) Double.parseDouble(c.field("pickupWay"));
        if (num < 1) throw new BackendServer.Fail(1, "购买数量错误");
        if (num > goods.get("inventory").getAsInt()) throw new BackendServer.Fail(1, "库存不足");
        if (pickupWay != 1 && pickupWay != 2) throw new BackendServer.Fail(1, "请选择取货方式");
        if (pickupWay == 1 && (c.field("deliveryName").isBlank() || c.field("deliveryPhone").isBlank() || c.field("deliveryAddress").isBlank()))
            throw new BackendServer.Fail(1, "请选择收货地址");
        int payType = goods.get("payType").getAsInt();
        double price = goods.get("sellPrice").getAsDouble();
        double amount = Math.round(price * num * 100) / 100.0;
        long now = System.currentTimeMillis();
        if (payType == 2) {
            JsonObject user = c.user();
            if (user.get("contributeValue").getAsDouble() < amount) throw new BackendServer.Fail(1, "贡献值不足");
            user.addProperty("updateTime", now);
        }
        goods.addProperty("inventory", goods.get("inventory").getAsInt() - num);

        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId++);
        order.addProperty("userId", c.userId());
        order.addProperty("source", 1);
        order.addProperty("payType", payType);
        order.add("sourceId", goods.get("id"));
        order.add("orderName", goods.get("name"));
        order.add("goodsColumnId", goods.get("goodsColumnId"));
        order.add("goodsCategoryId", goods.get("goodsCategoryId"));
        order.add("coverUrl", goods.get("coverUrl"));
        order.add("introduceUrl", goods.get("instructionUrl"));
        order.addProperty("price", price);
        order.add("originPrice", goods.get("originPrice"));
        order.addProperty("clapPrice", goods.get("clapPrice").getAsInt());
        order.addProperty("markUpPrice", goods.get("markUpPrice").getAsInt());
        order.add("delayTime", goods.get("delayTime"));
        order.addProperty("auctionCycle", 0);
        order.addProperty("auctionId", 0);
        order.addProperty("auctionTime", 0);
        order.addProperty("amount", amount);
        order.addProperty("num", num);
        order.addProperty("status", payType == 2 ? paidStatus(pickupWay) : 1);
        order.addProperty("pickupWay", pickupWay);
        order.addProperty("expressName", "");
        order.addProperty("expressNo", "");
        for (String f : new String[]{"deliveryName", "deliveryPhone", "deliveryAddress"})
            order.addProperty(f, pickupWay == 1 ? c.field(f) : "");
        order.addProperty("deliveryTime", 0);
        order.addProperty("completeTime", 0);
        order.addProperty("payTime", payType == 2 ? now : 0);
        order.addProperty("payWay", payType == 2 || c.field("payWay").isEmpty() ? 0 : (int) Double.parseDouble(c.field("payWay")));
        order.addProperty("remark", "");
        order.addProperty("leaveMsg", c.field("leaveMsg"));
        order.addProperty("payTimeout", payType == 2 ? 0 : now + seed.get("payTimeoutMinutes").getAsLong() * 60_000);
        order.addProperty("createTime", now);
        order.addProperty("updateTime", now);
        if (payType == 2) server.mine.addContribution(c.user(), "兑换商品", 3, order.get("id").getAsLong(), -amount, 0, 0, now);
        server.goodsOrders.add(order);
        return order;
    }
}
