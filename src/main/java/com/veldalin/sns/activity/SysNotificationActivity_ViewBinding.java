/*
 * Finds the conversation layout by id in a source view, assigns it to the activity's field, and
 * sets that field back to null on unbind.
 */
package com.veldalin.sns.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class SysNotificationActivity_ViewBinding implements Unbinder {
  private SysNotificationActivity target;

  public SysNotificationActivity_ViewBinding(SysNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysNotificationActivity_ViewBinding(SysNotificationActivity target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    SysNotificationActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
