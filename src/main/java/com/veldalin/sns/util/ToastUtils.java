/*
 * Shows short toasts centered on screen through one shared ToastCompat built on the application
 * context. After the first call, the same toast object is reused: a different message replaces its
 * text, and the same message simply shows it again.
 */
package com.veldalin.sns.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.veldalin.sns.application.MyApplication;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {


    protected static ToastCompat toast;

    private static String oldMsg;
    private static long oneTime,twoTime;


    public static void showToast(String msg) {
        MyApplication application = MyApplication.getApplication();
        // An empty message or a missing application shows nothing.
        if (!TextUtils.isEmpty(msg) && application != null) {
            if (toast == null) {
                // Created with the application context, so the toast is not tied to any activity.
                toast = ToastCompat.makeText(application, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
                oneTime = System.currentTimeMillis();
            } else {
                twoTime = System.currentTimeMillis();
                // Comparing with oldMsg avoids calling setText when the text has not changed.
                if (msg.equals(oldMsg)) {
                    if (twoTime - oneTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
        }
        oneTime = twoTime;
    }

    public static void showToast(int resId) {
        MyApplication application = MyApplication.getApplication();
        // Resolves the string resource and then follows the same path as the text overload.
        String msg = application.getString(resId);
        showToast(msg);
    }



}
