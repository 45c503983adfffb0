/*
 * Stores login fields under fixed keys in the user preference store and reads login state back
 * from them.
 */
package com.veldalin.sns.util;

import android.text.TextUtils;

import com.veldalin.sns.bean.LoginInfoBean;

public class UserInfoUtils {

    /**
     * Each field is committed on its own, so this makes seven synchronous disk writes.
     */
    public static void saveUserInfo(LoginInfoBean loginInfoBean) {
        UserPreferenceUtil.putString("token",loginInfoBean.getToken());
        UserPreferenceUtil.putString("userId",loginInfoBean.getId());
        UserPreferenceUtil.putString("nickName",loginInfoBean.getNickname());
        UserPreferenceUtil.putString("userSex",loginInfoBean.getSex());
        UserPreferenceUtil.putString("user_type",loginInfoBean.getType());
        UserPreferenceUtil.putString("user_sig", loginInfoBean.getSig());
        UserPreferenceUtil.putString("userAvatar",loginInfoBean.getPhoto());
    }

    /**
     * Missing keys read as empty strings, so the user counts as logged in only if both token and
     * userId are non-empty.
     */
    public static boolean isLogin() {
        String token = UserPreferenceUtil.getString("token", "");
        String userId = UserPreferenceUtil.getString("userId", "");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            return false;
        }
        return true;
    }


    /**
     * Wipes the whole user preference file, not just the keys saved above.
     */
    public static void clearUserInfo() {
        UserPreferenceUtil.clear();
    }

}
