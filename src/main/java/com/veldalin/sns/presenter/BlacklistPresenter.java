/*
 * Loads a page of blacklist entries for a user and removes one member, each through the inherited
 * request. That call is given the path, string parameters, the reply type and a success handler,
 * with null for the failure handler.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.BlacklistBean;
import com.veldalin.sns.contract.BlacklistContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlacklistPresenter extends BasePresenter<BlacklistContract.View> {

    public void getBlacklist(String userId, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", String.valueOf(pageIndex));
        this.<List<BlacklistBean>>request("blacklist/list", params, new TypeToken<List<BlacklistBean>>() {
        }.getType(), list -> view.showBlacklist(list), null);
    }

    public void removeBlacklist(int blackMemberId) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", String.valueOf(blackMemberId));
        // There is no reply type, so the data is ignored; the removed member's own id is echoed
        // back so the view knows which entry to drop.
        request("blacklist/remove", params, null, data -> view.removeBlacklistSuccess(blackMemberId), null);
    }
}
