/*
 * A verification step screen that AuthStepActivity builds around the title "手机认证".
 */
package com.veldalin.sns.activity;

public class MobileAuthActivity extends AuthStepActivity {

    public MobileAuthActivity() {
        super("手机认证");
    }
}
