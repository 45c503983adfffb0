/*
 * Lists the conversations whose peer has not been answered and opens a chat on click. initView
 * first attaches an empty ConversationListAdapter to the layout's list. It then asks
 * ConversationManagerKit for the greet conversations, and the answer, which comes back
 * asynchronously, fills the adapter through its data provider. The layout is restyled by
 * ConversationLayoutHelper, and a row click builds a one-to-one ChatInfo and starts ChatActivity.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.chat.helper.ConversationLayoutHelper;

/**
 * 打招呼: the conversations whose peer has not been answered yet.
 */
public class GreetActivity extends BaseActivity {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public static void startSayHiActivity(Context context) {
        context.startActivity(new Intent(context, GreetActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_greet;
    }

    @Override
    protected void initView() {
        // Attached before the data arrives, so the list is empty until onSuccess sets the
        // provider.
        final ConversationListAdapter adapter = new ConversationListAdapter();
        mConversationLayout.getConversationList().setAdapter(adapter);
        ConversationManagerKit.getInstance().loadGreetConversations(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The kit answers with a ConversationProvider, which becomes the adapter's data.
                adapter.setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure only a toast appears and the list stays empty; nothing retries.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        mConversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> {
            // A fresh one-to-one ChatInfo. Its id is what ChatActivity compares with message
            // senders, and its title becomes the chat title.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            ChatActivity.startChatActivity(this, chatInfo);
        });
    }
}
