/*
 * Requests one page of IntegralBean records from "integral/list", sending the page index as a
 * decimal string, and hands the list to showIntegralList; no failure handler is given.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.IntegralBean;
import com.veldalin.sns.contract.IntegralContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralPresenter extends BasePresenter<IntegralContract.View> {

    public void getIntegralList(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        this.<List<IntegralBean>>request("integral/list", params, new TypeToken<List<IntegralBean>>() {
        }.getType(), list -> view.showIntegralList(list), null);
    }
}
