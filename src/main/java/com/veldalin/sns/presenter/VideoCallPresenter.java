/*
 * Tells "call/hangup" that the call in a room ended; no result type is given, and the success
 * callback ignores its data and calls hangUpSuccess.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.contract.VideoCallContract;

import java.util.HashMap;
import java.util.Map;

public class VideoCallPresenter extends BasePresenter<VideoCallContract.View> {

    public void hangUp(int roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        request("call/hangup", params, null, data -> view.hangUpSuccess(), null);
    }
}
