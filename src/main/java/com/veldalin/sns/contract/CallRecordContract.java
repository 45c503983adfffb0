/*
 * Declares the view-side contract: a BaseView that is handed a list of CallRecordBean items to
 * show.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.CallRecordBean;

import java.util.List;

public interface CallRecordContract {

    interface View extends BaseView {
        void showCallRecordSuccess(List<CallRecordBean> callRecordBeans);
    }
}
