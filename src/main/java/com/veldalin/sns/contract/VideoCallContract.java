/*
 * View callback for a completed hang-up; it carries no data.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;

public interface VideoCallContract {

    interface View extends BaseView {
        void hangUpSuccess();
    }
}
