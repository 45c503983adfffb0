// Stand-in for Tencent's IM cloud (not to be had): the IM stand-in keeps its state on the app's
// API stand-in; this posts a form there and hands the {"code","msg","data"} reply's data back on the main thread.
package com.tencent.qcloud.tim.uikit.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IMServer {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    static Supplier<String> baseUrl;
    static String userId = "";
    static String userSig = "";

    public static void setBaseUrl(Supplier<String> url) {
        baseUrl = url;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUser(String id, String sig) {
        userId = id;
        userSig = sig;
    }

    public static void post(final String path, Map<String, String> params, final IUIKitCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder().add("userId", userId).add("userSig", userSig);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(baseUrl.get() + path).post(body.build()).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                main.post(() -> callBack.onError(path, -1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    int code = reply.get("code").getAsInt();
                    JsonElement data = reply.get("data");
                    String msg = reply.get("msg").getAsString();
                    main.post(() -> {
                        if (code == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onError(path, code, msg);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> callBack.onError(path, -1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }
}
