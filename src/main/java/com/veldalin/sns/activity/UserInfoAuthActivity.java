/*
 * An auth step screen titled 资料认证 (profile authentication); everything else comes from
 * AuthStepActivity.
 */
package com.veldalin.sns.activity;

public class UserInfoAuthActivity extends AuthStepActivity {

    public UserInfoAuthActivity() {
        super("资料认证");
    }
}
