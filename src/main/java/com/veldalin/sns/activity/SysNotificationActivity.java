/*
 * Shows the system-conversation list inside a conversation layout and opens a chat screen when an
 * entry is tapped. initView installs a system-conversation adapter, then starts an asynchronous
 * load whose success callback hands the loaded provider to that same adapter, while a failure only
 * shows a toast. After starting the load it customizes the layout and sets the item click
 * listener, so taps reach startChatActivity, which builds the chat description and opens the chat
 * screen.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.chat.helper.ConversationLayoutHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.SystemConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class SysNotificationActivity extends BaseActivity {

  @BindView(R.id.conversation_layout)
  ConversationLayout mConversationLayout;

  @Override
  protected void initView() {
    // The adapter is attached before loading starts so that onSuccess can fill it later; until
    // then setDataProvider has not been called on it.
    IConversationAdapter adapter = new SystemConversationListAdapter();
    mConversationLayout.getConversationList().setAdapter(adapter);
    ConversationManagerKit.getInstance().loadSystemConversation(new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {
        // 加载会话列表成功
        ConversationProvider provider = (ConversationProvider) data;
        adapter.setDataProvider(provider);

      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        // 加载会话列表失败
        ToastUtil.toastLongMessage("加载消息失败");
      }
    });
    ConversationLayoutHelper.customizeConversation(mConversationLayout);
    mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        startChatActivity(messageInfo);
      }
    });
  }

  private void startChatActivity(ConversationInfo conversationInfo) {
    ChatInfo chatInfo = new ChatInfo();
    // Group entries open a group chat and all others a one-to-one chat, while the title is always
    // the system-notification string rather than the entry's own name.
    chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
    chatInfo.setId(conversationInfo.getId());
    chatInfo.setChatName(getString(R.string.system_notification));
    ChatActivity.startChatActivity(this, chatInfo);
  }

  /**
   * Opens this screen with no extras, since the list is loaded in initView.
   */
  public static void startSysNotificationActivity(Context context) {
    Intent intent = new Intent(context, SysNotificationActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sys_notification;
  }

}
