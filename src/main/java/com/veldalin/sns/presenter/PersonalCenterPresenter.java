/*
 * Asks "member/center" for one member's centre data, sending the id as a decimal string, and hands
 * the parsed PersonalCenterBean to the view's showPersonalCenter; no failure callback is passed.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.PersonalCenterBean;
import com.veldalin.sns.contract.PersonalCenterContract;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View> {

    public void getPersonalCenter(int memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", String.valueOf(memberId));
        this.<PersonalCenterBean>request("member/center", params, PersonalCenterBean.class,
                bean -> view.showPersonalCenter(bean), null);
    }
}
