/*
 * Loads pages of the voice list and reports a like or a view of one voice. The list is parsed into
 * List<VoiceBean> through a TypeToken; on failure the message is dropped and getVoiceFail takes no
 * argument.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.contract.VoiceContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoicePresenter extends BasePresenter<VoiceContract.View> {

    public void getVoiceList(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        this.<List<VoiceBean>>request("voice/list", params, new TypeToken<List<VoiceBean>>() {
        }.getType(), list -> view.getVoiceListSuccess(list), msg -> view.getVoiceFail());
    }

    public void setVoiceLike(int voiceId) {
        send("voice/like", voiceId);
    }

    public void browseVoice(int voiceId) {
        send("voice/browse", voiceId);
    }

    /**
     * Used by both like and browse: sends only voiceId, asks for no parsed type and passes an
     * empty success callback, so the view hears nothing back.
     */
    private void send(String path, int voiceId) {
        Map<String, String> params = new HashMap<>();
        params.put("voiceId", String.valueOf(voiceId));
        request(path, params, null, data -> {
        }, null);
    }
}
