/*
 * Adds a presenter to BaseDialog and makes the dialog its BaseView. The presenter is attached
 * before the base hooks run. Loading shows a separate spinner dialog on the host activity, and
 * messages are toasts. onDestroyView dismisses and drops the spinner, then calls the presenter's
 * detachView.
 */
package com.velradex.core.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.presenter.view.BaseView;

public abstract class BaseMvpDialog<T extends BasePresenter> extends BaseDialog implements BaseView {
    public abstract T getPresenter();
    public T mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Attached before the views are set up; initData runs last and may use it.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
    }

    @Override
    public void showLoading() {
        // With no host activity, or one that is finishing, no spinner is shown, and a later
        // stopLoading finds none to dismiss.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The spinner is built on the activity's context as a window of its own. It is built
            // once per view, because onDestroyView clears it.
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void stopLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroyView() {
        // The spinner is dismissed before the base teardown so it does not outlive this view, and
        // dropping it makes a recreated view build a new one.
        stopLoading();
        mLoadingDialog = null;
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
