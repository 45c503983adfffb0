// Stand-in for the ShanYan one-key login SDK (sign-in service, not rebuilt): the auth page, built
// from the app's ShanYanUIConfig; login answers with a token that carries the local number.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.nio.charset.StandardCharsets;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        manager.authActivity = this;
        ShanYanUIConfig config = manager.config;
        final String number = manager.number;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setBackground(config.getBackground());
        if (config.getCustomView().getParent() != null) {
            ((ViewGroup) config.getCustomView().getParent()).removeView(config.getCustomView());
        }
        page.addView(config.getCustomView());
        TextView numberTv = new TextView(this);
        numberTv.setText(number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        numberTv.setTextColor(config.getNumberColor());
        numberTv.setTextSize(config.getNumberSize());
        page.addView(numberTv);
        TextView loginTv = new TextView(this);
        loginTv.setText(config.getLoginText());
        loginTv.setTextColor(config.getLoginTextColor());
        loginTv.setTextSize(config.getLoginTextSize());
        loginTv.setBackground(config.getLoginBackground());
        loginTv.setGravity(Gravity.CENTER);
        page.addView(loginTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        final CheckBox privacy = new CheckBox(this);
        privacy.setText(config.getPrivacyText());
        privacy.setTextColor(config.getNumberColor());
        privacy.setChecked(config.isPrivacyChecked());
        page.addView(privacy);
        loginTv.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                return;
            }
            // The token is only the local number in URL-safe Base64 with no line wraps. The real
            // service issues an operator token instead, which the app's server must exchange for
            // the number, so code that decodes this token works only against this stub.
            String token = Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
            if (manager.finishOnLogin) {
                manager.finishAuthActivity();
            }
            if (manager.loginListener != null) {
                manager.loginListener.getOneKeyLoginStatus(OneKeyLoginManager.CODE_SUCCESS, "{\"token\":\"" + token + "\"}");
            }
        });
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        manager.authActivity = null;
        if (manager.loginListener != null) {
            manager.loginListener.getOneKeyLoginStatus(OneKeyLoginManager.CODE_CANCEL, "用户取消");
        }
    }
}
