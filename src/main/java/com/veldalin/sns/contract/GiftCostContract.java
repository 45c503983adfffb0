/*
 * Callbacks that GiftCostPresenter makes with a page of gift records and, carrying no data, after
 * the records are cleared.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.GiftCostBean;

import java.util.List;

public interface GiftCostContract {

    interface View extends BaseView {
        void showCostList(List<GiftCostBean> dataList);

        void clearCostRecordSuccess();
    }
}
