package com.veldalin.sns.base;

import com.veldalin.sns.net.HttpCallback;
import com.veldalin.sns.net.HttpUtil;
import com.veldalin.sns.util.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Holds the attached view; answers that come after detachView() are dropped.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public interface OnSuccess<T> {
        void onSuccess(T data);
    }

    public interface OnFail {
        void onFail(String msg);
    }

    /**
     * Posts to the API with the loading indicator shown meanwhile. A failure goes to onFail, or
     * to a toast when onFail is null.
     */
    protected <T> void request(String path, Map<String, String> params, Type type, final OnSuccess<T> onSuccess, final OnFail onFail) {
        if (view != null) {
            view.showLoading();
        }
        HttpUtil.post(path, params, type, callback(onSuccess, onFail));
    }

    /** As request, with the file sent as the multipart part fileField. */
    protected <T> void upload(String path, Map<String, String> params, String fileField, File file, Type type, final OnSuccess<T> onSuccess, final OnFail onFail) {
        if (view != null) {
            view.showLoading();
        }
        HttpUtil.upload(path, params, fileField, file, type, callback(onSuccess, onFail));
    }

    private <T> HttpCallback<T> callback(final OnSuccess<T> onSuccess, final OnFail onFail) {
        return new HttpCallback<T>() {
            @Override
            public void onSuccess(T data) {
                if (view != null) {
                    view.hideLoading();
                    onSuccess.onSuccess(data);
                }
            }

            @Override
            public void onFail(String msg) {
                if (view != null) {
                    view.hideLoading();
                    if (onFail != null) {
                        onFail.onFail(msg);
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        };
    }
}
