/*
 * Callbacks for the call evaluation screen: the like and dislike tag lists, commit success,
 * revenue totals, whether the target is already blacklisted (BlacklistStatusBean data 1), and the
 * results of adding or removing it.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.BlacklistStatusBean;
import com.veldalin.sns.bean.RevenueBean;
import com.veldalin.sns.bean.TagBean;

import java.util.List;

public interface CallEvaluateContract {

    interface View extends BaseView {
        void showLikeTagList(List<TagBean> list);

        void showDislikeTagList(List<TagBean> list);

        void commitSuccess();

        void getRevenueSuccess(RevenueBean revenue);

        void hasAddBlacklist(BlacklistStatusBean bean);

        void addToBlacklistSuccess();

        void removeFromBlacklistSuccess();
    }
}
