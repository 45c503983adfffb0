// Stand-in for Tencent TUIKit (IM cloud, not to be had): loads the talked, system (peer "10000")
// and greet conversations from the IM stand-in's server, clears the talked ones, and tells the
// unread watchers the total, system and greet unread counts; all reload on new messages.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IMServer;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit extends IMEventListener {

    public interface MessageUnreadWatcher {
        void updateUnread(int total, int totalSystemCount, int greetCount);
    }

    private static ConversationManagerKit instance;
    /** the latest provider of each kind of list ("talked", "system", "greet") */
    private final Map<String, ConversationProvider> providers = new HashMap<>();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
            TUIKit.addIMEventListener(instance);
        }
        return instance;
    }

    public void loadtalkedConversations(IUIKitCallBack callBack) {
        load("talked", callBack);
    }

    public void loadSystemConversation(IUIKitCallBack callBack) {
        load("system", callBack);
    }

    public void loadGreetConversations(IUIKitCallBack callBack) {
        load("greet", callBack);
    }

    private void load(String kind, IUIKitCallBack callBack) {
        ConversationProvider provider = new ConversationProvider();
        providers.put(kind, provider);
        fetch(kind, provider, callBack);
    }

    private void fetch(String kind, final ConversationProvider provider, final IUIKitCallBack callBack) {
        IMServer.post("im/conversations", Collections.singletonMap("kind", kind), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                provider.setDataSource(new Gson().<List<ConversationInfo>>fromJson((JsonElement) data,
                        new TypeToken<List<ConversationInfo>>() {
                        }.getType()));
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onError(module, errCode, errMsg);
                }
            }
        });
    }

    private abstract static class OnSuccess implements IUIKitCallBack {
        @Override
        public void onError(String module, int errCode, String errMsg) {
        }
    }

    public void clearTalkedConversation() {
        IMServer.post("im/clear", Collections.<String, String>emptyMap(), new OnSuccess() {
            @Override
            public void onSuccess(Object data) {
                refresh();
            }
        });
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.add(watcher);
        refresh();
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Reloads the lists and the unread counts. */
    public void refresh() {
        for (Map.Entry<String, ConversationProvider> e : providers.entrySet()) {
            fetch(e.getKey(), e.getValue(), null);
        }
        IMServer.post("im/unread", Collections.<String, String>emptyMap(), new OnSuccess() {
            @Override
            public void onSuccess(Object data) {
                JsonObject counts = ((JsonElement) data).getAsJsonObject();
                for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
                    watcher.updateUnread(counts.get("total").getAsInt(), counts.get("system").getAsInt(), counts.get("greet").getAsInt());
                }
            }
        });
    }

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        refresh();
    }
}
