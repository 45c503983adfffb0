/*
 * Shows the signed-in user's profile from stored preferences and lets the user change the
 * nickname. Tapping the nickname row opens NicknameEditActivity with the current name. The name it
 * returns goes to the presenter together with the stored gender. On success the returned login
 * info is saved and its nickname shown.
 */
package com.veldalin.sns.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.contract.PersonalInfoPerfectContract;
import com.veldalin.sns.presenter.PersonalInfoPerfectPresenter;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;

/**
 * The stored avatar, nickname and gender; a new nickname is committed and stored.
 */
public class PersonalInfoActivity extends BaseMVPActivity<PersonalInfoPerfectPresenter> implements PersonalInfoPerfectContract.View {

    /**
     * Request code that ties onActivityResult back to the nickname editor.
     */
    private static final int REQUEST_NICKNAME = 1;

    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickname;
    @BindView(R.id.gender_tv)
    TextView tvGender;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected PersonalInfoPerfectPresenter createPresenter() {
        return new PersonalInfoPerfectPresenter();
    }

    @Override
    protected void initView() {
        GlideUtils.loadAvatar(UserPreferenceUtil.getString("userAvatar", ""), ivAvatar);
        tvNickname.setText(UserPreferenceUtil.getString("nickName", ""));
        // A stored sex of "2" shows 女 (female); any other value, including none, shows 男 (male).
        tvGender.setText("2".equals(UserPreferenceUtil.getString("userSex", "")) ? "女" : "男");
    }

    @OnClick(R.id.nickname_layout)
    public void editNickname() {
        Intent intent = new Intent(this, NicknameEditActivity.class);
        intent.putExtra(NicknameEditActivity.NICK_NAME, tvNickname.getText().toString());
        startActivityForResult(intent, REQUEST_NICKNAME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing result commits nothing; only RESULT_OK with data goes
        // on.
        if (requestCode == REQUEST_NICKNAME && resultCode == Activity.RESULT_OK && data != null) {
            // The first argument is passed empty, and the gender is resent from storage as it is,
            // alongside the new nickname.
            presenter.commitPersonalInfo("", UserPreferenceUtil.getString("userSex", ""),
                    data.getStringExtra(NicknameEditActivity.NICK_NAME));
        }
    }

    @Override
    public void commitSuccess(LoginInfoBean loginInfoBean) {
        // Saves the returned login info, then shows the nickname the server returned rather than
        // the one typed.
        UserInfoUtils.saveUserInfo(loginInfoBean);
        tvNickname.setText(loginInfoBean.getNickname());
    }

    @Override
    public void commitFail(String message) {
        ToastUtils.showToast(message);
    }
}
