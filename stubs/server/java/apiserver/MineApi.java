// Stand-in for the app's backend: the mine tab (tables in data/mine.json; "attentions": userId attends
// memberId; "orders" {id, userId, itemId, paid}; liked voices are "favorites" {userId, voiceId}).
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MineApi {
    static final int PAGE_SIZE = 20;
    static final long VIP_PERIOD_MS = 30L * 24 * 3600 * 1000;

    static void register(ApiServer server) {
        server.seed("mine.json");
        server.route("user/info", MineApi::userInfo);
        server.route("auth/status", req -> auth(req.db, id(req)));
        server.route("gift/list", MineApi::giftList);
        server.route("gift/clear", req -> {
            String me = id(req);
            for (JsonObject gift : req.db.rows("gifts", r -> true)) {
                if (Db.str(gift, "fromId").equals(me)) gift.addProperty("fromCleared", true);
                if (Db.str(gift, "toId").equals(me)) gift.addProperty("toCleared", true);
            }
            return null;
        });
        server.route("withdraw/list", req -> page(req, mine(req, "withdrawals")));
        server.route("integral/list", req -> page(req, mine(req, "integrals")));
        server.route("fans/list", req -> members(req, "memberId", "userId"));
        server.route("attention/list", req -> members(req, "userId", "memberId"));
        server.route("attention/add", req -> {
            JsonObject target = req.db.user(req.intParam("targetId", 0));
            if (target == null || target == req.user()) throw new ApiError("用户不存在");
            if (attention(req.db, id(req), req.param("targetId")) == null) {
                req.db.table("attentions").add(row("userId", req.user().get("id").getAsInt(), "memberId", target.get("id").getAsInt()));
            }
            return null;
        });
        server.route("attention/cancel", req -> {
            if (!req.db.table("attentions").remove(attention(req.db, id(req), req.param("targetId")))) throw new ApiError("尚未关注该用户");
            return null;
        });
        server.route("charge/items", req -> req.db.table("chargeItems"));
        server.route("charge/records", req -> mine(req, "charges"));
        server.route("charge/order", req -> {
            JsonObject item = req.db.find("chargeItems", "id", req.param("itemId"));
            if (item == null) throw new ApiError("充值项不存在");
            int orderId = req.db.nextId("orders", 1);
            JsonObject order = row("id", orderId, "userId", req.user().get("id").getAsInt(), "itemId", item.get("id").getAsInt());
            order.addProperty("paid", false);
            req.db.table("orders").add(order);
            return orderId;
        });
        server.route("charge/pay", MineApi::pay);
    }

    static String id(Req req) throws ApiError {
        return Db.str(req.user(), "id");
    }

    private static JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty((String) pairs[i], (Number) pairs[i + 1]);
        }
        return row;
    }

    private static JsonObject copy(JsonObject user, String... fields) {
        JsonObject bean = row("memberId", user.get("id").getAsInt());
        for (String field : fields) {
            bean.addProperty(field, Db.str(user, field));
        }
        return bean;
    }

    private static Object userInfo(Req req) throws ApiError {
        String me = id(req);
        JsonObject bean = copy(req.user(), "nickname", "photo", "sex", "mobile", "type", "grade");
        JsonObject account = account(req.db, me);
        bean.addProperty("money", account.get("coin").getAsInt());
        bean.addProperty("price", Db.str(account, "price"));
        long due = account.has("vipDueTime") ? account.get("vipDueTime").getAsLong() : 0;
        bean.addProperty("isVip", due == 0 ? "0" : due > System.currentTimeMillis() ? "1" : "2");
        bean.addProperty("dueTime", due == 0 ? "" : String.valueOf(due));
        bean.addProperty("status", auth(req.db, me).get("status").getAsInt());
        bean.addProperty("fans", req.db.rows("attentions", r -> Db.str(r, "memberId").equals(me)).size());
        bean.addProperty("favorite", req.db.rows("attentions", r -> Db.str(r, "userId").equals(me)).size());
        bean.addProperty("voiceFavoriteTotal", String.valueOf(req.db.rows("favorites", r -> Db.str(r, "userId").equals(me)).size()));
        int integral = 0;
        for (JsonObject row : mine(req, "integrals")) {
            integral += row.get("amount").getAsInt();
        }
        bean.addProperty("integral", integral);
        JsonObject share = new JsonObject();
        share.addProperty("url", "http://127.0.0.1:" + req.server.port() + "/files/share.html?uId=" + me);
        share.addProperty("content", "我在见见等你，邀请码" + me + "，扫码下载一起聊天吧");
        bean.add("promotionShareVO", share);
        return bean;
    }

    /** None yet: not submitted, to start at step 0. */
    static JsonObject auth(Db db, String userId) {
        JsonObject auth = db.find("auths", "userId", userId);
        return auth != null ? auth : row("status", 3, "submitStep", 0);
    }

    static JsonObject account(Db db, String userId) {
        JsonObject account = db.find("accounts", "userId", userId);
        if (account == null) {
            account = row("userId", Integer.parseInt(userId), "coin", 0);
            db.table("accounts").add(account);
        }
        return account;
    }

    /** The caller's rows of table, newest first. */
    private static List<JsonObject> mine(Req req, String table) throws ApiError {
        String me = id(req);
        List<JsonObject> rows = req.db.rows(table, r -> Db.str(r, "userId").equals(me));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return rows;
    }

    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        return Db.page(rows, req.intParam("pageIndex", 1), PAGE_SIZE);
    }

    /** queryType "2": the gifts received, else those sent; sortType "1" newest first. */
    private static Object giftList(Req req) throws ApiError {
        String me = id(req);
        boolean received = "2".equals(req.param("queryType"));
        String mySide = received ? "toId" : "fromId", other = received ? "fromId" : "toId";
        List<JsonObject> gifts = req.db.rows("gifts", r -> Db.str(r, mySide).equals(me) && !r.has(received ? "toCleared" : "fromCleared"));
        Comparator<JsonObject> byTime = Comparator.comparingLong(r -> r.get("createTime").getAsLong());
        gifts.sort("1".equals(req.param("sortType")) ? byTime.reversed() : byTime);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject gift : page(req, gifts)) {
            JsonObject bean = copy(req.db.user(gift.get(other).getAsInt()), "nickname", "photo");
            for (String field : new String[]{"giftName", "number", "amount", "createTime"}) {
                bean.add(field, gift.get(field));
            }
            list.add(bean);
        }
        return list;
    }

    /** The members on the other side of the caller's attentions whose nickname holds keyWords. */
    private static Object members(Req req, String mySide, String other) throws ApiError {
        String me = id(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : req.db.rows("attentions", r -> Db.str(r, mySide).equals(me))) {
            JsonObject user = req.db.user(row.get(other).getAsInt());
            if (Db.str(user, "nickname").contains(req.param("keyWords"))) {
                JsonObject bean = copy(user, "nickname", "photo", "city", "grade");
                bean.addProperty("isFavorite", attention(req.db, me, Db.str(user, "id")) == null ? 0 : 1);
                list.add(bean);
            }
        }
        return list;
    }

    private static JsonObject attention(Db db, String userId, String memberId) {
        List<JsonObject> rows = db.rows("attentions", r -> Db.str(r, "userId").equals(userId) && Db.str(r, "memberId").equals(memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Once the payment service answered paid: credits the coins, keeps a record, extends the membership. */
    private static Object pay(Req req) throws ApiError {
        String me = id(req);
        JsonObject order = req.db.find("orders", "id", req.param("orderId"));
        if (order == null || !Db.str(order, "userId").equals(me) || order.get("paid").getAsBoolean()) {
            throw new ApiError("订单不存在或已支付");
        }
        order.addProperty("paid", true);
        JsonObject item = req.db.find("chargeItems", "id", Db.str(order, "itemId"));
        int coins = item.get("goldCoin").getAsInt() + item.get("donate").getAsInt();
        JsonObject account = account(req.db, me);
        account.addProperty("coin", account.get("coin").getAsInt() + coins);
        long now = System.currentTimeMillis();
        long due = account.has("vipDueTime") ? account.get("vipDueTime").getAsLong() : 0;
        account.addProperty("vipDueTime", Math.max(now, due) + VIP_PERIOD_MS);
        JsonObject record = row("id", req.db.nextId("charges", 1), "userId", Integer.parseInt(me), "goldCoin", coins, "createTime", now);
        record.addProperty("amount", Db.str(item, "money"));
        req.db.table("charges").add(record);
        return account.get("coin").getAsInt();
    }
}
