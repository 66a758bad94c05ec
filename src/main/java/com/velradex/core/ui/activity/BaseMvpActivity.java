package com.velradex.core.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velradex.core.presenter.BasePresenter;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    public abstract T getPresenter();
    public T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Attached before the views are set up, so every hook can use it; getPresenter may
        // return null.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
