// Stand-in for the app's backend: one request's form parameters and its caller.
package apiserver;

import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    public final ApiServer server;
    public final Db db;
    private final Map<String, String> params;
    private final String token;

    Req(ApiServer server, Map<String, String> params, String token) {
        this.server = server;
        this.db = server.db;
        this.params = params;
        this.token = token;
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The logged-in caller, by the "token" header; 401 without a valid token, 403 when frozen. */
    public JsonObject user() throws ApiError {
        JsonObject user = token == null || token.isEmpty() ? null : db.find("users", "token", token);
        if (user == null) {
            throw new ApiError(ApiServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        Db.checkNotFrozen(user);
        return user;
    }

    /** The IM caller, by the "userId" and "userSig" that the IM stand-in sends. */
    public JsonObject imUser() throws ApiError {
        JsonObject user = db.find("users", "id", param("userId"));
        if (user == null || !user.has("sig") || !user.get("sig").getAsString().equals(param("userSig"))) {
            throw new ApiError(6206, "UserSig 无效");
        }
        return user;
    }
}
