/*
 * Sends the SMS code request and three kinds of login, all funnelled into one private request that
 * parses a LoginInfoBean and reports to loginSuccess or loginFail. Mobile login and quick login
 * add the channel id and share uid through the private login before sending. The WeChat login
 * posts the caller's map unchanged, without those two fields.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.bean.SmsVerfiyCodeBean;
import com.veldalin.sns.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public void getSmsVerifyCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        this.<SmsVerfiyCodeBean>request("user/sendSms", params, SmsVerfiyCodeBean.class,
                bean -> view.getSmsVerifyCodeSuccess(bean), msg -> view.getSmsVerifyCodeFail(msg));
    }

    public void login(String mobile, String verifyCode, String channelId, String shareUid) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        login("user/login", params, channelId, shareUid);
    }

    public void loginByWechat(HashMap<String, String> wechatMap) {
        request("user/wechatLogin", wechatMap);
    }

    public void quickLogin(String token, String channelId, String shareUid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        login("user/quickLogin", params, channelId, shareUid);
    }

    private void login(String path, Map<String, String> params, String channelId, String shareUid) {
        // Writes into the map the caller built, so channelId and uId travel alongside mobile and
        // code, or alongside the token.
        params.put("channelId", channelId);
        params.put("uId", shareUid);
        request(path, params);
    }

    private void request(String path, Map<String, String> params) {
        // Overload of the inherited five-argument request; both outcomes go to the view here, so a
        // failed login reaches loginFail with the server message.
        this.<LoginInfoBean>request(path, params, LoginInfoBean.class,
                bean -> view.loginSuccess(bean), msg -> view.loginFail(msg));
    }
}
