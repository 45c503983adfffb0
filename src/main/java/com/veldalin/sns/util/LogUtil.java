/*
 * Thin wrappers that forward debug and error messages to android.util.Log.
 */
package com.veldalin.sns.util;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
