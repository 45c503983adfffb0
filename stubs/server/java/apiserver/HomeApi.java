// Stand-in for the app's backend: the home tabs and personal centers. Tables: "banners"
// {bannerName, imageUrl, jumpUrl}; "voices" {id, memberId, filePath, likeTotal, duration,
// createTime}; "favorites" {userId, voiceId} (liked voices); "browses" {userId, voiceId, time};
// "gifts" (MineApi: {fromId, toId, amount, ...}); "photos" {memberId, photoPath}; "videos" {memberId, videoPath,
// likeTotal}; "evaluations" (ForChatApi: {fromId, toId, labelIds} of "evaluateTags"). Ranks add up gifts, likes and
// "calls". Paths "files/..." are answered as this server's URLs.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class HomeApi {
    /** small, so that the few seeded rows fill several pages */
    static final int PAGE_SIZE = 3;

    static void register(ApiServer server) {
        server.seed("home.json");
        server.route("home/banner", req -> {
            req.user();
            JsonArray list = new JsonArray();
            for (JsonElement row : req.db.table("banners")) {
                list.add(withUrls(req, row.getAsJsonObject(), "imageUrl", "jumpUrl"));
            }
            return list;
        });
        // the other active members, anchors first
        server.route("home/recommend", req -> {
            String me = Db.str(req.user(), "id");
            List<JsonObject> users = req.db.rows("users", u -> !Db.str(u, "id").equals(me) && active(u));
            users.sort(Comparator.comparing((JsonObject u) -> !"2".equals(Db.str(u, "type"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : Db.page(users, req.intParam("pageIndex", 1), PAGE_SIZE)) {
                list.add(member(req, u));
            }
            return list;
        });
        // anchors by what they received, users by what they gave
        server.route("rank/list", req -> {
            req.user();
            boolean anchor = "anchor".equals(req.param("type"));
            Db db = req.db;
            JsonObject rank = new JsonObject();
            rank.add("giftList", rank(req, anchor, id -> sum(db, "gifts", g -> Db.str(g, anchor ? "toId" : "fromId").equals(id), "amount")));
            rank.add("topList", rank(req, anchor, id -> anchor
                    ? sum(db, "voices", v -> Db.str(v, "memberId").equals(id), "likeTotal")
                    : sum(db, "favorites", f -> Db.str(f, "userId").equals(id), null)));
            rank.add("liveList", rank(req, anchor, id -> sum(db, "calls", c -> Db.str(c, "fromId").equals(id) || Db.str(c, "toId").equals(id), "durationTime")));
            return rank;
        });
        server.route("voice/list", req -> {
            String me = Db.str(req.user(), "id");
            return voices(req, req.db.rows("voices", v -> !Db.str(v, "memberId").equals(me)));
        });
        server.route("voice/mine", req -> {
            String me = Db.str(req.user(), "id");
            return voices(req, req.db.rows("voices", v -> Db.str(v, "memberId").equals(me)));
        });
        server.route("voice/favorites", req -> {
            String me = Db.str(req.user(), "id");
            List<JsonObject> liked = new ArrayList<>();
            for (JsonObject f : req.db.rows("favorites", f -> Db.str(f, "userId").equals(me))) {
                liked.add(0, req.db.find("voices", "id", Db.str(f, "voiceId")));
            }
            return page(req, liked);
        });
        // a user's like counts once
        server.route("voice/like", req -> {
            int me = req.user().get("id").getAsInt();
            JsonObject voice = voice(req);
            if (req.db.rows("favorites", f -> f.get("userId").getAsInt() == me && f.get("voiceId").equals(voice.get("id"))).isEmpty()) {
                voice.addProperty("likeTotal", voice.get("likeTotal").getAsInt() + 1);
                req.db.table("favorites").add(row("userId", me, "voiceId", voice.get("id").getAsInt()));
            }
            return null;
        });
        server.route("voice/browse", req -> {
            JsonObject browse = row("userId", req.user().get("id").getAsInt(), "voiceId", voice(req).get("id").getAsInt());
            browse.addProperty("time", System.currentTimeMillis());
            req.db.table("browses").add(browse);
            return null;
        });
        server.route("voice/upload", req -> {
            JsonObject me = req.user();
            if (!req.param("file").startsWith("files/")) {
                throw new ApiError("请选择声音文件");
            }
            JsonObject voice = row("id", req.db.nextId("voices", 1), "memberId", me.get("id").getAsInt());
            voice.addProperty("filePath", req.param("file"));
            voice.addProperty("likeTotal", 0);
            voice.addProperty("duration", req.intParam("duration", 0));
            voice.addProperty("createTime", System.currentTimeMillis());
            req.db.table("voices").add(voice);
            return null;
        });
        server.route("member/center", req -> {
            req.user();
            String id = req.param("memberId");
            JsonObject user = req.db.find("users", "id", id);
            if (user == null) {
                throw new ApiError("用户不存在");
            }
            JsonObject center = member(req, user);
            JsonArray photos = new JsonArray(), videos = new JsonArray(), evaluations = new JsonArray();
            for (JsonObject p : req.db.rows("photos", p -> Db.str(p, "memberId").equals(id))) {
                photos.add(withUrls(req, p, "photoPath"));
            }
            for (JsonObject v : req.db.rows("videos", v -> Db.str(v, "memberId").equals(id))) {
                videos.add(withUrls(req, v, "videoPath"));
            }
            for (JsonObject e : req.db.rows("evaluations", e -> Db.str(e, "toId").equals(id))) {
                JsonObject evaluation = member(req, req.db.user(e.get("fromId").getAsInt()));
                JsonArray labels = new JsonArray();
                for (JsonElement labelId : e.getAsJsonArray("labelIds")) {
                    labels.add(req.db.find("evaluateTags", "id", labelId.getAsString()));
                }
                evaluation.add("evaluateLabelList", labels);
                evaluations.add(evaluation);
            }
            center.add("photoList", photos);
            center.add("videoList", videos);
            center.add("evaluateList", evaluations);
            return center;
        });
    }

    /** A copy of row whose fields holding "files/..." paths hold URLs of this server. */
    static JsonObject withUrls(Req req, JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String field : fields) {
            String path = Db.str(row, field);
            copy.addProperty(field, path.startsWith("files/") ? "http://127.0.0.1:" + req.server.port() + "/" + path : path);
        }
        return copy;
    }

    static JsonObject row(String key1, int value1, String key2, int value2) {
        JsonObject row = new JsonObject();
        row.addProperty(key1, value1);
        row.addProperty(key2, value2);
        return row;
    }

    static boolean active(JsonObject user) {
        return !(user.has("frozen") && user.get("frozen").getAsBoolean());
    }

    static JsonObject member(Req req, JsonObject user) {
        JsonObject member = withUrls(req, user, "photo");
        JsonObject bean = new JsonObject();
        bean.addProperty("memberId", user.get("id").getAsInt());
        for (String field : new String[]{"nickname", "photo", "city"}) {
            bean.addProperty(field, Db.str(member, field));
        }
        return bean;
    }

    /** The voice row of the "voiceId" parameter. */
    static JsonObject voice(Req req) throws ApiError {
        JsonObject voice = req.db.find("voices", "id", req.param("voiceId"));
        if (voice == null) {
            throw new ApiError("声音不存在");
        }
        return voice;
    }

    static List<JsonObject> voices(Req req, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject v) -> -v.get("id").getAsInt()));
        return page(req, rows);
    }

    /** The page asked for, as VoiceBeans. */
    static List<JsonObject> page(Req req, List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Db.page(rows, req.intParam("pageIndex", 1), PAGE_SIZE)) {
            JsonObject voice = withUrls(req, row, "filePath");
            voice.addProperty("photo", Db.str(withUrls(req, req.db.user(row.get("memberId").getAsInt()), "photo"), "photo"));
            list.add(voice);
        }
        return list;
    }

    /** Active anchors (or users) scoring above 0, the highest first. */
    static JsonArray rank(Req req, boolean anchor, ToIntFunction<String> score) {
        List<JsonObject> users = req.db.rows("users", u -> Db.str(u, "type").equals(anchor ? "2" : "1") && active(u)
                && score.applyAsInt(Db.str(u, "id")) > 0);
        users.sort(Comparator.comparing((JsonObject u) -> -score.applyAsInt(Db.str(u, "id"))));
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            list.add(member(req, u));
        }
        return list;
    }

    /** The sum of field over the matching rows of table, or their count when field is null. */
    static int sum(Db db, String table, Predicate<JsonObject> match, String field) {
        int sum = 0;
        for (JsonObject row : db.rows(table, match)) {
            sum += field == null ? 1 : row.get(field).getAsInt();
        }
        return sum;
    }
}
