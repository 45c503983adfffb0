// Stand-in for the ShanYan one-key login SDK (sign-in service, not rebuilt): the auth page's open result.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
