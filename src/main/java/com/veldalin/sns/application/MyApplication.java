package com.veldalin.sns.application;

import android.app.Application;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.veldalin.sns.net.HttpUtil;

public class MyApplication extends Application {

    private static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // the IM stand-in keeps its conversations on the same server as the app's API
        TUIKit.init(this, HttpUtil::getBaseUrl);
    }
}
