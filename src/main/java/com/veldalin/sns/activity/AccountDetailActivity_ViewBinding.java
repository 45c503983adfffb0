/*
 * Binds the views of AccountDetailActivity into its fields and sends clicks on both tab labels to
 * showTab. unbind is the reverse step: it removes the click listeners, nulls the fields and drops
 * the target, so it can run only once.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvGiftTab = Utils.findRequiredViewAsType(source, R.id.gift_tab_tv, "field 'tvGiftTab' and method 'showTab'", TextView.class);
    target.tvWithdrawTab = Utils.findRequiredViewAsType(source, R.id.withdraw_tab_tv, "field 'tvWithdrawTab' and method 'showTab'", TextView.class);
    // One listener serves both labels and passes on the clicked view, because showTab picks the
    // tab by comparing that view with tvGiftTab.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTab(p0);
      }
    };
    target.tvGiftTab.setOnClickListener(listener);
    target.tvWithdrawTab.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed while the fields still point at the labels; once the fields are
    // nulled the views can no longer be reached.
    target.tvGiftTab.setOnClickListener(null);
    target.tvWithdrawTab.setOnClickListener(null);
    target.titleBar = null;
    target.tvGiftTab = null;
    target.tvWithdrawTab = null;
  }
}
