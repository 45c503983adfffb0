/*
 * Robolectric tests of login and the screens around it, against a fake server and the app's
 * preference stores. They cover SMS, WeChat and one-key login, the enabling rules and countdown of
 * the code button, and profile completion for new accounts. They also cover OpenInstall channel
 * data reaching the server, and the undelete prompt driven by the "deleteAccouns" id list. The
 * last cases cover expired-token and frozen-account redirects and the agreement links. The static
 * smsLogin helper is a public entry point that other tests can use to log in through the real
 * screen.
 */
package com.veldalin.sns.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.AuthActivity;
import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /**
     * OpenInstall install data is set statically, so it is reset after each test to keep one
     * test's channel and sharing user out of the next.
     */
    @After
    public void clearInstallData() {
        OpenInstall.setInstallData("", "");
    }

    /** Logs in by SMS code from a new login screen. */
    public static LoginActivity smsLogin(String mobile) {
        // Requests a code, then types the code the fake server issued for that number. The screen
        // is returned so callers can check whether it finished.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile_edt)).setText(mobile);
        click(login, R.id.get_verify_code_tv);
        ((EditText) login.findViewById(R.id.verify_code_edt)).setText(server.smsCode(mobile));
        click(login, R.id.login_tv);
        return login;
    }

    @Test
    public void startNotLoggedInShowsLogin() {
        MainActivity main = start(MainActivity.class);
        // With no stored login, MainActivity finishes itself and hands over to LoginActivity.
        assertTrue(main.isFinishing());
        nextStarted(LoginActivity.class);
    }

    @Test
    public void startLoggedInShowsMain() {
        loginAs(10002);
        MainActivity main = start(MainActivity.class);
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.view_pager));
    }

    @Test
    public void getCodeNeedsElevenCharactersAndLoginACode() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.get_verify_code_tv);
        TextView loginTv = login.findViewById(R.id.login_tv);
        EditText mobile = login.findViewById(R.id.mobile_edt);
        // Ten digits keep both buttons off even with a code typed; the eleventh digit below turns
        // both on.
        mobile.setText("1380000000");
        ((EditText) login.findViewById(R.id.verify_code_edt)).setText("1234");
        assertFalse(getCode.isEnabled());
        assertFalse(loginTv.isEnabled());
        mobile.setText("13800000002");
        assertTrue(getCode.isEnabled());
        assertTrue(loginTv.isEnabled());
        click(login, R.id.get_verify_code_tv);
        // the countdown keeps the button off and shows the seconds left
        assertFalse(getCode.isEnabled());
        assertEquals("59秒后重新获取", getCode.getText().toString());
        // Editing the number during the countdown does not turn the code button back on.
        mobile.setText("13800000003");
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void smsLoginOfExistingAccountOpensMain() {
        LoginActivity login = smsLogin("13800000002");
        assertTrue(UserInfoUtils.isLogin());
        assertEquals("10002", UserPreferenceUtil.getString("userId", ""));
        assertEquals("阿杰", UserPreferenceUtil.getString("nickName", ""));
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile_edt)).setText("13800000002");
        click(login, R.id.get_verify_code_tv);
        ((EditText) login.findViewById(R.id.verify_code_edt)).setText("wrong");
        click(login, R.id.login_tv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoUtils.isLogin());
    }

    @Test
    public void newAccountCompletesProfileThenOpensMain() {
        // Channel "ch7" and a JSON body carrying uId 10003 stand for the data an install link
        // would provide.
        OpenInstall.setInstallData("ch7", "{\"uId\":\"10003\"}");
        smsLogin("13900000000");
        Intent perfect = nextStarted(PerfectInfomationActivity.class);
        PerfectInfomationActivity activity = start(PerfectInfomationActivity.class, perfect);
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_female)).setChecked(true);
        ((EditText) activity.findViewById(R.id.nickname_edt)).setText("  新人  ");
        click(activity, R.id.confirm_tv);
        nextStarted(MainActivity.class);
        JsonObject user = server.db.find("users", "mobile", "13900000000");
        assertEquals("新人", user.get("nickname").getAsString());
        // The female radio button is stored as sex "2".
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("1", UserPreferenceUtil.getString("user_type", ""));
        // OpenInstall's channel and sharing user reach the login request
        assertEquals("ch7", user.get("channelId").getAsString());
        assertEquals("10003", user.get("shareUid").getAsString());
    }

    @Test
    public void loginWithoutInstallDataSendsZero() {
        smsLogin("13900000001");
        JsonObject user = server.db.find("users", "mobile", "13900000001");
        // Without install data, both the channel and the sharing user are sent as "0".
        assertEquals("0", user.get("channelId").getAsString());
        assertEquals("0", user.get("shareUid").getAsString());
    }

    @Test
    public void wechatLoginRegistersThenFindsTheAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.wechat_login_tv);
        nextStarted(MainActivity.class);
        String id = UserPreferenceUtil.getString("userId", "");
        JsonObject user = server.db.find("users", "id", id);
        assertTrue(user.get("nickname").getAsString().startsWith("微信用户"));
        assertEquals("2", user.get("sex").getAsString());
        // After clearing the stored login, a second WeChat login must resolve to the same id
        // rather than register a new account.
        UserInfoUtils.clearUserInfo();
        click(start(LoginActivity.class), R.id.wechat_login_tv);
        assertEquals(id, UserPreferenceUtil.getString("userId", ""));
    }

    @Test
    public void oneKeyLoginExchangesTheLocalNumber() {
        Context app = RuntimeEnvironment.getApplication();
        // The line number "+8613800000005" is shown masked as "138****0005", and confirming logs
        // in as the account that owns that number (10005).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613800000005");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.quick_login_tv);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, nextStarted(AuthActivity.class)).setup().get();
        android.view.ViewGroup page = (android.view.ViewGroup) auth.findViewById(android.R.id.content);
        // The auth page is read by position: child 1 of its first column is the masked number and
        // child 2 is the confirm control.
        android.view.ViewGroup column = (android.view.ViewGroup) page.getChildAt(0);
        assertEquals("138****0005", ((TextView) column.getChildAt(1)).getText().toString());
        column.getChildAt(2).performClick();
        settle();
        assertEquals("10005", UserPreferenceUtil.getString("userId", ""));
        nextStarted(MainActivity.class);
    }

    @Test
    public void pendingDeletionOffersUndeleteAndDropsTheId() {
        // "deleteAccouns" is a comma-separated id list. Because 10002 is in it, login shows the
        // undelete dialog, and confirming removes only that id, leaving "12,34".
        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "12,10002,34");
        smsLogin("13800000002");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        assertEquals("12,34", ConfigPreferenceUtil.getInstance().getString("deleteAccouns", ""));
        nextStarted(MainActivity.class);
    }

    @Test
    public void singlePendingDeletionIsCleared() {
        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "10002");
        smsLogin("13800000002");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        // The default "x" makes this check fail if the key is missing, so it proves an empty
        // string was stored.
        assertEquals("", ConfigPreferenceUtil.getInstance().getString("deleteAccouns", "x"));
    }

    @Test
    public void otherPendingDeletionLogsInDirectly() {
        // "100021" starts with "10002" but is a different id, so no dialog appears and the list
        // stays as it was.
        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "100021,3");
        smsLogin("13800000002");
        nextStarted(MainActivity.class);
        assertEquals("100021,3", ConfigPreferenceUtil.getInstance().getString("deleteAccouns", ""));
    }

    @Test
    public void invalidTokenReturnsToLoginWithTips() {
        loginAs(10002);
        // A token the server rejects, sent on any request, clears the login and reopens
        // LoginActivity with a retry tip in a dialog.
        UserPreferenceUtil.putString("token", "expired");
        PerfectInfomationActivity activity = start(PerfectInfomationActivity.class);
        ((EditText) activity.findViewById(R.id.nickname_edt)).setText("名字");
        click(activity, R.id.confirm_tv);
        Intent intent = nextStarted(LoginActivity.class);
        assertFalse(UserInfoUtils.isLogin());
        start(LoginActivity.class, intent);
        assertEquals("由于网络波动，请重新登陆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText().toString());
    }

    @Test
    public void frozenAccountShowsLoginWithTheMessage() {
        // Number 13800000010 belongs to a frozen account. Login fails with the server's toast, and
        // a request made from an existing login sends the user back to login with the same message
        // in a dialog.
        smsLogin("13800000010");
        assertEquals("您的账号已被冻结，如有疑问请联系客服", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoUtils.isLogin());
        loginAs(10010);
        PerfectInfomationActivity activity = start(PerfectInfomationActivity.class);
        ((EditText) activity.findViewById(R.id.nickname_edt)).setText("名字");
        click(activity, R.id.confirm_tv);
        start(LoginActivity.class, nextStarted(LoginActivity.class));
        assertEquals("您的账号已被冻结，如有疑问请联系客服",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText().toString());
    }

    @Test
    public void agreementLinksOpenWebView() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.register_protocal_tv);
        assertEquals("http://page.example/registerAgreement", nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
        click(login, R.id.register_privacy_tv);
        assertEquals("http://page.example/privacyAgreement", nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
    }
}
