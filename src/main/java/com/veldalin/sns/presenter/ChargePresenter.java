/*
 * Drives a top-up. getChargeItems and getChargeRecords load lists, createOrder turns a chosen item
 * id into an order id for the view, and confirmPaid reports that order as paid and receives the
 * new balance. confirmPaid needs the id that createOrder returned, so the two run in that order.
 * Every request here passes null as the failure handler.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.ChargeItemBean;
import com.veldalin.sns.bean.ChargeRecordBean;
import com.veldalin.sns.contract.ChargeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargePresenter extends BasePresenter<ChargeContract.View> {

    public void getChargeItems() {
        this.<List<ChargeItemBean>>request("charge/items", new HashMap<>(), new TypeToken<List<ChargeItemBean>>() {
        }.getType(), list -> view.showChargeItems(list), null);
    }

    public void getChargeRecords() {
        this.<List<ChargeRecordBean>>request("charge/records", new HashMap<>(), new TypeToken<List<ChargeRecordBean>>() {
        }.getType(), list -> view.showChargeRecords(list), null);
    }

    public void createOrder(int itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("itemId", String.valueOf(itemId));
        // The reply data is parsed as a bare Integer, which is the order id later given to
        // confirmPaid.
        this.<Integer>request("charge/order", params, Integer.class, orderId -> view.createOrderSuccess(orderId), null);
    }

    /**
     * Called once the payment service answered paid; the answer is the new coin balance.
     */
    public void confirmPaid(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        this.<Integer>request("charge/pay", params, Integer.class, money -> view.chargeSuccess(money), null);
    }
}
