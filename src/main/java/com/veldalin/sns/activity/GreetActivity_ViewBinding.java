/*
 * Binds the conversation layout of GreetActivity and nulls it again in unbind, which can run only
 * once.
 */
package com.veldalin.sns.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.veldalin.sns.R;

public class GreetActivity_ViewBinding implements Unbinder {
  private GreetActivity target;

  /**
   * Looks the view up in the window's decor view, so it is found anywhere in the activity layout.
   */
  public GreetActivity_ViewBinding(GreetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreetActivity_ViewBinding(GreetActivity target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    GreetActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
