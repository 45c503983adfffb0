/*
 * Binds SettingActivity's mobile, price and auth-status labels. Clicks on the blacklist, logout
 * and delete-account rows go to onClick, which tells them apart by view id. unbind() reverses
 * both.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The three click views, kept so that unbind() can clear each one's listener.
   */
  private View[] clickViews;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'tvMobile'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'tvPrice'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.auth_status_tv, "field 'tvAuthStatus'", TextView.class);
    // One debounced listener serves all three rows; it passes the tapped view on, so onClick can
    // switch on its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[]{Utils.findRequiredView(source, R.id.blacklist_tv, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.logout_tv, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.delete_account_tv, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.tvMobile = null;
    target.tvPrice = null;
    target.tvAuthStatus = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
