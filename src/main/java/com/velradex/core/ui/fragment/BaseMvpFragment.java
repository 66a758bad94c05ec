/*
 * Base fragment that gets a presenter from the subclass once its view exists, attaches itself to
 * it and then calls initData. It detaches the presenter when the view is destroyed, and runs
 * onLazyInitView once per view the first time a visibility hint qualifies.
 */
package com.velradex.core.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.velradex.core.presenter.BasePresenter;

public abstract class BaseMvpFragment <T extends BasePresenter>  extends BaseFragment {
    public abstract T getPresenter();
    private boolean mIsFirstVisible=true;
    public T mPresenter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter=getPresenter();
        if (mPresenter!=null){
            mPresenter.attachView(this);
        }
        initData();
    }

    protected void initData(){}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires when the fragment is already resumed, or when the hint marks it visible before it
        // has been added.
        if (isResumed()||(!isAdded()&&isVisibleToUser)){
            if (mIsFirstVisible){
                mIsFirstVisible=false;
                onLazyInitView();
            }
        }
    }
    public void onLazyInitView(){

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting lets onLazyInitView run again after the view is recreated.
        mIsFirstVisible = true;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
