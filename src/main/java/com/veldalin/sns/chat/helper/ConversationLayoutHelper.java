package com.veldalin.sns.chat.helper;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationLayoutHelper {

    /** The screens have their own titles, so the kit's title bar is hidden. */
    public static void customizeConversation(ConversationLayout layout) {
        layout.getTitleBar().setVisibility(View.GONE);
    }
}
