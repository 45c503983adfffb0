/*
 * Drives the sign-in screen, which offers three ways in: a phone number with an SMS code, a WEIXIN
 * authorisation through UMShareAPI, and a one-tap login through OneKeyLoginManager. Each path
 * hands its credentials to LoginPresenter along with channelId and shareUid, which getOpenInstall
 * fills in asynchronously from install data. The presenter reports back through the LoginView
 * callbacks. loginSuccess(LoginInfoBean) checks the stored comma list of accounts pending deletion
 * and either asks the user to withdraw that request or goes straight on to the private
 * loginSuccess(). That method saves the user, starts the TUIKit login and opens the next screen.
 * Text changes and the 60-second SMS timer together decide which buttons are enabled.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.AccountFrozenEvent;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.bean.OpenInstallBean;
import com.veldalin.sns.bean.QuickLoginResultBean;
import com.veldalin.sns.bean.SmsVerfiyCodeBean;
import com.veldalin.sns.contract.LoginContract;
import com.veldalin.sns.presenter.LoginPresenter;
import com.veldalin.sns.util.ConfigPreferenceUtil;
import com.veldalin.sns.util.LogUtil;
import com.veldalin.sns.util.OnMultiClickUtils;
import com.veldalin.sns.util.ShanYanConfigUtils;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;
import com.veldalin.sns.view.ConfirmDialog;
import com.veldalin.sns.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页
 *
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.LoginView {
    /**
     * Intent extra key; when it is true, initView shows the re-login notice dialog, and only
     * reloginAndshowTips sets it.
     */
    private static final String SHOW_EXIT_LOGIN_TIPS = "showExitLoginTips";

    @BindView(R.id.mobile_edt)
    EditText edtMobile;
    @BindView(R.id.verify_code_edt)
    EditText edtVerifyCode;
    @BindView(R.id.get_verify_code_tv)
    TextView tvGetVerifyCode;
    @BindView(R.id.login_tv)
    TextView tvLogin;

    private CountDownTimer countDownTimer;
    /**
     * Seconds shown on the code button; the timer lowers it once per tick, and only onFinish puts
     * it back to 60.
     */
    private int countDownTime = 60;

    /**
     * mobile and verifyCode are refreshed on every text change and are what getVerifyCode and
     * login send, so they hold the trimmed field text as of the last edit.
     */
    private String mobile;
    private String verifyCode;
    /**
     * Held between loginSuccess(LoginInfoBean) and the undelete dialog's OK handler, which reads
     * it at click time.
     */
    private LoginInfoBean loginInfoBean;
    private ConfirmDialog accountUndeleteDialog;
    private ConfirmDialog loginDialog;
    /**
     * Raw comma-separated id list read in loginSuccess(LoginInfoBean); the OK handler edits this
     * copy and writes the result back.
     */
    private String deleteAccounts;
    /**
     * True from the first timer tick until onFinish; while true, enableLoginAndVerifyCodeTv keeps
     * the code button disabled.
     */
    private boolean isCountDown;
    /**
     * channelId and shareUid both default to "0" and are sent with every login; getOpenInstall may
     * replace them once its callback runs, so a login started earlier sends the defaults.
     */
    private String channelId = "0";
    private String shareUid = "0";
    

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // A plain launch has no extra, so this defaults to false and shows nothing.
        if (getIntent().getBooleanExtra(SHOW_EXIT_LOGIN_TIPS,false)){
            showLoginTipsDialog();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the install-data lookup early so channelId and shareUid can be filled before the
        // user submits.
        getOpenInstall();
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void relogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes every activity of
        // the existing task, so this screen becomes its only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void reloginAndshowTips(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SHOW_EXIT_LOGIN_TIPS,true);

        context.startActivity(intent);
    }

    private void showLoginTipsDialog() {
        // The dialog is built once and reused, so repeated calls only show it again.
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this,"由于网络波动，请重新登陆",false);
            loginDialog.setOkText("确定");
            loginDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                }
            });
        }
        loginDialog.show();
    }


    @OnTextChanged(value = {R.id.mobile_edt, R.id.verify_code_edt}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableLoginAndVerifyCodeTv();
    }

    private void enableLoginAndVerifyCodeTv() {
        mobile = edtMobile.getText().toString().trim();
        verifyCode = edtVerifyCode.getText().toString().trim();


        // Exactly 11 characters after trimming counts as a full number. For example, 10 characters
        // disables both buttons, and 11 with an empty code enables only the code button, unless a
        // countdown is running.
        if (mobile.length() == 11) {
            tvGetVerifyCode.setEnabled(!isCountDown);
            if (!TextUtils.isEmpty(verifyCode)) {
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setEnabled(false);
            }
        } else {
            tvGetVerifyCode.setEnabled(false);
            tvLogin.setEnabled(false);
        }
    }

    @OnClick(R.id.wechat_login_tv)
    public void loginByWechat() {
        // The outcome arrives in authListener, whose onStart shows the loading indicator.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

    }

    private UMAuthListener authListener = new UMAuthListener() {
         @Override
         public void onStart(SHARE_MEDIA share_media) {
             showLoading();
         }

         @Override
         public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

             if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                 HashMap<String, String> wechatMap = new HashMap<>();
                 wechatMap.put("country", data.get("country"));
                 wechatMap.put("city", data.get("city"));//城市
                 wechatMap.put("nickname", data.get("name"));
                 wechatMap.put("openid", data.get("openid"));
                 wechatMap.put("photo", data.get("profile_image_url"));
                 wechatMap.put("province", data.get("province"));
                 // Any other value, including a missing one, becomes "2".
                 wechatMap.put("gender", "男".equals(data.get("gender")) ? "1" : "2");//男：1，女：2
                 wechatMap.put("uid", data.get("uid"));
                 wechatMap.put("unionid", data.get("unionid"));
                 // channelId and uId carry the install attribution; "uId" is a separate key from
                 // "uid", which comes from the platform data.
                 wechatMap.put("channelId",channelId);
                 wechatMap.put("uId",shareUid);
                 presenter.loginByWechat(wechatMap);

             }
         }

         @Override
         public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
             hideLoading();
             ToastUtils.showToast(getString(R.string.login_fail_reason,throwable.getMessage()));
         }

         @Override
         public void onCancel(SHARE_MEDIA share_media, int i) {
             hideLoading();
             ToastUtils.showToast(R.string.login_cancel);
         }
     };

    @OnClick(R.id.get_verify_code_tv)
    public void getVerifyCode() {
        // Sends the cached mobile; the button is only enabled once that value is 11 characters
        // long.
        presenter.getSmsVerifyCode(mobile);
    }

    @OnClick(R.id.login_tv)
    public void login() {
        presenter.login(mobile, verifyCode,channelId,shareUid);
    }

    @OnClick({ R.id.register_protocal_tv})
    public void checkRegisterProtocal() {
        WebViewActivity.starWebActivity(this, "", "http://page.example/registerAgreement");
    }
    @OnClick({ R.id.register_privacy_tv})
    public void checkPrivacyProtocal() {
        WebViewActivity.starWebActivity(this, "", "http://page.example/privacyAgreement");
    }

    @OnClick(R.id.quick_login_tv)
    public void quickLogin() {
        // Goes on only when OnMultiClickUtils allows the click; the theme config is set before the
        // authorisation page is opened.
        if (OnMultiClickUtils.isMultiClickClick(getApplicationContext())) {
            //设置授权页
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getCJSConfig(getApplicationContext()), null);
            //打开SDK授权页
            openLoginActivity();

        }


    }

    private void openLoginActivity() {
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Only code 1000 counts as the page having opened; any other code shows the result
                // text as a toast.
                if (1000 == code) {
                } else {
                    ToastUtils.showToast("拉起授权页失败：" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                //点击返回或者其他的点击事件 内部自行处理
                if (1011 == code) {

                    return;
                }

                // On 1000 the result is parsed as JSON into QuickLoginResultBean and its token
                // goes to the presenter; any code other than 1000 or 1011 shows a toast and is
                // logged.
                if (1000 == code) {
                    LogUtil.error("VVV", "用户点击登录获取token成功： " + "_code==" + code);

                    QuickLoginResultBean bean = new Gson().fromJson(result, QuickLoginResultBean.class);
                    presenter.quickLogin(bean.getToken(), channelId, shareUid);
                } else {
                    ToastUtils.showToast("用户点击登录获取token失败：" + result);
                    LogUtil.error("VVV", "用户点击登录获取token失败：" + " _code==" + code + "   " + "_result==" + result);
                }

            }
        });
    }


    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean bean) {
        // Disables the button at once, because isCountDown only turns true on the first tick.
        edtVerifyCode.requestFocus();
        tvGetVerifyCode.setEnabled(false);
        startCountdownTimer();
    }

    @Override
    public void getSmsVerifyCodeFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void loginSuccess(LoginInfoBean bean) {
        loginInfoBean = bean;
        // The stored value is either a comma-separated list of account ids pending deletion or a
        // single id without commas.
        deleteAccounts = ConfigPreferenceUtil.getInstance().getString("deleteAccouns", "");
        if (!TextUtils.isEmpty(deleteAccounts)) {
            // Example: "12,34" with id "34" matches in the list branch and shows the dialog; "34"
            // alone matches through equals; an empty value goes straight to loginSuccess().
            if (deleteAccounts.contains(",")) {
                String[] split = deleteAccounts.split(",");
                List<String> deleteAccountList = Arrays.asList(split);
                if (deleteAccountList.contains(loginInfoBean.getId())) {
                    showAccountUndeleteDialog();
                } else {
                    loginSuccess();
                }
            } else {
                if (deleteAccounts.equals(loginInfoBean.getId())) {
                    showAccountUndeleteDialog();
                } else {
                    loginSuccess();
                }
            }

        } else {
            loginSuccess();
        }
    }

    private void loginSuccess() {
        // User info is saved before initTUIKitLogin runs, and that method reads userId and
        // user_sig from UserPreferenceUtil.
        UserInfoUtils.saveUserInfo(loginInfoBean);
        String type = loginInfoBean.getType();

        initTUIKitLogin();

        // Type "0" goes to PerfectInfomationActivity, and any other type, including null, goes to
        // MainActivity; both branches finish this screen.
        if ("0".equals(type)) {
            startActivity(new Intent(this, PerfectInfomationActivity.class));
            finish();
        } else {
            MainActivity.startMainActivity(this);
            finish();
        }
    }

    private void showAccountUndeleteDialog() {
        // Built once; the OK handler reads deleteAccounts and loginInfoBean when clicked, so it
        // acts on the latest login.
        if (accountUndeleteDialog == null) {
            accountUndeleteDialog = new ConfirmDialog(this, "您是否要撤回注销账号申请？", true);
            accountUndeleteDialog.setMessage("该账号注销中,请在15日内不要登录此账号。点击\"是\"将登录此账号,并撤回注销申请");
            accountUndeleteDialog.setOkText("是");
            accountUndeleteDialog.setCancelText("否");
            accountUndeleteDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this id, rejoins the rest with commas and drops the trailing comma:
                    // "12,34" minus "34" gives "12," and then "12". Without a comma the whole
                    // value equals this id, so it is cleared.
                    if (deleteAccounts.contains(",")) {
                        String[] split = deleteAccounts.split(",");
                        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(split));
                        arrayList.remove(loginInfoBean.getId());
                        StringBuilder builder = new StringBuilder();
                        Iterator<String> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            String userId = iterator.next();
                            builder.append(userId).append(",");
                        }
                        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", builder.substring(0, builder.length() - 1));
                    } else {
                        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "");
                    }
                    // Login goes on only after OK; no listener is set on the cancel button here.
                    loginSuccess();
                }
            });
        }
        accountUndeleteDialog.show();
    }


    /**
     * Runs asynchronously, and success and failure are only logged, so the navigation in
     * loginSuccess() does not wait for it; empty strings are passed when the preferences lack the
     * keys.
     */
    public static void initTUIKitLogin() {
        TUIKit.login(UserPreferenceUtil.getString("userId",""), UserPreferenceUtil.getString("user_sig",""), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.debug("LoginActivity","loginSuccess");

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.error("LoginActivity", "loginFail " + errCode + " " + errMsg);

            }
        });



    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.showToast(msg);
    }


    private void startCountdownTimer() {
        if (countDownTimer == null) {
            // The duration is countDownTime read when the timer is first built (60 s), ticking
            // every second. The label shows the lowered counter, so the first tick, which fires on
            // start, shows 59.
            countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isCountDown = true;
                    countDownTime--;
                    tvGetVerifyCode.setText(getString(R.string.verify_code_time, countDownTime));
                }

                @Override
                public void onFinish() {
                    isCountDown = false;
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setText("重新获取");
                    countDownTime = 60;
                }
            };
        }
        // cancel clears any pending ticks before start begins the full duration again;
        // countDownTime is not reset here, only in onFinish.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would update views of a destroyed activity; the OneKeyLoginManager
        // calls then close its authorisation page and drop all its listeners on the shared
        // instance.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Being sticky, an event posted before this screen registered is still delivered; removing it
     * afterwards keeps it from being shown again on a later registration.
     */
    @Subscribe(sticky = true)
    public void onReceiveAccountFrozenEvent(AccountFrozenEvent accountFrozenEvent) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, accountFrozenEvent.getMessage(), false);
        confirmDialog.show();
        EventBus.getDefault().removeStickyEvent(accountFrozenEvent);
    }


    private void getOpenInstall() {
        Gson gson = new Gson();
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    // The channel from install data is taken first, then overridden by channelId
                    // in the custom JSON if present. For example, channel "a" with data
                    // {"channelId":"b"} ends as "b". Empty values keep the current field.
                    if(!TextUtils.isEmpty(appData.getChannel())) {
                        channelId = appData.getChannel(); //获取渠道数据
                    }
                    String data = appData.getData(); //获取自定义数据
                    if (!TextUtils.isEmpty(data)){
                        OpenInstallBean bean = gson.fromJson(data, OpenInstallBean.class);
                        if (bean!=null){
                            if (!TextUtils.isEmpty(bean.getChannelId())){
                                channelId = bean.getChannelId();
                            }
                            if (!TextUtils.isEmpty(bean.getuId())){
                                shareUid = bean.getuId();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
}
