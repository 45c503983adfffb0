/*
 * Sends each post and upload through one shared OkHttp client: post builds a URL-encoded form and
 * upload a multipart body, and both hand off to send. send prefixes the base URL, adds the stored
 * token header and enqueues the call. The JSON envelope is parsed on the OkHttp worker thread, and
 * data is deserialized with Gson only on code 200; deliver is then posted onto the main thread.
 * deliver routes 200 to onSuccess, 401 and 403 to a forced re-login with no callback, and any
 * other code to onFail; transport errors and unparsable replies reach onFail as the network_error
 * string.
 */
package com.veldalin.sns.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.LoginActivity;
import com.veldalin.sns.application.MyApplication;
import com.veldalin.sns.bean.AccountFrozenEvent;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.LogUtil;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts forms to the API and unwraps its {"code", "msg", "data"} replies.
 */
public class HttpUtil {

    /**
     * The codes deliver branches on: 200 is success, 401 and 403 force a re-login, and every other
     * code goes to onFail.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 401;
    public static final int CODE_ACCOUNT_FROZEN = 403;

    /**
     * One client serves all calls, so they share OkHttp's connection pool and dispatcher;
     * getClient exposes this same instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper; every callback here is posted through it, because OkHttp runs
     * Callback methods on its own worker threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gson instances are thread-safe, so this single one is shared by all replies parsed on worker
     * threads.
     */
    private static final Gson gson = new Gson();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * The resource default, unless ConfigPreferenceUtil "baseUrl" holds another address.
     */
    public static String getBaseUrl() {
        // Read again on every send, so a changed "baseUrl" preference applies from the next
        // request on.
        MyApplication app = MyApplication.getApplication();
        return ConfigPreferenceUtil.getInstance().getString("baseUrl", app.getString(R.string.base_url));
    }

    public static <T> void post(String path, Map<String, String> params, final Type type, final HttpCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        // A null map sends an empty form, and entries with null values are dropped; for example,
        // {mobile=x, uId=null} posts only mobile.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(path, body.build(), type, callback);
    }

    /** Posts params and the file (as the part fileField) as multipart/form-data. */
    public static <T> void upload(String path, Map<String, String> params, String fileField, File file, final Type type, final HttpCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null here, as it is iterated directly, and its values are added as
        // given.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // The file goes as application/octet-stream under its own file name, after all the text
        // parts.
        body.addFormDataPart(fileField, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        send(path, body.build(), type, callback);
    }

    private static <T> void send(String path, RequestBody body, final Type type, final HttpCallback<T> callback) {
        // The URL is plain string concatenation: path is appended right after the base URL with
        // nothing inserted between them.
        Request request = new Request.Builder()
                .url(getBaseUrl() + path)
                .header("token", UserPreferenceUtil.getString("token", ""))
                .post(body)
                .build();
        // enqueue returns at once; the reply is handled on an OkHttp worker thread in the callback
        // below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.error("HttpUtil", path + ": " + e);
                // Connectivity failures, timeouts and cancellations all arrive here and reach the
                // caller as the generic network_error string, not the exception text.
                mainHandler.post(() -> callback.onFail(MyApplication.getApplication().getString(R.string.network_error)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-JSON or non-object body, a missing code or a failed data conversion
                    // throws and lands in the catch, so the caller then sees network_error rather
                    // than the server's msg.
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    int code = reply.get("code").getAsInt();
                    // msg falls back to "" when the key is absent or JSON null, so deliver gets a
                    // non-null string.
                    String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
                    JsonElement data = reply.get("data");
                    // data is converted only for code 200 with a non-null type; otherwise value
                    // stays null, so a caller passing type null gets onSuccess(null).
                    T value = code == CODE_SUCCESS && type != null && data != null ? gson.fromJson(data, type) : null;
                    // Parsing stays on the worker thread, and only the finished values cross to
                    // the main thread.
                    mainHandler.post(() -> deliver(code, msg, value, callback));
                } catch (Exception e) {
                    LogUtil.error("HttpUtil", path + ": " + e);
                    mainHandler.post(() -> callback.onFail(MyApplication.getApplication().getString(R.string.network_error)));
                } finally {
                    // Closing in finally releases the response on the success and exception paths
                    // alike.
                    response.close();
                }
            }
        });
    }

    /**
     * Runs on the main thread, where send posts it. For 401 and 403 neither onSuccess nor onFail
     * is called: the request goes unanswered while the app returns to login.
     */
    static <T> void deliver(int code, String msg, T value, HttpCallback<T> callback) {
        MyApplication app = MyApplication.getApplication();
        if (code == CODE_SUCCESS) {
            // value may be null here, when the reply had no data or when no type was asked for.
            callback.onSuccess(value);
        } else if (code == CODE_TOKEN_INVALID) {
            // The stored user info is cleared before the login screen is opened.
            UserInfoUtils.clearUserInfo();
            LoginActivity.reloginAndshowTips(app);
        } else if (code == CODE_ACCOUNT_FROZEN) {
            // Posted sticky, so a subscriber that registers later, such as the screen opened by
            // relogin, still receives the event carrying the server's msg.
            EventBus.getDefault().postSticky(new AccountFrozenEvent(msg));
            LoginActivity.relogin(app);
        } else {
            // Any other code, for example 500, passes the server's msg, possibly "", to onFail.
            callback.onFail(msg);
        }
    }
}
