/*
 * View callback receiving one RankBean to display.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.RankBean;

public interface RankContract {

    interface View extends BaseView {
        void showRank(RankBean rankBean);
    }
}
