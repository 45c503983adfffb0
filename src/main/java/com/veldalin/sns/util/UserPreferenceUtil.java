/*
 * Wraps the private SharedPreferences file "user" behind static getters and setters. The private
 * constructor fills the static preference and editor fields. Each method creates the instance on
 * first use, so any method can be called first. All writes share one editor; the put methods
 * commit synchronously, while putStringAsync uses apply.
 */
package com.veldalin.sns.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldalin.sns.application.MyApplication;

public class UserPreferenceUtil{
    /**
     * Serves only as a marker that the static fields have been set up.
     */
    private static UserPreferenceUtil sharedPreferenceUtil;
    private static SharedPreferences mSharedPreference;
    private static SharedPreferences.Editor mEdit;
    private static final String PREFERENCE_NAME = "user";

    private UserPreferenceUtil() {
        // The application returned by MyApplication.getApplication() must exist on first use.
        mSharedPreference = MyApplication.getApplication().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // This one editor is reused by every write method below.
        mEdit = mSharedPreference.edit();
    }

    public static String getString(String key, String defaultStr) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        // The default is returned when the key is absent.
        return mSharedPreference.getString(key, defaultStr);
    }


    public static int getInt(String key, int defaultInt) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        return mSharedPreference.getInt(key, defaultInt);
    }

    public static Boolean getBoolean(String key, Boolean boo) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        return mSharedPreference.getBoolean(key, boo);
    }

    public static void putString(String key, String content) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        mEdit.putString(key, content);
        // commit writes to disk before returning; its boolean result is ignored here.
        mEdit.commit();
    }

    public static void putStringAsync(String key, String content) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        mEdit.putString(key, content);
        // apply updates memory at once and writes to disk in the background.
        mEdit.apply();
    }

    public static void putInt(String key, int i) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        mEdit.putInt(key, i);
        mEdit.commit();
    }

    public static void putBoolean(String key, boolean result) {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        mEdit.putBoolean(key, result);
        mEdit.commit();
    }


    public static boolean clear() {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new UserPreferenceUtil();
        }
        mEdit.clear();
        // Returns true when the cleared file was written successfully.
        return mEdit.commit();
    }
}
