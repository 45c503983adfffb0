/*
 * The view side only: a screen that shows loading and receives the verification status.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.AuthStatusBean;

public interface AuthStatusContract {

    interface View extends BaseView {
        void getAuthStatusSuccess(AuthStatusBean authStatus);
    }
}
