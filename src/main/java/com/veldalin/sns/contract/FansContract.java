/*
 * View side of FansPresenter: the fetched fans list, and the confirmed follow state for the list
 * row at position.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.FansBean;

import java.util.List;

public interface FansContract {

    interface View extends BaseView {
        void showFansList(List<FansBean> list);

        void attentionChanged(int position, boolean attended);
    }
}
