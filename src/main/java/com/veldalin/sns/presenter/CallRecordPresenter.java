/*
 * Requests one page of call records, answered or missed, and hands the parsed list to
 * showCallRecordSuccess; no failure handler is given.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.CallRecordBean;
import com.veldalin.sns.contract.CallRecordContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallRecordPresenter extends BasePresenter<CallRecordContract.View> {

    /** isReceived: the answered calls, else the missed ones. */
    public void getCallRecordList(int pageIndex, boolean isReceived) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        // Sent as the field "answered" with "1" or "0"; pageIndex goes as its decimal string.
        params.put("answered", isReceived ? "1" : "0");
        this.<List<CallRecordBean>>request("call/record/list", params, new TypeToken<List<CallRecordBean>>() {
        }.getType(), list -> view.showCallRecordSuccess(list), null);
    }
}
