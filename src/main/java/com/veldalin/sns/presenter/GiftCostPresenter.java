/*
 * Loads a page of gift records for a user, sorted and filtered by the string codes the caller
 * passes, and clears a user's gift records; neither call passes a failure handler.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.GiftCostBean;
import com.veldalin.sns.contract.GiftCostContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCostPresenter extends BasePresenter<GiftCostContract.View> {

    /**
     * queryType "1" the gifts the user sent, "2" those received; sortType "1" newest first.
     */
    public void getGiftCostList(String userId, String sortType, int pageIndex, String queryType) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sortType", sortType);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("queryType", queryType);
        this.<List<GiftCostBean>>request("gift/list", params, new TypeToken<List<GiftCostBean>>() {
        }.getType(), list -> view.showCostList(list), null);
    }

    public void clearGiftCostRecord(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The reply is not parsed; clearCostRecordSuccess tells the view that the records are
        // gone.
        request("gift/clear", params, null, data -> view.clearCostRecordSuccess(), null);
    }
}
