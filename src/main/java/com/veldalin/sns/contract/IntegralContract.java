/*
 * Callback through which IntegralPresenter hands a page of IntegralBean records to its view.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.IntegralBean;

import java.util.List;

public interface IntegralContract {

    interface View extends BaseView {
        void showIntegralList(List<IntegralBean> dataList);
    }
}
