/*
 * Callbacks that ForChatPresenter makes: the price list or a failure reason, the join result and
 * the current for-chat status, the last two sharing JoinChatResultBean.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.JoinChatResultBean;
import com.veldalin.sns.bean.LivePriceBean;

import java.util.List;

public interface ForChatContract {

    interface ForChatView extends BaseView {
        void getLivePriceSuccess(List<LivePriceBean> list);

        void getLivePriceFail(String reason);

        void joinChatSuccess(JoinChatResultBean bean);

        void getForchatStatusSuccess(JoinChatResultBean bean);
    }
}
