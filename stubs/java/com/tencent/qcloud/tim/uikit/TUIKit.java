// Stand-in for Tencent TUIKit (IM cloud, not to be had): init points the IM stand-in at the
// server that keeps its state; login checks the user's signature there and starts fetching the
// user's new messages every second for the IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IMServer;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class TUIKit {

    private static Context appContext;

    public static void init(Context context, Supplier<String> serverUrl) {
        appContext = context.getApplicationContext();
        IMServer.setBaseUrl(serverUrl);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static final long POLL_INTERVAL_MS = 1000;
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long lastMessageId;
    private static final Runnable poll = TUIKit::fetchNewMessages;

    public static void addIMEventListener(IMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public static void login(final String userId, final String userSig, final IUIKitCallBack callBack) {
        IMServer.setUser(userId, userSig);
        IMServer.post("im/login", Collections.<String, String>emptyMap(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                lastMessageId = ((JsonElement) data).getAsJsonObject().get("lastMessageId").getAsLong();
                handler.removeCallbacks(poll);
                handler.postDelayed(poll, POLL_INTERVAL_MS);
                callBack.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                IMServer.setUser("", "");
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    private static void fetchNewMessages() {
        if (IMServer.getUserId().isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("after", String.valueOf(lastMessageId));
        IMServer.post("im/poll", params, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<TIMMessage> msgs = new Gson().fromJson((JsonElement) data, new TypeToken<List<TIMMessage>>() {
                }.getType());
                if (!msgs.isEmpty()) {
                    lastMessageId = msgs.get(msgs.size() - 1).getMsgId();
                    for (IMEventListener listener : new ArrayList<>(listeners)) {
                        listener.onNewMessages(msgs);
                    }
                }
                handler.postDelayed(poll, POLL_INTERVAL_MS);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                handler.postDelayed(poll, POLL_INTERVAL_MS);
            }
        });
    }
}
