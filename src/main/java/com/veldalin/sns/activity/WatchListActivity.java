package com.veldalin.sns.activity;

/**
 * The members the user attends.
 */
public class WatchListActivity extends FansListActivity {

    @Override
    protected boolean isAttentionList() {
        return true;
    }
}
