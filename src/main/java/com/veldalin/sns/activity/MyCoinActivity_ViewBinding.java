/*
 * Binds MyCoinActivity's title bar, coin-amount text and two lists to views found under a given
 * root view. It also sends clicks on the buy button to the activity's buy() through a debounced
 * listener, and unbind() undoes all of this once.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class MyCoinActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null, so a second unbind() throws.
   */
  private MyCoinActivity target;

  /**
   * Kept only so that unbind() can detach the click listener from this same view.
   */
  private View buyView;

  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.rvChargeItem = Utils.findRequiredViewAsType(source, R.id.charge_item_rv, "field 'rvChargeItem'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'rvRecord'", RecyclerView.class);
    // findRequiredView throws if buy_tv is missing under source, so the layout must contain it.
    buyView = Utils.findRequiredView(source, R.id.buy_tv, "method 'buy'");
    buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    MyCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCoinAmount = null;
    target.rvChargeItem = null;
    target.rvRecord = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
