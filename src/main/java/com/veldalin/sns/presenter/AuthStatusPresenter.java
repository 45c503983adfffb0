/*
 * Asks "auth/status" with no parameters for an AuthStatusBean and passes it to the view's
 * getAuthStatusSuccess; no failure handler is supplied.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.AuthStatusBean;
import com.veldalin.sns.contract.AuthStatusContract;

import java.util.HashMap;

public class AuthStatusPresenter extends BasePresenter<AuthStatusContract.View> {

    public void getAuthStatus() {
        this.<AuthStatusBean>request("auth/status", new HashMap<>(), AuthStatusBean.class, bean -> view.getAuthStatusSuccess(bean), null);
    }
}
