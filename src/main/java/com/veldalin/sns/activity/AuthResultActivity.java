/*
 * Shows the verification state of an AuthStatusBean passed in the starting intent. startActivity
 * puts the bean under the key "authStatus", and initView reads it back, sets the title and shows
 * the label chosen by statusText.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.bean.AuthStatusBean;
import com.veldalin.sns.view.TitleBar;

/**
 * The verification state passed in.
 */
public class AuthResultActivity extends BaseActivity {

    /**
     * Holds the labels by status code, with the last entry reused for every code outside 0 to 2.
     */
    private static final String[] STATUS = {"审核中", "已认证", "未通过", "未认证"};

    public static void startActivity(Context context, AuthStatusBean authStatus) {
        Intent intent = new Intent(context, AuthResultActivity.class);
        intent.putExtra("authStatus", authStatus);
        context.startActivity(intent);
    }

    /** 0 under review, 1 passed, 2 refused; anything else is not submitted. */
    public static String statusText(int status) {
        // Any code outside 0 to 2 maps to index 3. For example, statusText(1) returns STATUS[1],
        // while statusText(-1) and statusText(7) both return STATUS[3].
        return STATUS[status >= 0 && status < 3 ? status : 3];
    }

    @Override
    public int getLayoutResId() {
        // Shares the layout of AuthStepActivity, which has the title_bar and tv_status views used
        // below.
        return R.layout.activity_auth_step;
    }

    @Override
    protected void initView() {
        // Needs the bean stored by startActivity under this same key, because getStatus is called
        // on it two lines down.
        AuthStatusBean authStatus = (AuthStatusBean) getIntent().getSerializableExtra("authStatus");
        ((TitleBar) findViewById(R.id.title_bar)).setTitleText("认证结果");
        ((TextView) findViewById(R.id.tv_status)).setText(statusText(authStatus.getStatus()));
    }
}
