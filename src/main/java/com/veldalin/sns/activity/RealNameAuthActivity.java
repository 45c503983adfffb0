/*
 * An auth step screen that differs only in its title, 实名认证 (real-name authentication).
 */
package com.veldalin.sns.activity;

public class RealNameAuthActivity extends AuthStepActivity {

    public RealNameAuthActivity() {
        super("实名认证");
    }
}
