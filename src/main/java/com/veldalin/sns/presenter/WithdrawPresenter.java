/*
 * Fetches one page of a user's withdrawal records from "withdraw/list", keyed by userId and
 * pageIndex, parses them into List<WithdrawRecordBean> through a TypeToken and passes the list to
 * showWithdrawList; no failure callback is given.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.WithdrawRecordBean;
import com.veldalin.sns.contract.WithdrawContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> {

    public void getWithdrawList(String userId, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", String.valueOf(pageIndex));
        this.<List<WithdrawRecordBean>>request("withdraw/list", params, new TypeToken<List<WithdrawRecordBean>>() {
        }.getType(), list -> view.showWithdrawList(list), null);
    }
}
