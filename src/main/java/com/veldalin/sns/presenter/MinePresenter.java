/*
 * Requests the UserInfoBean for the given userId and memberId from "user/info" and passes it to
 * getUserInfoSuccess; no failure handler is given.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.UserInfoBean;
import com.veldalin.sns.contract.MineContract;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BasePresenter<MineContract.View> {

    public void getUserInfo(String userId, String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("memberId", memberId);
        this.<UserInfoBean>request("user/info", params, UserInfoBean.class, bean -> view.getUserInfoSuccess(bean), null);
    }
}
