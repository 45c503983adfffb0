/*
 * Connects a ForChatFragment to its layout. The constructor finds four views by id, stores them in
 * the fragment's fields, and routes clicks on the wave view to joinChat. unbind reverses this.
 */
package com.veldalin.sns.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.WaveView;

public class ForChatFragment_ViewBinding implements Unbinder {
  private ForChatFragment target;

  private View waveViewClick;

  public ForChatFragment_ViewBinding(final ForChatFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.rlPriceSet = Utils.findRequiredViewAsType(source, R.id.rl_price_set, "field 'rlPriceSet'", RelativeLayout.class);
    // The wave view is looked up once and used both as a field and as the click source. It is kept
    // in waveViewClick so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.wave_view, "field 'waveView' and method 'joinChat'");
    target.waveView = Utils.castView(view, R.id.wave_view, "field 'waveView'", WaveView.class);
    waveViewClick = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a quick double tap calls joinChat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinChat();
      }
    });
    target.tvForChat = Utils.findRequiredViewAsType(source, R.id.for_chat_tv, "field 'tvForChat'", TextView.class);
  }

  @Override
  public void unbind() {
    ForChatFragment target = this.target;
    // target was cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.rlPriceSet = null;
    target.waveView = null;
    target.tvForChat = null;

    // Removing the listener drops the view's reference to the fragment.
    waveViewClick.setOnClickListener(null);
    waveViewClick = null;
  }
}
