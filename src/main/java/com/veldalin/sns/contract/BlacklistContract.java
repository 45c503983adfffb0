/*
 * Callbacks for the blacklist screen: the loaded list, and the member id that was removed once a
 * removal succeeds.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.BlacklistBean;

import java.util.List;

public interface BlacklistContract {

    interface View extends BaseView {
        void showBlacklist(List<BlacklistBean> list);

        void removeBlacklistSuccess(int blackMemberId);
    }
}
