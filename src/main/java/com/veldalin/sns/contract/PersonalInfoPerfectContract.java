/*
 * View callbacks for a commit: success carries a LoginInfoBean, failure a message string.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.LoginInfoBean;

public interface PersonalInfoPerfectContract {

    interface View extends BaseView {
        void commitSuccess(LoginInfoBean loginInfoBean);

        void commitFail(String message);
    }
}
