/*
 * Reads the user's for-chat status, loads the price options and joins at a chosen price. Status
 * and join both return a JoinChatResultBean, each to its own view callback. Only the price load
 * passes a failure handler, which forwards the message to getLivePriceFail.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.JoinChatResultBean;
import com.veldalin.sns.bean.LivePriceBean;
import com.veldalin.sns.contract.ForChatContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForChatPresenter extends BasePresenter<ForChatContract.ForChatView> {

    public void getForchatStatus() {
        this.<JoinChatResultBean>request("forchat/status", new HashMap<>(), JoinChatResultBean.class,
                bean -> view.getForchatStatusSuccess(bean), null);
    }

    public void getLivePriceChange() {
        this.<List<LivePriceBean>>request("forchat/prices", new HashMap<>(), new TypeToken<List<LivePriceBean>>() {
        }.getType(), list -> view.getLivePriceSuccess(list), msg -> view.getLivePriceFail(msg));
    }

    public void joinForChat(String price) {
        Map<String, String> params = new HashMap<>();
        // price is a string, the same form in which ForChatPricePopup's setOk hands it out.
        params.put("price", price);
        this.<JoinChatResultBean>request("forchat/join", params, JoinChatResultBean.class,
                bean -> view.joinChatSuccess(bean), null);
    }
}
