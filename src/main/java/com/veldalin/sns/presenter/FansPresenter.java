/*
 * Loads the fans or the followed list, filtered by a keyword, and toggles following one member;
 * both calls pass null as the failure handler.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.FansBean;
import com.veldalin.sns.contract.FansContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansPresenter extends BasePresenter<FansContract.View> {

    /**
     * The user's fans, or with attention the members the user attends, whose nickname holds keyWords.
     */
    public void getFansList(boolean attention, String keyWords) {
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        this.<List<FansBean>>request(attention ? "attention/list" : "fans/list", params, new TypeToken<List<FansBean>>() {
        }.getType(), list -> view.showFansList(list), null);
    }

    public void setAttention(int memberId, boolean attend, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", String.valueOf(memberId));
        // attend picks the add or cancel path; the reply is ignored, and position is passed
        // through so the view updates that row.
        request(attend ? "attention/add" : "attention/cancel", params, null, data -> view.attentionChanged(position, attend), null);
    }
}
