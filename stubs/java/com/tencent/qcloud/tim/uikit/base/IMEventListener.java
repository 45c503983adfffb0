// Stand-in for Tencent TUIKit (IM cloud, not to be had): told of the messages that reach the logged-in user.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
