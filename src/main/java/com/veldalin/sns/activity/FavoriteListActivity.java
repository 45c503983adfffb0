package com.veldalin.sns.activity;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;

/**
 * The voices the user liked.
 */
public class FavoriteListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
    }
}
