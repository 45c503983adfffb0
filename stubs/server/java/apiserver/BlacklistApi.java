// Stand-in for the app's backend: each user's blacklist ("blacklist" rows {userId, blackMemberId}).
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BlacklistApi {
    static final int PAGE_SIZE = 20;

    static void register(ApiServer server) {
        server.route("blacklist/list", req -> {
            String me = Db.str(req.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : req.db.rows("blacklist", r -> Db.str(r, "userId").equals(me))) {
                JsonObject other = req.db.user(row.get("blackMemberId").getAsInt());
                JsonObject bean = new JsonObject();
                bean.addProperty("blackMemberId", other.get("id").getAsInt());
                bean.addProperty("nickname", Db.str(other, "nickname"));
                bean.addProperty("photo", Db.str(other, "photo"));
                list.add(bean);
            }
            return Db.page(list, req.intParam("pageIndex", 1), PAGE_SIZE);
        });
        server.route("blacklist/status", req -> find(req) == null ? 0 : 1);
        server.route("blacklist/add", req -> {
            if (req.db.user(req.intParam("targetId", 0)) == null) {
                throw new ApiError("用户不存在");
            }
            if (find(req) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", req.user().get("id").getAsInt());
                row.addProperty("blackMemberId", req.intParam("targetId", 0));
                req.db.table("blacklist").add(row);
            }
            return null;
        });
        server.route("blacklist/remove", req -> {
            JsonObject row = find(req);
            if (row == null) {
                throw new ApiError("该用户不在黑名单中");
            }
            req.db.table("blacklist").remove(row);
            return null;
        });
    }

    /** The caller's row for the "targetId" parameter, or null. */
    private static JsonObject find(Req req) throws ApiError {
        String me = Db.str(req.user(), "id");
        String target = req.param("targetId");
        List<JsonObject> rows = req.db.rows("blacklist", r -> Db.str(r, "userId").equals(me) && Db.str(r, "blackMemberId").equals(target));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
