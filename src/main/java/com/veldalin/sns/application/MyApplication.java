package com.veldalin.sns.application;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.veldalin.sns.bean.ForChatUserBean;
import com.veldalin.sns.bean.IMBaseBean;
import com.veldalin.sns.net.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyApplication extends Application {

    private static MyApplication application;

    /**
     * Posts the for-chat custom messages ("22" joined, "23" left) as IMBaseBean<ForChatUserBean>;
     * one instance, so TUIKit keeps a single listener however often onCreate runs.
     */
    private static final IMEventListener FOR_CHAT_LISTENER = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                if (!msg.isCustom()) {
                    continue;
                }
                try {
                    IMBaseBean<ForChatUserBean> bean = new Gson().fromJson(msg.getText(), new TypeToken<IMBaseBean<ForChatUserBean>>() {
                    }.getType());
                    if (bean != null && ("22".equals(bean.getType()) || "23".equals(bean.getType()))) {
                        EventBus.getDefault().post(bean);
                    }
                } catch (JsonParseException ignored) {
                    // not a for-chat message
                }
            }
        }
    };

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // the IM stand-in keeps its conversations on the same server as the app's API
        TUIKit.init(this, HttpUtil::getBaseUrl);
        TUIKit.addIMEventListener(FOR_CHAT_LISTENER);
    }
}
