package com.veldalin.sns.activity;

import com.veldalin.sns.presenter.MyVoiceListPresenter;

/**
 * The voices the user liked, listed and played like the user's own.
 */
public class FavoriteListActivity extends MyVoiceListActivity {

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitleText("我喜欢的声音");
    }

    @Override
    protected MyVoiceListPresenter createPresenter() {
        return new MyVoiceListPresenter("voice/favorites");
    }
}
