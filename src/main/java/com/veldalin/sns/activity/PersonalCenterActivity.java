package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;

/**
 * A member's personal center.
 */
public class PersonalCenterActivity extends BaseActivity {

    public static final String MEMBER_ID = "memberId";

    public static void startPersonalActivity(Context context, int memberId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra(MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
    }
}
