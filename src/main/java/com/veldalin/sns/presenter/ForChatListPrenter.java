/*
 * Loads a page of users open for for-chat and sends a call request to one of them, returning the
 * VideoCallBean the server answers with to the view.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.ForChatUserBean;
import com.veldalin.sns.bean.VideoCallBean;
import com.veldalin.sns.contract.ForChatListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForChatListPrenter extends BasePresenter<ForChatListContract.View> {

    public void getForChatList(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        this.<List<ForChatUserBean>>request("forchat/list", params, new TypeToken<List<ForChatUserBean>>() {
        }.getType(), list -> view.showForChatList(list), null);
    }

    /** callType "1": a video call */
    public void sendForChatRequest(String targetId, String callType) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("callType", callType);
        // callType is sent as given, and no failure handler is passed, so only a successful reply
        // reaches sendForChatRequestSuccess.
        this.<VideoCallBean>request("forchat/call", params, VideoCallBean.class,
                bean -> view.sendForChatRequestSuccess(bean), null);
    }
}
