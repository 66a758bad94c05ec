package com.velradex.core.presenter;

import com.velradex.core.presenter.view.BaseView;

/**
 * Holds the screen between attachView and detachView; getView() is null outside that span.
 */
public class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
