/*
 * Declares the view-side contract for charging: a BaseView is handed lists of charge items and
 * charge records, a created order's id and a charged amount.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.ChargeItemBean;
import com.veldalin.sns.bean.ChargeRecordBean;

import java.util.List;

public interface ChargeContract {

    interface View extends BaseView {
        void showChargeItems(List<ChargeItemBean> list);

        void showChargeRecords(List<ChargeRecordBean> list);

        void createOrderSuccess(int orderId);

        void chargeSuccess(int money);
    }
}
