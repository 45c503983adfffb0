// Stand-in for Tencent TUIKit (IM cloud, not to be had): a toast on the context TUIKit.init was given.
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
