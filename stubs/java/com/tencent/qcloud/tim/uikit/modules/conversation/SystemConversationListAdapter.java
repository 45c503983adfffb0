// Stand-in for Tencent TUIKit (IM cloud, not to be had): the system conversations' adapter, rows
// as in the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class SystemConversationListAdapter extends ConversationListAdapter {
}
