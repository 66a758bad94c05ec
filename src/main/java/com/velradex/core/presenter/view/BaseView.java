package com.velradex.core.presenter.view;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    void showLoading();

    void stopLoading();

    void showMessage(String message);
}
