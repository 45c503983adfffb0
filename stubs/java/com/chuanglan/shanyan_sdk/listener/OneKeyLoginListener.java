// Stand-in for the ShanYan one-key login SDK (sign-in service, not rebuilt): the auth page's login result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
