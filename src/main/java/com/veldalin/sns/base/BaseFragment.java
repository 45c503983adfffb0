/*
 * Runs the same setup as BaseActivity, but tied to the fragment's view: each onCreateView
 * inflates, binds, registers on EventBus if asked, and runs beforeInitView, initView and initData.
 * onDestroyView unbinds and dismisses the loading dialog. The EventBus registration lasts until
 * onDestroy, so it survives the view being torn down and rebuilt.
 */
package com.veldalin.sns.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.veldalin.sns.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected void initData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the host activity, set again on every onCreateView; the loading dialog keeps
        // the context it was first built with.
        mContext = getActivity();
        android.view.View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance after onDestroyView, and a second
        // register makes EventBus throw, hence the isRegistered check.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beforeInitView();
        initView();
        initData();
        return view;
    }

    /**
     * Runs after the views are bound and before initView; BaseMVPFragment attaches its presenter here.
     */
    void beforeInitView() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        // isAdded keeps the dialog from showing once the fragment has left its activity.
        if (isAdded()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
