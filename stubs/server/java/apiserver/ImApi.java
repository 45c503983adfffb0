// Stand-in for Tencent's IM cloud (not to be had), kept on the API stand-in: the "messages" table,
// the IM login and the fetch of a user's new messages. Conversations are made from those messages.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ImApi {

    static void register(ApiServer server) {
        server.route("im/login", req -> {
            String me = Db.str(req.imUser(), "id");
            long last = 0;
            for (JsonObject m : req.db.rows("messages", m -> Db.str(m, "receiver").equals(me))) {
                last = Math.max(last, m.get("id").getAsLong());
            }
            JsonObject data = new JsonObject();
            data.addProperty("lastMessageId", last);
            return data;
        });
        server.route("im/poll", req -> {
            JsonObject user = req.imUser();
            user.addProperty("seen", System.currentTimeMillis());
            String me = Db.str(user, "id");
            long after = req.intParam("after", 0);
            JsonArray list = new JsonArray();
            for (JsonObject m : req.db.rows("messages", m -> Db.str(m, "receiver").equals(me) && m.get("id").getAsLong() > after)) {
                list.add(m);
            }
            return list;
        });
        server.route("im/send", req -> {
            String me = Db.str(req.imUser(), "id");
            if (req.db.user(req.intParam("to", 0)) == null && !MessageApi.SERVICE.equals(req.param("to"))) {
                throw new ApiError(6011, "用户不存在");
            }
            return send(req.db, me, req.param("to"), "text", req.param("text"));
        });
    }

    /** Stores a message from sender to receiver ("text" or "custom"), unread, and returns it. */
    public static JsonObject send(Db db, String sender, String receiver, String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", db.nextId("messages", 1));
        m.addProperty("sender", sender);
        m.addProperty("receiver", receiver);
        m.addProperty("type", type);
        m.addProperty("text", text);
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("read", false);
        db.table("messages").add(m);
        return m;
    }
}
