// Stand-in for the app's backend: SMS codes, the login paths and the first profile.
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginApi {
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom random = new SecureRandom();

    /** mobile -> {code, expiry}; kept apart from the tables, as an SMS gateway would */
    private final Map<String, String[]> smsCodes = new HashMap<>();

    static void register(ApiServer server) {
        LoginApi api = new LoginApi();
        server.route("user/sendSms", api::sendSms);
        server.route("user/login", api::login);
        server.route("user/wechatLogin", LoginApi::wechatLogin);
        server.route("user/quickLogin", LoginApi::quickLogin);
        server.route("user/perfectInfo", LoginApi::perfectInfo);
        server.smsCodes = api.smsCodes;
    }

    private Object sendSms(Req req) throws ApiError {
        String mobile = req.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        System.out.println("SMS code for " + mobile + ": " + code);
        JsonObject bean = new JsonObject();
        bean.addProperty("expire", CODE_LIFETIME_MS / 1000);
        return bean;
    }

    private Object login(Req req) throws ApiError {
        String mobile = req.param("mobile");
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(req.param("code"))) {
            throw new ApiError("验证码错误");
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new ApiError("验证码已过期，请重新获取");
        }
        smsCodes.remove(mobile);
        return loginInfo(findOrRegister(req, "mobile", mobile));
    }

    private static Object wechatLogin(Req req) throws ApiError {
        if (req.param("openid").isEmpty()) {
            throw new ApiError("微信授权失败");
        }
        JsonObject user = findOrRegister(req, "openid", req.param("openid"));
        if ("0".equals(Db.str(user, "type"))) {
            // new: WeChat gave the profile, so no profile page follows
            user.addProperty("nickname", req.param("nickname"));
            user.addProperty("photo", req.param("photo"));
            user.addProperty("sex", req.param("gender"));
            user.addProperty("city", req.param("city"));
            user.addProperty("type", "1");
        }
        return loginInfo(user);
    }

    /** The one-key login token carries the local number (URL-safe Base64). */
    private static Object quickLogin(Req req) throws ApiError {
        String mobile;
        try {
            mobile = new String(Base64.getUrlDecoder().decode(req.param("token")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError("一键登录失败，请使用验证码登录");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("一键登录失败，请使用验证码登录");
        }
        return loginInfo(findOrRegister(req, "mobile", mobile));
    }

    private static Object perfectInfo(Req req) throws ApiError {
        JsonObject user = req.user();
        if (req.param("nickname").isEmpty()) {
            throw new ApiError("请输入昵称");
        }
        user.addProperty("nickname", req.param("nickname"));
        user.addProperty("sex", req.param("sex"));
        if (!req.param("photo").isEmpty()) {
            user.addProperty("photo", req.param("photo"));
        }
        if ("0".equals(Db.str(user, "type"))) {
            user.addProperty("type", "1");
        }
        return loginInfo(user);
    }

    /** The account with that mobile or openid, or a new one (type "0": it still needs a profile). */
    private static JsonObject findOrRegister(Req req, String field, String value) throws ApiError {
        JsonObject user = req.db.find("users", field, value);
        if (user == null) {
            user = new JsonObject();
            int id = req.db.nextId("users", 10001);
            user.addProperty("id", id);
            user.addProperty(field, value);
            user.addProperty("nickname", "");
            user.addProperty("sex", "");
            user.addProperty("photo", "");
            user.addProperty("type", "0");
            user.addProperty("channelId", req.param("channelId"));
            user.addProperty("shareUid", req.param("uId"));
            req.db.table("users").add(user);
        }
        if (user.has("frozen") && user.get("frozen").getAsBoolean()) {
            throw new ApiError(Db.FROZEN_MESSAGE);
        }
        return user;
    }

    /** The session: its token and IM signature, made at the first login and kept. */
    static JsonObject loginInfo(JsonObject user) {
        if (!user.has("token") || Db.str(user, "token").isEmpty()) {
            user.addProperty("token", UUID.randomUUID().toString());
        }
        if (!user.has("sig") || Db.str(user, "sig").isEmpty()) {
            user.addProperty("sig", UUID.randomUUID().toString());
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"token", "nickname", "sex", "type", "sig", "photo"}) {
            info.addProperty(field, Db.str(user, field));
        }
        info.addProperty("id", Db.str(user, "id"));
        return info;
    }
}
