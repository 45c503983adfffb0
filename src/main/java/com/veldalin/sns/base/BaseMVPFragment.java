/*
 * Keeps one presenter for each fragment instance across view rebuilds. It is created once,
 * reattached on every onCreateView and detached in onDestroyView, so answers that arrive while
 * there is no view are dropped.
 */
package com.veldalin.sns.base;

public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    void beforeInitView() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView((BaseView) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
