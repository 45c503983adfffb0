/*
 * Reads and writes strings in the "config" SharedPreferences file through a lazily built
 * singleton. getInstance builds a new instance whenever the current application object differs
 * from the one the instance was made with.
 */
package com.veldalin.sns.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldalin.sns.application.MyApplication;

/**
 * The "config" SharedPreferences: app settings that outlive a logout (UserInfoUtils.clearUserInfo
 * only wipes "user").
 */
public class ConfigPreferenceUtil {
    private static ConfigPreferenceUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private ConfigPreferenceUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static ConfigPreferenceUtil getInstance() {
        if (instance == null || instance.context != MyApplication.getApplication()) {
            instance = new ConfigPreferenceUtil(MyApplication.getApplication());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // commit writes synchronously and blocks until the write finishes, unlike apply.
        preferences.edit().putString(key, value).commit();
    }
}
