// Stand-in for the app's backend: for-chat (users waiting at a price, "forchat" rows), the calls an
// anchor starts from that list ("calls"), their revenue, evaluations and reports.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ForChatApi {
    static final int PAGE_SIZE = 20;

    static void register(ApiServer server) {
        server.seed("forchat.json");
        server.route("forchat/prices", req -> req.db.table("livePrices"));
        server.route("forchat/status", req -> status(req.db.find("forchat", "userId", Db.str(req.user(), "id")) == null ? 0 : 1));
        server.route("forchat/join", ForChatApi::join);
        server.route("forchat/list", req -> {
            String me = Db.str(req.user(), "id");
            List<JsonObject> rows = req.db.rows("forchat", r -> !blocked(req.db, Db.str(r, "userId"), me));
            rows.sort((a, b) -> Long.compare(b.get("joinTime").getAsLong(), a.get("joinTime").getAsLong()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : rows) {
                list.add(userBean(req.db, row));
            }
            return Db.page(list, req.intParam("pageIndex", 1), PAGE_SIZE);
        });
        server.route("forchat/call", ForChatApi::call);
        server.route("call/hangup", req -> {
            JsonObject call = myCall(req);
            if ("calling".equals(Db.str(call, "status"))) {
                long ms = System.currentTimeMillis() - call.get("createTime").getAsLong();
                call.addProperty("durationTime", Math.max(1, (ms + 999) / 1000));
                call.addProperty("status", "ended");
            }
            return null;
        });
        server.route("call/revenue", req -> {
            JsonObject call = myCall(req);
            String me = Db.str(req.user(), "id");
            int minutes = (call.get("durationTime").getAsInt() + 59) / 60;
            int gifts = 0;
            for (JsonObject g : req.db.rows("roomGifts", g -> Db.str(g, "roomId").equals(Db.str(call, "roomId")) && Db.str(g, "toId").equals(me))) {
                gifts += g.get("amount").getAsInt();
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("liveAmount", Db.str(call, "fromId").equals(me) ? call.get("price").getAsInt() * minutes : 0);
            bean.addProperty("giftAmount", gifts);
            return bean;
        });
        server.route("evaluate/tags", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject tag : req.db.rows("evaluateTags", t -> Db.str(t, "type").equals(req.param("type")))) {
                list.add(tag);
            }
            return list;
        });
        server.route("evaluate/commit", ForChatApi::evaluate);
        server.route("report/add", req -> {
            String me = Db.str(req.user(), "id");
            if (req.db.user(req.intParam("targetId", 0)) == null || req.param("targetId").equals(me)) {
                throw new ApiError("用户不存在");
            }
            if (req.param("description").trim().isEmpty()) {
                throw new ApiError("请填写举报内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", req.db.nextId("reports", 1));
            row.addProperty("fromId", Integer.parseInt(me));
            row.addProperty("toId", req.intParam("targetId", 0));
            row.addProperty("description", req.param("description").trim());
            row.addProperty("imgPath", req.param("imgPath"));
            row.addProperty("createTime", System.currentTimeMillis());
            req.db.table("reports").add(row);
            return null;
        });
    }

    private static Object join(Req req) throws ApiError {
        JsonObject me = req.user();
        if (!"1".equals(Db.str(me, "type"))) {
            throw new ApiError("只有用户可以发布求聊");
        }
        if (req.db.find("forchat", "userId", Db.str(me, "id")) != null) {
            throw new ApiError("您已在求聊中");
        }
        if (req.db.find("livePrices", "price", req.param("price")) == null) {
            throw new ApiError("请选择有效的求聊价格");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", me.get("id").getAsInt());
        row.addProperty("price", req.intParam("price", 0));
        row.addProperty("joinTime", System.currentTimeMillis());
        req.db.table("forchat").add(row);
        notifyAnchors(req.db, row, "22");
        return status(1);
    }

    private static Object call(Req req) throws ApiError {
        JsonObject me = req.user();
        if (!"2".equals(Db.str(me, "type"))) {
            throw new ApiError("只有主播可以发起视频通话");
        }
        JsonObject row = req.db.find("forchat", "userId", req.param("targetId"));
        if (row == null || blocked(req.db, req.param("targetId"), Db.str(me, "id"))) {
            throw new ApiError("该用户已不在求聊中");
        }
        int roomId = 0;
        for (JsonObject c : req.db.rows("calls", c -> true)) {
            roomId = Math.max(roomId, c.get("roomId").getAsInt());
        }
        JsonObject call = new JsonObject();
        call.addProperty("roomId", roomId + 1);
        call.addProperty("fromId", me.get("id").getAsInt());
        call.addProperty("toId", row.get("userId").getAsInt());
        call.addProperty("price", row.get("price").getAsInt());
        call.addProperty("createTime", System.currentTimeMillis());
        call.addProperty("durationTime", 0);
        call.addProperty("status", "calling");
        req.db.table("calls").add(call);
        req.db.table("forchat").remove(row);
        notifyAnchors(req.db, row, "23");
        JsonObject user = req.db.user(row.get("userId").getAsInt());
        JsonObject bean = new JsonObject();
        bean.addProperty("roomId", roomId + 1);
        bean.addProperty("price", row.get("price").getAsInt());
        bean.addProperty("nickname", Db.str(user, "nickname"));
        bean.addProperty("photo", Db.str(user, "photo"));
        return bean;
    }

    private static Object evaluate(Req req) throws ApiError {
        JsonObject call = myCall(req);
        String me = Db.str(req.user(), "id");
        String other = Db.str(call, Db.str(call, "fromId").equals(me) ? "toId" : "fromId");
        String type = req.param("evaluateType");
        if (!"ended".equals(Db.str(call, "status")) || !other.equals(req.param("targetId")) || !type.matches("[01]")) {
            throw new ApiError("评价无效");
        }
        if (!req.db.rows("evaluations", e -> Db.str(e, "roomId").equals(Db.str(call, "roomId")) && Db.str(e, "fromId").equals(me)).isEmpty()) {
            throw new ApiError("您已评价过本次通话");
        }
        JsonArray labels = new JsonArray();
        for (String id : req.param("labelIds").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject tag = req.db.find("evaluateTags", "id", id);
            if (tag == null || !Db.str(tag, "type").equals(type)) {
                throw new ApiError("评价标签无效");
            }
            labels.add(tag.get("id"));
        }
        if (labels.size() > 2) {
            throw new ApiError("最多选择两个标签");
        }
        JsonObject row = new JsonObject();
        row.add("roomId", call.get("roomId"));
        row.addProperty("fromId", Integer.parseInt(me));
        row.addProperty("toId", Integer.parseInt(other));
        row.addProperty("type", type);
        row.add("labelIds", labels);
        row.addProperty("createTime", System.currentTimeMillis());
        req.db.table("evaluations").add(row);
        return null;
    }

    /** The call of the "roomId" parameter, which the caller took part in. */
    private static JsonObject myCall(Req req) throws ApiError {
        String me = Db.str(req.user(), "id");
        JsonObject call = req.db.find("calls", "roomId", req.param("roomId"));
        if (call == null || !(Db.str(call, "fromId").equals(me) || Db.str(call, "toId").equals(me))) {
            throw new ApiError("通话不存在");
        }
        return call;
    }

    /** Sends each anchor whom the user has not blacklisted (or been blacklisted by) the custom message {type, body: the user}. */
    private static void notifyAnchors(Db db, JsonObject forChatRow, String type) {
        String userId = Db.str(forChatRow, "userId");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.add("body", userBean(db, forChatRow));
        for (JsonObject anchor : db.rows("users", u -> "2".equals(Db.str(u, "type")) && !blocked(db, userId, Db.str(u, "id")))) {
            ImApi.send(db, userId, Db.str(anchor, "id"), "custom", msg.toString());
        }
    }

    private static boolean blocked(Db db, String a, String b) {
        return !db.rows("blacklist", r -> Db.str(r, "userId").equals(a) && Db.str(r, "blackMemberId").equals(b)
                || Db.str(r, "userId").equals(b) && Db.str(r, "blackMemberId").equals(a)).isEmpty();
    }

    private static JsonObject userBean(Db db, JsonObject forChatRow) {
        JsonObject user = db.user(forChatRow.get("userId").getAsInt());
        JsonObject bean = new JsonObject();
        bean.add("memberId", user.get("id"));
        bean.addProperty("nickname", Db.str(user, "nickname"));
        bean.addProperty("photo", Db.str(user, "photo"));
        bean.addProperty("city", Db.str(user, "city"));
        bean.addProperty("grade", Db.str(user, "grade"));
        bean.add("skingV", forChatRow.get("price"));
        return bean;
    }

    private static JsonObject status(int status) {
        JsonObject bean = new JsonObject();
        bean.addProperty("status", status);
        return bean;
    }
}
