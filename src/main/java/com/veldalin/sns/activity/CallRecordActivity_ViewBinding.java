/*
 * Binds the pager and indicator of CallRecordActivity and sends clicks on the back icon to
 * onViewClicked. unbind nulls those fields, removes the listener and can run only once.
 */
package com.veldalin.sns.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  /**
   * Kept because the back icon has no field in the activity, and unbind still needs it to remove
   * the listener.
   */
  private View backView;

  /**
   * Binds against the window's decor view, so every id below is looked up in the whole activity
   * layout.
   */
  public CallRecordActivity_ViewBinding(CallRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallRecordActivity_ViewBinding(final CallRecordActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CallRecordActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
