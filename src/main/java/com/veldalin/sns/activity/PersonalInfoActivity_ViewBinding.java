/*
 * Binds PersonalInfoActivity's avatar, nickname and gender fields under a root view. Clicks on the
 * nickname row go to editNickname through a debounced listener. unbind() sets the fields to null
 * and detaches the listener.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here makes a repeated unbind() throw.
   */
  private PersonalInfoActivity target;

  /**
   * The nickname row is kept so that unbind() can remove its listener.
   */
  private View nicknameLayoutView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'tvGender'", TextView.class);
    nicknameLayoutView = Utils.findRequiredView(source, R.id.nickname_layout, "method 'editNickname'");
    // DebouncingOnClickListener ignores a second click posted before the first is handled, so one
    // quick double tap opens one editor.
    nicknameLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvGender = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
  }
}
