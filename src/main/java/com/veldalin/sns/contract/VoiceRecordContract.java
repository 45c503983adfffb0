/*
 * View callback for a completed upload; it carries no data.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;

public interface VoiceRecordContract {

    interface View extends BaseView {
        void uploadSuccess();
    }
}
