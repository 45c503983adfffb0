/*
 * The loading hooks that BasePresenter calls around each request and its answer.
 */
package com.veldalin.sns.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
