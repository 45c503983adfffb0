/*
 * Binds VideoCallActivity's avatar and nickname and sends clicks on the hang-up button to hangUp()
 * through a debounced listener; unbind() clears the fields and the listener.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null, so a repeated unbind() throws.
   */
  private VideoCallActivity target;

  /**
   * Kept so that unbind() can detach its listener.
   */
  private View hangUpView;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickname'", TextView.class);
    hangUpView = Utils.findRequiredView(source, R.id.hang_up_tv, "method 'hangUp'");
    // Debouncing keeps a quick double tap from sending two hang-up requests.
    hangUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;

    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
