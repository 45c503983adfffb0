/*
 * Robolectric test of the settings screen. In one round it checks the shown values and the
 * blacklist link, then logs out. In a second round it deletes the account. Each round must clear
 * the login and open LoginActivity. Only deletion adds the user's id to the "deleteAccouns" list.
 */
package com.veldalin.sns.activity;

import android.content.Intent;
import android.widget.TextView;

import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SettingActivityTest extends AppTest {

    @Test
    public void showsTheValuesOpensBlacklistLogsOutAndDeletesTheAccount() {
        // The list starts with another id, so the checks show logout leaving it alone and deletion
        // appending with a comma.
        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "12");
        for (int i = 0; i < 2; i++) {
            loginAs(10002);
            // The price "30" is shown as "30金币/分钟", and realNameAuthStatus 0 is shown as "审核中".
            Intent intent = new Intent().putExtra("mobile", "13800000002").putExtra("voiceTopPrice", "30").putExtra("realNameAuthStatus", 0);
            SettingActivity activity = start(SettingActivity.class, intent);
            if (i == 0) {
                assertEquals("13800000002 30金币/分钟 审核中", text(activity, R.id.mobile_tv) + " " + text(activity, R.id.price_tv) + " " + text(activity, R.id.auth_status_tv));
                click(activity, R.id.blacklist_tv);
                nextStarted(BlacklistActivity.class);
                click(activity, R.id.logout_tv);
                assertEquals("12", ConfigPreferenceUtil.getInstance().getString("deleteAccouns", ""));
            } else {
                click(activity, R.id.delete_account_tv);
                // Confirming the dialog appends 10002, turning "12" into "12,10002".
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
                assertEquals("12,10002", ConfigPreferenceUtil.getInstance().getString("deleteAccouns", ""));
            }
            assertFalse(UserInfoUtils.isLogin());
            nextStarted(LoginActivity.class);
        }
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
