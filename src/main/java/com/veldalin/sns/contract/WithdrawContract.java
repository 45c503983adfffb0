/*
 * View callback receiving a list of withdraw records to display.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.WithdrawRecordBean;

import java.util.List;

public interface WithdrawContract {

    interface View extends BaseView {
        void showWithdrawList(List<WithdrawRecordBean> withdrawList);
    }
}
