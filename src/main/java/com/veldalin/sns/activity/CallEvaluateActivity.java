/*
 * After a video call, shows either an earnings summary or an evaluation form, chosen by the stored
 * user type. Type "2" gets the room's revenue; any other value gets like and dislike tag lists to
 * pick from. The room, target id and avatar come from the launching intent and feed every
 * presenter call. onNewIntent reloads them and resets the tags, so one instance can serve a later
 * call. Tag check boxes are built at runtime, and the checked ones for the current like/dislike
 * choice are tracked in order and capped at two. On confirm their ids are joined into one label
 * string. A More dialog reports the target or toggles their blacklist state, and the presenter
 * callbacks keep that state in hasAddBlacklist.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.BlacklistStatusBean;
import com.veldalin.sns.bean.RevenueBean;
import com.veldalin.sns.bean.TagBean;
import com.veldalin.sns.contract.CallEvaluateContract;
import com.veldalin.sns.presenter.CallEvaluatePresenter;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.LabelColorUtils;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.MoreDialog;
import com.veldalin.sns.view.ReportDialog;
import com.veldalin.sns.view.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 视频聊天评价
 */
public class CallEvaluateActivity extends BaseMVPActivity<CallEvaluatePresenter> implements CallEvaluateContract.View {
  @BindView(R.id.avatar_bg_iv)
  ImageView ivAvatarBg;
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.avatar_iv)
  ImageView ivAvatar;
  @BindView(R.id.evaluate_layout)
  LinearLayout llEvaluate;
  @BindView(R.id.rg_like)
  RadioGroup rgLike;
  @BindView(R.id.like_tag_layout)
  FlexboxLayout flLike;
  @BindView(R.id.dislike_tag_layout)
  FlexboxLayout flDislike;
  @BindView(R.id.revenue_layout_tv)
  LinearLayout llRevenue;
  @BindView(R.id.nick_name_tv)
  TextView tvNickname;
  @BindView(R.id.chat_revenue_tv)
  TextView tvChatRevenueAmount;
  @BindView(R.id.gift_revenue_tv)
  TextView tvGiftRevenueAmount;

  private String roomId;
  private String userId;
  private String targetId;
  private String userType;
  private String targetAvatar;
  private List<TagBean> likeTagList;
  private List<TagBean> dislikeTagList;
  /**
   * Rebuilt from the checked boxes on every confirm. Example: tags 3 and 7 give "3,7", and no
   * checked tags give "".
   */
  private String evaluateLabelId = "";
  /**
   * Sent as "1" for like and "0" for dislike, kept in step with isLikeEvaluate. Both start on
   * like, so a confirm without touching the radio group sends the like selection.
   */
  private String evaluateType = "1";
  private boolean isLikeEvaluate = true;
  /**
   * Checked boxes in the order they were checked. Index 0 is the oldest and is the one unchecked
   * when a third tag is picked.
   */
  private List<CompoundButton> likeSelectCbList = new ArrayList<>();
  private List<CompoundButton> disLikeSelectCbList = new ArrayList<>();
  /**
   * Set only by the three blacklist callbacks below. It is handed to the More dialog each time the
   * dialog opens, so the dialog offers block or unblock to match.
   */
  private boolean hasAddBlacklist;
  private MoreDialog moreDialog;
  private ReportDialog reportDialog;

  @Override
  protected void getBundleData() {
    super.getBundleData();
    getIntentData(getIntent());
  }

  private void getIntentData(Intent intent) {
    userType = UserPreferenceUtil.getString("user_type", "");
    userId = UserPreferenceUtil.getString("userId", "");
    targetId = intent.getStringExtra("targetId");
    targetAvatar = intent.getStringExtra("targetAvatar");
    // A missing roomId extra becomes "0", because the int default is turned into a string.
    roomId = String.valueOf(intent.getIntExtra("roomId", 0));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The extras are read again before initData runs, because initData and the presenter calls use
    // roomId and the ids. The old call's tags and checks go, as initData loads the tags again, and
    // the new target's avatar replaces the old one.
    getIntentData(intent);
    GlideUtils.loadAvatar(targetAvatar, ivAvatar);
    GlideUtils.loadBlurAvatar(targetAvatar, ivAvatarBg);
    flLike.removeAllViews();
    flDislike.removeAllViews();
    likeSelectCbList.clear();
    disLikeSelectCbList.clear();
    initData();
  }

  @Override
  protected void initView() {
    // User type "2" sees only the revenue panel; every other type sees the evaluation form.
    if("2".equals(userType)) {
      llRevenue.setVisibility(View.VISIBLE);
      llEvaluate.setVisibility(View.GONE);
      titleBar.setTitleText("视频结束");
    } else {
      llRevenue.setVisibility(View.GONE);
      llEvaluate.setVisibility(View.VISIBLE);
      titleBar.setTitleText("评价");
    }
    GlideUtils.loadAvatar(targetAvatar, ivAvatar);
    GlideUtils.loadBlurAvatar(targetAvatar, ivAvatarBg);
    rgLike.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching the choice hides the other tag layout but leaves its checks in place. Only the
        // list for the current choice is sent on confirm.
        if(R.id.rb_like == checkedId) {
          flLike.setVisibility(View.VISIBLE);
          flDislike.setVisibility(View.GONE);
          evaluateType = "1";
          isLikeEvaluate = true;
        } else {
          flLike.setVisibility(View.GONE);
          flDislike.setVisibility(View.VISIBLE);
          evaluateType = "0";
          isLikeEvaluate = false;
        }
      }
    });
    titleBar.setOnRightIvClickListener(new TitleBar.OnRightIvClickListener() {
      @Override
      public void onClick() {
        openMore();
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Mirrors initView. Revenue is fetched for type "2" and both tag lists for any other type, so
    // each panel only receives the data it shows.
    if("2".equals(userType)) {
      presenter.getRevenue(roomId);
    } else {
      presenter.getLikeTagList();
      presenter.getDislikeTagList();
    }
  }

  @Override
  protected CallEvaluatePresenter createPresenter() {
    return new CallEvaluatePresenter();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_call_evaluate;
  }

  @Override
  public void showLikeTagList(List<TagBean> list) {
    likeTagList = list;
    addTagList(likeTagList, flLike);
  }

  @Override
  public void showDislikeTagList(List<TagBean> list) {
    dislikeTagList = list;
    addTagList(dislikeTagList, flDislike);
  }

  @Override
  public void commitSuccess() {
    finish();
  }

  @Override
  public void getRevenueSuccess(RevenueBean revenue) {
    tvChatRevenueAmount.setText(getString(R.string.live_revenue_amount, revenue.getLiveAmount()));
    tvGiftRevenueAmount.setText(getString(R.string.gift_revenue_amount, revenue.getGiftAmount()));
  }

  @Override
  public void hasAddBlacklist(BlacklistStatusBean bean) {
    // Any nonzero value counts as already blacklisted.
    hasAddBlacklist = bean.getData() != 0;
  }

  @Override
  public void addToBlacklistSuccess() {
    ToastUtils.showToast("拉黑成功");
    hasAddBlacklist = true;
  }

  @Override
  public void removeFromBlacklistSuccess() {
    ToastUtils.showToast("取消拉黑成功");
    hasAddBlacklist = false;
  }

  @OnClick(R.id.confirm_tv)
  public void commitEvaluate() {
    if("2".equals(userType)) {
      finish();
    } else {
      // Trace: boxes tagged 3 then 7 build "3,7,", and the trailing comma is then cut to give
      // "3,7". With nothing checked the string stays empty and is sent empty.
      List<CompoundButton> selectCbList = isLikeEvaluate ? likeSelectCbList : disLikeSelectCbList;
      evaluateLabelId = "";
      for(int i = 0; i < selectCbList.size(); i++) {
        evaluateLabelId += selectCbList.get(i).getTag() + ",";
      }
      if(!TextUtils.isEmpty(evaluateLabelId)) {
        evaluateLabelId = evaluateLabelId.substring(0, evaluateLabelId.length() - 1);
      }
      presenter.commitEvaluate(targetId, userId, evaluateLabelId, roomId, evaluateType);
    }
  }

  public void openMore() {
    // The dialog and its listener are built once and reused; each later open only refreshes the
    // blacklist status before showing.
    if(moreDialog == null) {
      moreDialog = new MoreDialog(this);
      moreDialog.setOnClickListener(new MoreDialog.OnClickListener() {
        @Override
        public void addToBlacklist() {
          moreDialog.dismiss();
          presenter.addToBlacklist(userId, targetId);
        }

        @Override
        public void removeFromBlacklist() {
          moreDialog.dismiss();
          presenter.removeFromBlacklist(targetId);
        }

        @Override
        public void report() {
          moreDialog.dismiss();
          if(reportDialog == null) {
            reportDialog = new ReportDialog(CallEvaluateActivity.this);
            reportDialog.setOnClickListener(new ReportDialog.OnClickListener() {
              @Override
              public void submit(String imgPath, String description) {
                reportDialog.dismiss();
                presenter.reportUser(userId, targetId, imgPath, description);
                // The toast shows as soon as the report request is handed to the presenter, not on
                // a server reply.
                ToastUtils.showToast(R.string.report_success_toast);
              }
            });
          }
          reportDialog.show();
        }

        @Override
        public void share() {

        }
      });
    }
    moreDialog.setBlacklistStatus(hasAddBlacklist);
    moreDialog.show();
  }

  private void addTagList(List<TagBean> list, FlexboxLayout layout) {
    for(TagBean bean : list) {
      // Inflated without a parent; its layout params are supplied when it is added to the flexbox
      // below.
      CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.layout_tag_item_02, null);
      checkBox.setTag(bean.getId());
      checkBox.setText(bean.getName());
      StateListDrawable drawable = new StateListDrawable();
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setCornerRadius(DpPxConversion.dp2px(CallEvaluateActivity.this, 11f));
      // A tag with no color gets a random one from LabelColorUtils.colors. The color is written
      // back into the bean, so it stays the same for the life of that bean. The value is stored
      // without "#", which is added before parsing.
      if(TextUtils.isEmpty(bean.getColor())) {
        bean.setColor(LabelColorUtils.colors[new Random().nextInt(LabelColorUtils.colors.length)]);
      }
      gradientDrawable.setColor(Color.parseColor("#" + bean.getColor()));
      // StateListDrawable uses the first matching state, so the checked state must be added before
      // the empty state set, which matches everything.
      drawable.addState(new int[]{android.R.attr.state_checked}, gradientDrawable);
      drawable.addState(new int[0], ContextCompat.getDrawable(CallEvaluateActivity.this, R.drawable.solid_19ffffff_corner_11_bg));
      checkBox.setBackground(drawable);
      // Set before the listener is attached, so a box that starts checked is not added to the
      // selection lists.
      checkBox.setChecked(bean.isChecked());
      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // The list is chosen by the current radio choice at click time, which is also the only
          // layout visible then.
          List<CompoundButton> selectCbList = isLikeEvaluate ? likeSelectCbList : disLikeSelectCbList;
          if(!isChecked) {
            for(int i = 0; i < selectCbList.size(); i++) {
              // Boxes are matched by their tag, the tag id set above.
              if(selectCbList.get(i).getTag().equals(buttonView.getTag())) {
                selectCbList.remove(selectCbList.get(i));
                break;
              }
            }
          } else {
            selectCbList.add(buttonView);
          }
          // 最多选中两个标签，超出时取消最早选中的
          if(selectCbList.size() > 2) {
            // Unchecking the oldest box re-enters this listener with isChecked false, which
            // removes it from the list. Trace: checking A, B then C gives [A, B, C]; A is
            // unchecked and the list becomes [B, C].
            selectCbList.get(0).setChecked(false);
          }
        }
      });
      FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
      int margin = DpPxConversion.dp2px(CallEvaluateActivity.this, 10f);
      // Gives 10dp of space on the left and bottom of each tag.
      params.setMargins(margin, 0, 0, margin);
      layout.addView(checkBox, params);
    }
  }

  /**
   * 启动视频通话评价页
   * @param context
   */
  public static void startCallEvaluateActivity(Context context, int roomId, String targetId, String targetAvatar) {
    // roomId goes in as an int and is turned into a string only when read in getIntentData.
    Intent intent = new Intent(context, CallEvaluateActivity.class);
    intent.putExtra("roomId", roomId);
    intent.putExtra("targetId", targetId);
    intent.putExtra("targetAvatar", targetAvatar);
    context.startActivity(intent);
  }
}
