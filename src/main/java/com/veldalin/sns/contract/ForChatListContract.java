/*
 * Callbacks that ForChatListPrenter makes with a page of for-chat users and with the VideoCallBean
 * returned for a call request.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.ForChatUserBean;
import com.veldalin.sns.bean.VideoCallBean;

import java.util.List;

public interface ForChatListContract {

    interface View extends BaseView {
        void showForChatList(List<ForChatUserBean> list);

        void sendForChatRequestSuccess(VideoCallBean bean);
    }
}
