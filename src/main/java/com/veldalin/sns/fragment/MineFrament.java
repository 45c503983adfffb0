/*
 * Shows the signed-in user's profile page and routes its taps to other screens. Each onResume asks
 * MinePresenter for the user's info, using the id read in initData. getUserInfoSuccess then fills
 * the views, caches a few values in user preferences, and keeps the bean and its share data for
 * later taps. A second presenter, AuthStatusPresenter, is attached in initData and detached in
 * onDestroy. Tapping the auth entry asks it for a status, and getAuthStatusSuccess picks the next
 * screen, while handlers that need profile data fall back to defaults until a load succeeds.
 */
package com.veldalin.sns.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.activity.AccountDetailActivity;
import com.veldalin.sns.activity.AuthResultActivity;
import com.veldalin.sns.activity.FansListActivity;
import com.veldalin.sns.activity.FavoriteListActivity;
import com.veldalin.sns.activity.MobileAuthActivity;
import com.veldalin.sns.activity.MyCoinActivity;
import com.veldalin.sns.activity.MyGradeActivity;
import com.veldalin.sns.activity.MyIntegralActivity;
import com.veldalin.sns.activity.PersonalInfoActivity;
import com.veldalin.sns.activity.RealNameAuthActivity;
import com.veldalin.sns.activity.SettingActivity;
import com.veldalin.sns.activity.UserInfoAuthActivity;
import com.veldalin.sns.activity.VerifyUploadActivity;
import com.veldalin.sns.activity.WatchListActivity;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.AuthStatusBean;
import com.veldalin.sns.bean.ShareVo;
import com.veldalin.sns.bean.UserInfoBean;
import com.veldalin.sns.contract.AuthStatusContract;
import com.veldalin.sns.contract.MineContract;
import com.veldalin.sns.presenter.AuthStatusPresenter;
import com.veldalin.sns.presenter.MinePresenter;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.GradeUtil;
import com.veldalin.sns.util.TimeUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.CircleHeadImageView;
import com.veldalin.sns.view.ShareDialog;

public class MineFrament extends BaseMVPFragment<MinePresenter> implements MineContract.View, AuthStatusContract.View {

