// Stand-in for Tencent's IM SDK (IM cloud, not to be had): the kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
