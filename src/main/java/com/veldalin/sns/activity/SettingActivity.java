/*
 * A settings screen built from the phone number, voice price and real-name auth status that
 * startSettingActivity passes in. It offers three actions. The first opens the blacklist. The
 * second logs out by clearing the stored user info and going to login. The third asks for
 * confirmation, then records an account-deletion request locally and logs out.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.ConfirmDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.mobile_tv)
    TextView tvMobile;
    @BindView(R.id.price_tv)
    TextView tvPrice;
    @BindView(R.id.auth_status_tv)
    TextView tvAuthStatus;

    public static void startSettingActivity(Context context, String mobile, String voiceTopPrice, int realNameAuthStatus) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("voiceTopPrice", voiceTopPrice);
        intent.putExtra("realNameAuthStatus", realNameAuthStatus);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        tvMobile.setText(intent.getStringExtra("mobile"));
        String price = intent.getStringExtra("voiceTopPrice");
        // A null or empty price shows 未设置 (not set); any other value is formatted through
        // str_price.
        tvPrice.setText(TextUtils.isEmpty(price) ? "未设置" : getString(R.string.str_price, price));
        // A missing extra defaults to 3, which AuthResultActivity.statusText turns into the label.
        tvAuthStatus.setText(AuthResultActivity.statusText(intent.getIntExtra("realNameAuthStatus", 3)));
    }

    @OnClick({R.id.blacklist_tv, R.id.logout_tv, R.id.delete_account_tv})
    public void onClick(View view) {
        // Any click that is neither the blacklist nor logout counts as delete account, since those
        // three ids are the only ones bound here.
        if (view.getId() == R.id.blacklist_tv) {
            startActivity(new Intent(this, BlacklistActivity.class));
        } else if (view.getId() == R.id.logout_tv) {
            logout();
        } else {
            deleteAccount();
        }
    }

    private void logout() {
        // Cleared before relogin, so the stored user info is already gone when the login screen
        // opens.
        UserInfoUtils.clearUserInfo();
        LoginActivity.relogin(this);
    }

    /**
     * The id joins the comma list "deleteAccouns" that LoginActivity checks at the next login.
     */
    private void deleteAccount() {
        ConfirmDialog dialog = new ConfirmDialog(this, "确定注销账号吗？", true);
        dialog.setMessage("注销申请提交后将退出登录，15日内不要登录此账号，否则将撤回申请");
        dialog.setOnOkClickListener(v -> {
            dialog.dismiss();
            String userId = UserPreferenceUtil.getString("userId", "");
            String ids = ConfigPreferenceUtil.getInstance().getString("deleteAccouns", "");
            // Example: a stored "12" and user 34 give "12,34"; an empty list stores just the id.
            ConfigPreferenceUtil.getInstance().putString("deleteAccouns", TextUtils.isEmpty(ids) ? userId : ids + "," + userId);
            // Logout follows the write, so the id is recorded before the login screen appears.
            logout();
        });
        dialog.show();
    }
}
