/*
 * Gives every screen one creation order: read the bundle, inflate the layout, bind views with
 * ButterKnife, register on EventBus if asked, run the package-private beforeInitView hook, then
 * initView and initData. It also owns a lazily built ProgressDialog driven by showLoading and
 * hideLoading, and onDestroy undoes the setup.
 */
package com.veldalin.sns.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.veldalin.sns.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutResId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void getBundleData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundleData runs before setContentView, so no bound view exists yet and it must not
        // touch one.
        getBundleData();
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        beforeInitView();
        initView();
        initData();
    }

    /**
     * Runs after the views are bound and before initView; BaseMVPActivity attaches its presenter here.
     */
    void beforeInitView() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        // Showing a dialog on a finishing activity can fail with a window token error, so the show
        // is skipped then; the dialog is still created.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // isRegisterEventBus must give the same answer here as in onCreate, or unregister meets an
        // object that EventBus never registered.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
