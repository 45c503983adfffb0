package com.veldalin.sns.net;

/**
 * Answers of HttpUtil, on the main thread.
 */
public interface HttpCallback<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