    @BindView(R.id.avatar_iv)
    CircleHeadImageView ivAvatar;
    @BindView(R.id.paying_user_flag)
    ImageView ivPayFlag;
    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.id_tv)
    TextView tvId;
    @BindView(R.id.gender_iv)
    ImageView ivGender;
    @BindView(R.id.level_iv)
    ImageView ivLevel;
    @BindView(R.id.vip_tips_tv)
    TextView tvVipTips;
    @BindView(R.id.fans_amount_tv)
    TextView tvFansAmount;
    @BindView(R.id.attention_amount_tv)
    TextView tvAttentionAmount;
    @BindView(R.id.favorite_amount_tv)
    TextView tvFavoriteAmount;
    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.integral_amount_tv)
    TextView tvIntegralAmount;

    /**
     * Read once in initData from user preferences; it is an empty string when no id is stored.
     */
    private String userId;
    /**
     * Null until the first getUserInfoSuccess. Handlers check it and use default values until
     * then.
     */
    private UserInfoBean userInfoBean;
    /**
     * Attached alongside the base presenter, and it lives from initData to onDestroy.
     */
    private AuthStatusPresenter authStatusPresenter;
    private String avatarUrl;
    private ShareDialog shareDialog;
    /**
     * Share data from the latest profile load. It is null before the first load and is passed to
     * the coin screen as it stands.
     */
    private ShareVo shareVo;

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId", "");
        authStatusPresenter = new AuthStatusPresenter();
        authStatusPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initData has created the presenter.
        if (authStatusPresenter != null) {
            authStatusPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment returns to the foreground, so the profile is fetched again
        // each time, with the same id in both arguments.
        presenter.getUserInfo(userId, userId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick(R.id.setting_iv)
    public void startSettingActivity() {
        // Defaults used before any profile has loaded: an empty mobile and price, and auth status
        // 4.
        String mobile = "";
        String voiceTopPrice = "";
        int realNameAuthStatus = 4;
        if (userInfoBean != null) {
            mobile = userInfoBean.getMobile();
            voiceTopPrice = userInfoBean.getPrice();
            realNameAuthStatus = userInfoBean.getStatus();
        }
        SettingActivity.startSettingActivity(mContext, mobile, voiceTopPrice, realNameAuthStatus);
    }

    @OnClick(R.id.info_layout)
    public void startInfoActivity() {
        startActivity(new Intent(mContext, PersonalInfoActivity.class));
    }

    @OnClick(R.id.account_detail_tv)
    public void startAccountDetailActivity() {
        startActivity(new Intent(mContext, AccountDetailActivity.class));
    }

    @OnClick(R.id.fans_layout)
    public void checkMyFans() {
        startActivity(new Intent(mContext, FansListActivity.class));
    }

    @OnClick(R.id.attention_layout)
    public void checkMyAttention() {
        startActivity(new Intent(mContext, WatchListActivity.class));
    }

    @OnClick(R.id.favorite_layout)
    public void checkMyFavorite() {
        startActivity(new Intent(mContext, FavoriteListActivity.class));
    }

    @OnClick(R.id.my_coin_layout)
    public void checkMyCoin() {
        // shareVo can still be null here if no profile load has succeeded yet.
        MyCoinActivity.startActivity(getActivity(), shareVo);
    }

    @OnClick(R.id.my_integral_layout)
    public void checkMyIntegral() {
        // Passes 0 points until a profile has loaded.
        int integral = 0;
        if (userInfoBean != null) {
            integral = userInfoBean.getIntegral();
        }
        MyIntegralActivity.startMyIntegralActivity(mContext, integral);
    }

    @OnClick(R.id.user_auth_tv)
    public void startAuth() {
        // No screen opens here; the screen is chosen in getAuthStatusSuccess once the status
        // arrives.
        authStatusPresenter.getAuthStatus();
    }

    @OnClick(R.id.share_tv)
    public void share() {
        // The dialog is built at the first tap after each profile load, with that load's shareVo.
        if (shareDialog == null) {
            // If no profile has loaded yet, the dialog is built with a null shareVo, and it is
            // kept until the next successful load resets shareDialog.
            shareDialog = new ShareDialog(getActivity(), shareVo);
        }
        shareDialog.show();
    }

    @Override
    public void getAuthStatusSuccess(AuthStatusBean authStatus) {
        // Status 0, 1 or 2 opens the result screen with the whole bean. Status 3 opens the form at
        // submitStep, and any other status opens nothing.
        int status = authStatus.getStatus();
        int step = authStatus.getSubmitStep();
        switch (status) {
            case 0:
            case 1:
            case 2:
                AuthResultActivity.startActivity(mContext, authStatus);
                break;
            case 3:
                Intent intent = new Intent();
                // Steps 0 and 1 both open the user info form. For example, status 3 with step 2
                // opens mobile auth, and step 4 opens real-name auth.
                switch (step) {
                    case 0:
                        intent.setClass(mContext, UserInfoAuthActivity.class);
                        break;
                    case 1:
                        intent.setClass(mContext, UserInfoAuthActivity.class);
                        break;
                    case 2:
                        intent.setClass(mContext, MobileAuthActivity.class);
                        break;
                    case 3:
                        intent.setClass(mContext, VerifyUploadActivity.class);
                        break;
                    case 4:
                        intent.setClass(mContext, RealNameAuthActivity.class);
                        break;
                }

                startActivity(intent);
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Stored first, so that taps made after this point read the new values.
        this.userInfoBean = userInfoBean;
        tvNickName.setText(userInfoBean.getNickname());
        tvId.setText(getString(R.string.str_id, userInfoBean.getMemberId()));
        // Type "2" is checked before isVip, so this badge and tip win whatever isVip holds.
        // Writing each check as constant.equals lets a null field fall through to the other
        // branches.
        if ("2".equals(userInfoBean.getType())) {   //认证主播
            ivPayFlag.setVisibility(View.VISIBLE);
            ivPayFlag.setImageResource(R.mipmap.mine_auth_anchor_flag);
            //有光环
            ivAvatar.setBorderWidth(DpPxConversion.dp2px(mContext, 2));
            ivAvatar.setBorderColor(ContextCompat.getColor(mContext, R.color.auth_anchor_avatar_border));

            tvVipTips.setText("您已享有永久特权");
        } else {
            // An isVip of "1" gets the paying badge and border, and "2" clears both and shows the
            // expiry text. Any other value, including null, is treated as an ordinary user.
            if ("1".equals(userInfoBean.getIsVip())) {  //付费会员
                ivPayFlag.setVisibility(View.VISIBLE);
                ivPayFlag.setImageResource(R.mipmap.mine_paying_user_flag);
                //有光环
                ivAvatar.setBorderWidth(DpPxConversion.dp2px(mContext, 2));
                ivAvatar.setBorderColor(ContextCompat.getColor(mContext, R.color.charge_user_avatar_border));
                // dueTime goes through Long.parseLong, which throws NumberFormatException for text
                // that is not a whole number. When dueTime is empty, the tip keeps whatever text
                // it showed before.
                if (!TextUtils.isEmpty(userInfoBean.getDueTime())) {
                    tvVipTips.setText(getString(R.string.vip_due_time,
                        TimeUtils.getTime(Long.parseLong(userInfoBean.getDueTime()), "yyyy-MM-dd HH:mm")));
                }
            } else if ("2".equals(userInfoBean.getIsVip())){  //权益过期
                ivPayFlag.setVisibility(View.GONE);
                //无光环
                ivAvatar.setBorderWidth(0);

                tvVipTips.setText("您的特权已到期，请继续充值");
            } else {                            //普通用户
                ivPayFlag.setVisibility(View.GONE);
                //无光环
                ivAvatar.setBorderWidth(0);

                tvVipTips.setText("*首次充值任意金额都可成为特权用户*");
            }
        }


        tvFansAmount.setText(String.valueOf(userInfoBean.getFans()));
        tvAttentionAmount.setText(String.valueOf(userInfoBean.getFavorite()));
        tvFavoriteAmount.setText(userInfoBean.getVoiceFavoriteTotal());
        tvCoinAmount.setText(String.valueOf(userInfoBean.getMoney()));
        tvIntegralAmount.setText(String.valueOf(userInfoBean.getIntegral()));
        avatarUrl = userInfoBean.getPhoto();
        GlideUtils.loadAvatar(avatarUrl, ivAvatar);

        // These writes overwrite the values from earlier loads, so the stored nickname, coin and
        // point totals, and avatar always follow the latest profile.
        UserPreferenceUtil.putString("nickName", userInfoBean.getNickname());
        UserPreferenceUtil.putInt("coinAmount", userInfoBean.getMoney());
        UserPreferenceUtil.putInt("integralAmount", userInfoBean.getIntegral());
        UserPreferenceUtil.putString("userAvatar", userInfoBean.getPhoto());

        //等级
        GradeUtil.showGrade(ivLevel, userInfoBean.getGrade());
        // Only sex "2" shows the female icon; any other value, including null, shows the male
        // icon.
        if ("2".equals(userInfoBean.getSex())) {
            ivGender.setImageResource(R.mipmap.info_female);
        } else {
            ivGender.setImageResource(R.mipmap.info_male);
        }

        // Set last; the coin screen and the share dialog read it. A dialog built before is dropped.
        shareVo = userInfoBean.getPromotionShareVO();
        shareDialog = null;
    }

    @OnClick(R.id.grade_tv)
    public void checkGrade() {
        startActivity(new Intent(mContext, MyGradeActivity.class));
    }
}
