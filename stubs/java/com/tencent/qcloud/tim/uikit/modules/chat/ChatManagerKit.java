// Stand-in for Tencent TUIKit (IM cloud, not to be had): the messages of one C2C chat on the IM
// stand-in's server. Loading them marks the peer's messages read; both calls then refresh the
// conversation lists and unread counts.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMServer;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManagerKit {

    /** onSuccess gets the List<TIMMessage> between the user and peer, oldest first. */
    public static void loadChatMessages(String peer, IUIKitCallBack callBack) {
        post("im/messages", Collections.singletonMap("peer", peer), true, callBack);
    }

    public static void sendMessage(String peer, String text, IUIKitCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("to", peer);
        params.put("text", text);
        post("im/send", params, false, callBack);
    }

    private static void post(String path, Map<String, String> params, final boolean list, final IUIKitCallBack callBack) {
        IMServer.post(path, params, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationManagerKit.getInstance().refresh();
                callBack.onSuccess(!list ? data : new Gson().<List<TIMMessage>>fromJson((JsonElement) data,
                        new TypeToken<List<TIMMessage>>() {
                        }.getType()));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        });
    }
}
