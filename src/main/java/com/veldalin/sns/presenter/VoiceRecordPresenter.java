/*
 * Uploads a recorded voice file to "voice/upload" under the form field "file", with its duration
 * sent as a string, and calls uploadSuccess when the upload succeeds.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.contract.VoiceRecordContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VoiceRecordPresenter extends BasePresenter<VoiceRecordContract.View> {

    public void uploadVoice(File file, int duration) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        upload("voice/upload", params, "file", file, null, data -> view.uploadSuccess(), null);
    }
}
