/*
 * Base for the verification step screens: a subclass passes its title to the constructor, and
 * initView puts that title in the title bar and into the status prompt.
 */
package com.veldalin.sns.activity;

import android.widget.TextView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.view.TitleBar;

/**
 * A step of the verification, under its title.
 */
public abstract class AuthStepActivity extends BaseActivity {

    private final String title;

    /**
     * Package-private, so only subclasses in this package can supply a title. Android creates
     * activities through a no-argument constructor, so each subclass needs a public one that calls
     * this, as MobileAuthActivity does.
     */
    AuthStepActivity(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_step;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.title_bar)).setTitleText(title);
        ((TextView) findViewById(R.id.tv_status)).setText("请完成" + title);
    }
}
