package com.velradex.core.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velradex.core.presenter.view.BaseView;
import com.velradex.core.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.ButterKnife;

/**
 * The subclass inflates its layout in onCreateView; the views are bound and set up here. They stay bound
 * once the view is destroyed: a reply that arrives later (a fragment replaced before its request ended) still finds them.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private LoadingDialog mLoadingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initEvent();
    }

    protected void initViews() {
    }

    protected void initEvent() {
    }

    /**
     * Fragments with @Subscribe methods return true to be registered with EventBus while their
     * view lives.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    @Override
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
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

    /** A permission granted runs the fragment's @AfterPermissionGranted method again (the photo picker opens). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        stopLoading();
        mLoadingDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
