/*
 * Callbacks that LoginPresenter makes: the SMS code result or a failure message, and one login
 * success or failure pair shared by every login route it offers.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.bean.SmsVerfiyCodeBean;

public interface LoginContract {

    interface LoginView extends BaseView {
        void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean bean);

        void getSmsVerifyCodeFail(String msg);

        void loginSuccess(LoginInfoBean bean);

        void loginFail(String msg);
    }
}
