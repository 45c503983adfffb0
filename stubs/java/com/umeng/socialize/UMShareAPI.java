// Stand-in for the Umeng social SDK (WeChat sign-in service, not rebuilt): answers with the WeChat
// profile of this device's local account, which is made once and kept in the "umeng_wechat" preferences.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private final SharedPreferences account;

    private UMShareAPI(Context context) {
        account = context.getApplicationContext().getSharedPreferences("umeng_wechat", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * Unlike the real Umeng SDK, which has the WeChat app authorize and then fetches the profile,
     * this stub stays on the device: it makes up an openid, unionid and name once and answers with
     * those, leaving the other fields empty.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        if (!account.contains("openid")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            account.edit().putString("openid", "o" + id.substring(0, 27))
                    .putString("unionid", "u" + id.substring(5, 32))
                    .putString("name", "微信用户" + id.substring(0, 4))
                    .commit();
        }
        final Map<String, String> data = new HashMap<>();
        for (String key : new String[]{"openid", "unionid", "name", "gender", "city", "province", "country", "profile_image_url"}) {
            data.put(key, account.getString(key, ""));
        }
        data.put("uid", data.get("unionid"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }
}
