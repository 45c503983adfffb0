/*
 * Sends the photo, gender and nickname to "user/perfectInfo" and reports back to the view: the
 * parsed LoginInfoBean on success, the message string on failure.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.contract.PersonalInfoPerfectContract;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoPerfectPresenter extends BasePresenter<PersonalInfoPerfectContract.View> {

    public void commitPersonalInfo(String photo, String gender, String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("photo", photo);
        // The server keys differ from the parameter names: gender goes out as "sex" and nickName
        // as "nickname".
        params.put("sex", gender);
        params.put("nickname", nickName);
        this.<LoginInfoBean>request("user/perfectInfo", params, LoginInfoBean.class,
                bean -> view.commitSuccess(bean), msg -> view.commitFail(msg));
    }
}
