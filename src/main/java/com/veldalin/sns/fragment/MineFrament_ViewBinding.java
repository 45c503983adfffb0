/*
 * Connects MineFrament to its inflated layout. The constructor looks up twelve display views by id
 * and stores them in the fragment's fields. It then finds eleven tappable views and gives each one
 * a listener that calls a no-argument fragment method. unbind clears those fields and removes
 * every listener, and it works once per binding, because a second call throws.
 */
package com.veldalin.sns.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.CircleHeadImageView;

public class MineFrament_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as cleared.
   */
  private MineFrament target;

  /**
   * Each tappable view is held only so that unbind can remove its listener; the fragment has no
   * field for these views.
   */
  private View settingView;

  private View infoLayoutView;

  private View accountDetailView;

  private View fansLayoutView;

  private View attentionLayoutView;

  private View favoriteLayoutView;

  private View myCoinLayoutView;

  private View myIntegralLayoutView;

  private View userAuthView;

  private View shareView;

  private View gradeView;

  public MineFrament_ViewBinding(MineFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted description names the field in the error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", CircleHeadImageView.class);
    target.ivPayFlag = Utils.findRequiredViewAsType(source, R.id.paying_user_flag, "field 'ivPayFlag'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'tvId'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'ivGender'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'ivLevel'", ImageView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.vip_tips_tv, "field 'tvVipTips'", TextView.class);
    target.tvFansAmount = Utils.findRequiredViewAsType(source, R.id.fans_amount_tv, "field 'tvFansAmount'", TextView.class);
    target.tvAttentionAmount = Utils.findRequiredViewAsType(source, R.id.attention_amount_tv, "field 'tvAttentionAmount'", TextView.class);
    target.tvFavoriteAmount = Utils.findRequiredViewAsType(source, R.id.favorite_amount_tv, "field 'tvFavoriteAmount'", TextView.class);
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.integral_amount_tv, "field 'tvIntegralAmount'", TextView.class);
    // The remaining views are bound by id only for their click handlers, so their descriptions
    // name a method and no field.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'startSettingActivity'");
    settingView = view;
    // Debouncing drops rapid repeat taps. Most of these handlers start an activity, so without it
    // a double tap would start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because each id maps to its own method.
        target.startSettingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'startInfoActivity'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInfoActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_tv, "method 'startAccountDetailActivity'");
    accountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAccountDetailActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'checkMyFans'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'checkMyAttention'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'checkMyFavorite'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coin_layout, "method 'checkMyCoin'");
    myCoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral_layout, "method 'checkMyIntegral'");
    myIntegralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_tv, "method 'startAuth'");
    userAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_tv, "method 'checkGrade'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkGrade();
      }
    });
  }

  @Override
  public void unbind() {
    MineFrament target = this.target;
    // A second unbind throws rather than clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references into the view hierarchy.
    target.ivAvatar = null;
    target.ivPayFlag = null;
    target.tvNickName = null;
    target.tvId = null;
    target.ivGender = null;
    target.ivLevel = null;
    target.tvVipTips = null;
    target.tvFansAmount = null;
    target.tvAttentionAmount = null;
    target.tvFavoriteAmount = null;
    target.tvCoinAmount = null;
    target.tvIntegralAmount = null;

    // Removing each listener breaks the link from the view back to the fragment that its anonymous
    // listener captured, and then the held view is released too.
    settingView.setOnClickListener(null);
    settingView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    accountDetailView.setOnClickListener(null);
    accountDetailView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
    myCoinLayoutView.setOnClickListener(null);
    myCoinLayoutView = null;
    myIntegralLayoutView.setOnClickListener(null);
    myIntegralLayoutView = null;
    userAuthView.setOnClickListener(null);
    userAuthView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
  }
}
