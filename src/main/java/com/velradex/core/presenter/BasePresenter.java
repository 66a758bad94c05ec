package com.velradex.core.presenter;

import com.velradex.core.presenter.view.BaseView;

/**
 * Holds the screen from attachView on. detachView keeps it: replies and delayed tasks that run after
 * the screen or dialog closed still read it, and a closed screen's stopLoading/showMessage do nothing.
 */
public class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
    }

    public V getView() {
        return mView;
    }
}
