// Stand-in for the app's backend: conversations built from the IM "messages" table (text ones):
// system peer "10000", customer service "9000" (always talked), talked = the user wrote to the
// peer, greet = the peer never answered; read marks, clearing ("hiddenConversations" rows hide a
// conversation up to a message id), unread counts; message banners, comment records and call
// records (the shared "calls" table; answered = durationTime > 0).
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {
    public static final String SYSTEM = "10000";
    public static final String SERVICE = "9000";
    static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.seed("message.json");
        server.route("im/conversations", req -> {
            List<JsonObject> list = conversations(req.db, Db.str(req.imUser(), "id"));
            list.removeIf(c -> !Db.str(c, "kind").equals(req.param("kind")));
            return list;
        });
        server.route("im/unread", req -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("total", 0);
            counts.addProperty("system", 0);
            counts.addProperty("greet", 0);
            for (JsonObject c : conversations(req.db, Db.str(req.imUser(), "id"))) {
                for (String key : new String[]{"total", Db.str(c, "kind")}) {
                    if (counts.has(key)) {
                        counts.addProperty(key, counts.get(key).getAsInt() + c.get("unread").getAsInt());
                    }
                }
            }
            return counts;
        });
        server.route("im/messages", req -> {
            String me = Db.str(req.imUser(), "id");
            String peer = req.param("peer");
            List<JsonObject> list = req.db.rows("messages", m -> isText(m) && (between(m, me, peer) || between(m, peer, me)));
            list.forEach(m -> m.addProperty("read", m.get("read").getAsBoolean() || between(m, peer, me)));
            return list;
        });
        server.route("im/clear", req -> {
            String me = Db.str(req.imUser(), "id");
            for (JsonObject c : conversations(req.db, me)) {
                String peer = Db.str(c, "id");
                if (Db.str(c, "kind").equals("talked") && !peer.equals(SERVICE)) {
                    JsonObject hidden = new JsonObject();
                    hidden.addProperty("userId", me);
                    hidden.addProperty("peer", peer);
                    hidden.addProperty("upTo", req.db.nextId("messages", 1) - 1);
                    req.db.table("hiddenConversations").add(hidden);
                    req.db.rows("messages", m -> between(m, peer, me)).forEach(m -> m.addProperty("read", true));
                }
            }
            return null;
        });
        server.route("message/banner/list", req -> {
            req.user();
            return req.db.rows("msgBanners", b -> true).stream().map(b -> HomeApi.withUrls(req, b, "imageUrl", "jumpUrl")).collect(java.util.stream.Collectors.toList());
        });
        server.route("comment/list", req -> {
            String me = Db.str(req.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.db.rows("commentRecords", c -> Db.str(c, "memberId").equals(me))) {
                list.add(withMember(req.db, c.deepCopy(), c.get("commentMemberId").getAsInt()));
            }
            return newestFirst(req, list);
        });
        server.route("call/record/list", req -> {
            int me = req.user().get("id").getAsInt();
            boolean answered = "1".equals(req.param("answered"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.db.rows("calls", c -> "ended".equals(Db.str(c, "status"))
                    && (c.get("fromId").getAsInt() == me || c.get("toId").getAsInt() == me)
                    && (c.get("durationTime").getAsInt() > 0) == answered)) {
                int other = c.get("fromId").getAsInt() == me ? c.get("toId").getAsInt() : c.get("fromId").getAsInt();
                JsonObject bean = withMember(req.db, new JsonObject(), other);
                bean.addProperty("memberId", other);
                bean.add("durationTime", c.get("durationTime"));
                bean.add("createTime", c.get("createTime"));
                // online: the member's IM stand-in has polled in the last minute
                JsonObject user = req.db.user(other);
                bean.addProperty("status", user.has("seen") && System.currentTimeMillis() - user.get("seen").getAsLong() < 60000 ? 1 : 0);
                list.add(bean);
            }
            return newestFirst(req, list);
        });
    }

    private static JsonObject withMember(Db db, JsonObject bean, int memberId) {
        bean.addProperty("nickname", Db.str(db.user(memberId), "nickname"));
        bean.addProperty("photo", Db.str(db.user(memberId), "photo"));
        return bean;
    }

    private static List<JsonObject> newestFirst(Req req, List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject c) -> -c.get("createTime").getAsLong()));
        return Db.page(list, req.intParam("pageIndex", 1), PAGE_SIZE);
    }

    private static boolean isText(JsonObject m) {
        return "text".equals(Db.str(m, "type"));
    }

    private static boolean between(JsonObject m, String sender, String receiver) {
        return Db.str(m, "sender").equals(sender) && Db.str(m, "receiver").equals(receiver);
    }

    /** The user's conversations, newest first: {id, title, lastMessage, lastTime, unread, customService, kind}. */
    public static List<JsonObject> conversations(Db db, String me) {
        Map<String, JsonObject> byPeer = new LinkedHashMap<>();
        for (JsonObject m : db.rows("messages", m -> isText(m) && (Db.str(m, "sender").equals(me) || Db.str(m, "receiver").equals(me)))) {
            boolean mine = Db.str(m, "sender").equals(me);
            String peer = Db.str(m, mine ? "receiver" : "sender");
            JsonObject c = byPeer.computeIfAbsent(peer, p -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", p);
                n.addProperty("title", p.equals(SYSTEM) ? "系统通知" : p.equals(SERVICE) ? "在线客服" : Db.str(db.user(Integer.parseInt(p)), "nickname"));
                n.addProperty("unread", 0);
                n.addProperty("customService", p.equals(SERVICE));
                n.addProperty("kind", p.equals(SYSTEM) ? "system" : p.equals(SERVICE) ? "talked" : "greet");
                return n;
            });
            if (mine && !peer.equals(SYSTEM)) {
                c.addProperty("kind", "talked");
            }
            long hiddenUpTo = 0;
            for (JsonObject h : db.rows("hiddenConversations", h -> Db.str(h, "userId").equals(me) && Db.str(h, "peer").equals(peer))) {
                hiddenUpTo = Math.max(hiddenUpTo, h.get("upTo").getAsLong());
            }
            if (m.get("id").getAsLong() > hiddenUpTo) {
                c.addProperty("lastMessage", Db.str(m, "text"));
                c.add("lastTime", m.get("time"));
                c.addProperty("unread", c.get("unread").getAsInt() + (mine || m.get("read").getAsBoolean() ? 0 : 1));
            }
        }
        List<JsonObject> list = new ArrayList<>(byPeer.values());
        list.removeIf(c -> !c.has("lastTime"));
        list.sort(Comparator.comparingLong((JsonObject c) -> -c.get("lastTime").getAsLong()));
        return list;
    }
}
