/*
 * Tests the "mine" tab fragment for each logged-in user. It covers the profile figures and level
 * badge, and the avatar ring, flag and member tip chosen by membership state. It also checks the
 * values written to preferences and that each entry starts its screen with the right extras.
 * Verification routing is driven by the status and submitStep of a server auths row, and the share
 * dialog's QR code is decoded back to its link with ZXing. host logs in and builds a fresh
 * activity on every call.
 */
package com.veldalin.sns.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veldalin.sns.AppTest;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.*;
import com.veldalin.sns.bean.ShareVo;
import com.veldalin.sns.util.QRCodeUtil;
import com.veldalin.sns.util.TimeUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.CircleHeadImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MineFramentTest extends AppTest {

    /**
     * Each call builds a new activity; earlier hosts are not destroyed.
     */
    private static FragmentActivity host(int userId) {
        loginAs(userId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFrament()).commitNow();
        settle();
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserWithTheFlagRingAndTipOfItsMemberStateAndStoresIt() {
        // One favorite row for 10002 makes its favorite count show 1 below.
        JsonObject favorite = new JsonObject();
        favorite.addProperty("userId", 10002);
        favorite.addProperty("voiceId", 1);
        server.db.table("favorites").add(favorite);
        // Each case holds a user id, the colour resource of the avatar ring (0 meaning no ring)
        // and the expected tip: 10001 permanent, 10005 with an expiry formatted by TimeUtils,
        // 10007 expired, 10002 never charged.
        Object[][] cases = {
                {10001, R.color.auth_anchor_avatar_border, "您已享有永久特权"},
                {10005, R.color.charge_user_avatar_border, "特权到期时间：" + TimeUtils.getTime(4102444800000L, "yyyy-MM-dd HH:mm")},
                {10007, 0, "您的特权已到期，请继续充值"},
                {10002, 0, "*首次充值任意金额都可成为特权用户*"}};
        FragmentActivity activity = null;
        for (Object[] c : cases) {
            activity = host((int) c[0]);
            int ring = (int) c[1];
            CircleHeadImageView avatar = activity.findViewById(R.id.avatar_iv);
            // The paying-user flag is visible exactly when a ring colour is expected.
            assertEquals(ring != 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.paying_user_flag).getVisibility());
            // The border colour counts only while the border width is positive, so a case with no
            // ring compares 0 with 0.
            assertEquals(ring == 0 ? 0 : ContextCompat.getColor(activity, ring), avatar.getBorderWidth() > 0 ? avatar.getBorderColor() : 0);
            assertEquals(c[2], text(activity, R.id.vip_tips_tv));
        }
        // After the loop, activity belongs to the last case, 10002, so the figures are that
        // user's: fans 3, attention 2, favorites 1, coins 120, integral 120, each followed by a
        // space.
        String shown = "";
        for (int id : new int[]{R.id.nickname_tv, R.id.id_tv, R.id.fans_amount_tv, R.id.attention_amount_tv, R.id.favorite_amount_tv, R.id.coin_amount_tv, R.id.integral_amount_tv}) {
            shown += text(activity, id) + " ";
        }
        assertEquals("阿杰 ID：10002 3 2 1 120 120 ", shown);
        // The level image must have been created from the grade_3 resource.
        assertEquals(R.mipmap.grade_3, org.robolectric.Shadows.shadowOf(((ImageView) activity.findViewById(R.id.level_iv)).getDrawable()).getCreatedFromResId());
        // Showing the profile also stores the nickname, coin amount and integral amount in
        // UserPreferenceUtil.
        assertEquals("阿杰 120 120", UserPreferenceUtil.getString("nickName", "") + " " + UserPreferenceUtil.getInt("coinAmount", 0) + " " + UserPreferenceUtil.getInt("integralAmount", 0));
    }

    @Test
    public void entriesOpenTheirScreensWithTheData() {
        FragmentActivity activity = host(10001);
        click(activity, R.id.setting_iv);
        Intent setting = nextStarted(SettingActivity.class);
        // For 10001 the settings screen receives the mobile number, a voiceTopPrice of "30" and
        // realNameAuthStatus 1.
        assertEquals("13800000001 30 1", setting.getStringExtra("mobile") + " " + setting.getStringExtra("voiceTopPrice") + " " + setting.getIntExtra("realNameAuthStatus", 0));
        int[] ids = {R.id.info_layout, R.id.account_detail_tv, R.id.fans_layout, R.id.attention_layout, R.id.favorite_layout, R.id.grade_tv};
        Class<?>[] screens = {PersonalInfoActivity.class, AccountDetailActivity.class, FansListActivity.class,
                WatchListActivity.class, FavoriteListActivity.class, MyGradeActivity.class};
        // ids and screens must stay in the same order, since each click is matched with the next
        // started screen.
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            nextStarted(screens[i]);
        }
        assertEquals("当前等级：LV2", text(start(MyGradeActivity.class), R.id.grade_tv));
        click(activity, R.id.my_coin_layout);
        assertEquals("http://127.0.0.1:" + server.port() + "/files/share.html?uId=10001", ((ShareVo) nextStarted(MyCoinActivity.class).getSerializableExtra("shareVo")).getUrl());
        click(activity, R.id.my_integral_layout);
        // The default of -1 tells a missing extra apart from the expected integral of 0.
        assertEquals(0, nextStarted(MyIntegralActivity.class).getIntExtra("integral", -1));
    }

    @Test
    public void verificationShowsTheResultOrResumesAtTheServersStep() {
        FragmentActivity activity = host(10002);
        click(activity, R.id.user_auth_tv);
        // With no auths row yet, the entry opens UserInfoAuthActivity.
        nextStarted(UserInfoAuthActivity.class);
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", 10002);
        server.db.table("auths").add(auth);
        // Setting properties on auth changes the stored row, since JsonArray.add keeps the object
        // itself. For i 0 to 7, status is min(i, 3) and submitStep is i - 3. Statuses 0, 1 and 2
        // open the result screen. Status 3 with steps 0 and 1 opens info auth, step 2 mobile auth,
        // step 3 upload and step 4 real-name auth.
        Class<?>[] screens = {AuthResultActivity.class, AuthResultActivity.class, AuthResultActivity.class, UserInfoAuthActivity.class,
                UserInfoAuthActivity.class, MobileAuthActivity.class, VerifyUploadActivity.class, RealNameAuthActivity.class};
        for (int i = 0; i < screens.length; i++) {
            auth.addProperty("status", Math.min(i, 3));
            auth.addProperty("submitStep", i - 3);
            click(activity, R.id.user_auth_tv);
            Intent intent = nextStarted(screens[i]);
            if (i == 2) {
                // Status 2 shows the not-passed label on the result screen.
                assertEquals("未通过", text(start(AuthResultActivity.class, intent), R.id.tv_status));
            }
        }
    }

    @Test
    public void shareShowsTheLinkAsAQrCode() throws Exception {
        FragmentActivity activity = host(10002);
        click(activity, R.id.share_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我在见见等你，邀请码10002，扫码下载一起聊天吧", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qr_code_iv)).getDrawable()).getBitmap();
        // The pixels are copied into an int array for RGBLuminanceSource, then binarized and
        // decoded to the share link with invite id 10002.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://127.0.0.1:" + server.port() + "/files/share.html?uId=10002", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // a size of zero, as from a view not yet measured, gives no code
        assertNull(QRCodeUtil.createQRCodeBitmap("x", 0, 0, "UTF-8", "M", "1", 0, -1, null, 0, null));
    }
}
