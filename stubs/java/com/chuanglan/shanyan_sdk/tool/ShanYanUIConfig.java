// Stand-in for the ShanYan one-key login SDK (sign-in service, not rebuilt): the auth page's look.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {
    Drawable background;
    int numberColor;
    int numberSize;
    String loginText;
    int loginTextColor;
    Drawable loginBackground;
    int loginTextSize;
    String privacyOneName;
    String privacyTwoName;
    String privacyPrefix = "";
    boolean privacyChecked;
    View customView;

    public Drawable getBackground() {
        return background;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public String getLoginText() {
        return loginText;
    }

    public int getLoginTextColor() {
        return loginTextColor;
    }

    public Drawable getLoginBackground() {
        return loginBackground;
    }

    public int getLoginTextSize() {
        return loginTextSize;
    }

    public String getPrivacyText() {
        // The prefix and the two names are joined with "、" and nothing else, so the text has no
        // links. The real page links each name to its privacy page.
        return privacyPrefix + privacyOneName + "、" + privacyTwoName;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public View getCustomView() {
        return customView;
    }

    /** Offsets, sizes and flags of the real page that this plain page does not lay out are taken and left unused. */
    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setFullScreen(boolean fullScreen) { return this; }
        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setAuthBGImgPath(Drawable drawable) { config.background = drawable; return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { config.numberColor = color; return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setNumberSize(int size) { config.numberSize = size; return this; }
        public Builder setLogBtnText(String text) { config.loginText = text; return this; }
        public Builder setLogBtnTextColor(int color) { config.loginTextColor = color; return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { config.loginBackground = drawable; return this; }
        public Builder setLogBtnTextSize(int size) { config.loginTextSize = size; return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        /**
         * The URL is dropped here, so tapping the name opens nothing. The real page opens that
         * URL.
         */
        public Builder setAppPrivacyOne(String name, String url) { config.privacyOneName = name; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { config.privacyTwoName = name; return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        /**
         * Only s1 is kept, as the prefix before the names, and s2 to s5 are dropped. The real SDK
         * places those texts around and after the two names.
         */
        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) { config.privacyPrefix = s1; return this; }
        public Builder setPrivacyOffsetBottomY(int offset) { return this; }
        public Builder setPrivacyState(boolean checked) { config.privacyChecked = checked; return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyOffsetX(int offset) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setShanYanSloganHidden(boolean hidden) { return this; }

        /**
         * Only the view is kept. The finish flag, the orientation flag and the click listener are
         * ignored, so taps on the custom view neither close the page nor reach the listener as
         * they do in the real SDK.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean portrait, Object listener) {
            config.customView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
