/*
 * Fetches pages of voices from one path fixed at construction, "voice/mine" by default, so the
 * same view code can show different voice lists; no failure handler is given.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.VoiceBean;
import com.veldalin.sns.contract.MyVoiceListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVoiceListPresenter extends BasePresenter<MyVoiceListContract.View> {

    /**
     * Set once per instance and used by every getMyVoiceList call.
     */
    private final String path;

    /** The user's recorded voices. */
    public MyVoiceListPresenter() {
        this("voice/mine");
    }

    /** path: the API of another list of voices, e.g. the liked ones. */
    public MyVoiceListPresenter(String path) {
        this.path = path;
    }

    public void getMyVoiceList(int page) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as "pageIndex" in decimal; for example, 2 becomes "2".
        params.put("pageIndex", String.valueOf(page));
        this.<List<VoiceBean>>request(path, params, new TypeToken<List<VoiceBean>>() {
        }.getType(), list -> view.showMyVoiceList(list), null);
    }
}
