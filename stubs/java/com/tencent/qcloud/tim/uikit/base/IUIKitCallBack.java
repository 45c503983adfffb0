// Stand-in for Tencent TUIKit (IM cloud, not to be had): an operation's result.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
