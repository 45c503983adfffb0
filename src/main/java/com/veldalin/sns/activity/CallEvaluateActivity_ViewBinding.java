/*
 * Looks up each bound view in CallEvaluateActivity's layout by id and assigns it to the matching
 * activity field. It also routes clicks on the confirm view to commitEvaluate. unbind reverses
 * both: it nulls every field and detaches the click listener.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class CallEvaluateActivity_ViewBinding implements Unbinder {
  private CallEvaluateActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View confirmView;

  public CallEvaluateActivity_ViewBinding(CallEvaluateActivity target) {
    // Without an explicit source, lookups start from the window's decor view, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CallEvaluateActivity_ViewBinding(final CallEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'ivAvatarBg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'llEvaluate'", LinearLayout.class);
    target.rgLike = Utils.findRequiredViewAsType(source, R.id.rg_like, "field 'rgLike'", RadioGroup.class);
    target.flLike = Utils.findRequiredViewAsType(source, R.id.like_tag_layout, "field 'flLike'", FlexboxLayout.class);
    target.flDislike = Utils.findRequiredViewAsType(source, R.id.dislike_tag_layout, "field 'flDislike'", FlexboxLayout.class);
    target.llRevenue = Utils.findRequiredViewAsType(source, R.id.revenue_layout_tv, "field 'llRevenue'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'tvNickname'", TextView.class);
    target.tvChatRevenueAmount = Utils.findRequiredViewAsType(source, R.id.chat_revenue_tv, "field 'tvChatRevenueAmount'", TextView.class);
    target.tvGiftRevenueAmount = Utils.findRequiredViewAsType(source, R.id.gift_revenue_tv, "field 'tvGiftRevenueAmount'", TextView.class);
    // The message names the method, not a field, so a missing confirm view is reported as needed
    // by commitEvaluate.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'commitEvaluate'");
    confirmView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive while one is still being
    // handled, so a quick double tap on confirm produces one commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitEvaluate();
      }
    });
  }

  @Override
  public void unbind() {
    CallEvaluateActivity target = this.target;
    // unbind may run once; after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarBg = null;
    target.titleBar = null;
    target.ivAvatar = null;
    target.llEvaluate = null;
    target.rgLike = null;
    target.flLike = null;
    target.flDislike = null;
    target.llRevenue = null;
    target.tvNickname = null;
    target.tvChatRevenueAmount = null;
    target.tvGiftRevenueAmount = null;

    // Detaching the listener stops the confirm view from holding a reference to the activity
    // through the anonymous class.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
