// Stand-in for Tencent TUIKit (IM cloud, not to be had): one conversation as the IM stand-in's
// server builds it from the messages.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private String id;
    private String title;
    private String lastMessage;
    private long lastTime;
    private int unread;
    private boolean group;
    private boolean customService;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastTime;
    }

    public int getUnRead() {
        return unread;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isCustomServiceConversation() {
        return customService;
    }
}
