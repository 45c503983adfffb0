/*
 * Creates and attaches the presenter before initView runs and detaches it in onDestroy; the cast
 * needs each subclass to implement BaseView.
 */
package com.veldalin.sns.base;

public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    void beforeInitView() {
        presenter = createPresenter();
        presenter.attachView((BaseView) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
