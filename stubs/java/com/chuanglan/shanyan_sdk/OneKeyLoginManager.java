// Stand-in for the ShanYan one-key login SDK (sign-in service, not rebuilt): opens a plain auth page
// for the SIM's own number; its login button answers with a token that carries that number.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_CANCEL = 1011;
    public static final int CODE_NO_NUMBER = 1023;

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    ShanYanUIConfig config;
    OneKeyLoginListener loginListener;
    boolean finishOnLogin;
    String number;
    AuthActivity authActivity;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    /**
     * The landscape config is ignored. The page always uses the portrait one, even though the real
     * SDK switches to the landscape config when the screen turns.
     */
    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        config = portraitConfig;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener listener) {
        Context context = config.getCustomView().getContext();
        number = localNumber(context);
        if (TextUtils.isEmpty(number)) {
            openListener.getOpenLoginAuthStatus(CODE_NO_NUMBER, "未检测到本机号码");
            return;
        }
        this.finishOnLogin = finishOnLogin;
        loginListener = listener;
        context.startActivity(new Intent(context, AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "授权页拉起成功");
    }

    public void finishAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }

    public void removeAllListener() {
        loginListener = null;
    }

    /**
     * The number comes from TelephonyManager.getLine1Number with a leading "86" or "+86" removed.
     * It is null when the SIM reports none or the phone-number permission is missing. The real SDK
     * gets the number through the carrier's gateway instead.
     */
    private static String localNumber(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = telephony.getLine1Number();
            return line == null ? null : line.replaceAll("^\\+?86", "");
        } catch (SecurityException e) {
            return null;
        }
    }
}
