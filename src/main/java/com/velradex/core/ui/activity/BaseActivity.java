package com.velradex.core.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.velradex.core.presenter.view.BaseView;
import com.velradex.core.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Two back presses within this span leave the app, on screens where isBackExitApp is true.
     */
    private static final long EXIT_INTERVAL = 2000;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private long mLastBackTime;
    private final PublishSubject<Object> mDestroyed = PublishSubject.create();

    public abstract int setResLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setResLayoutId());
        mUnbinder = ButterKnife.bind(this);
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
     * Screens with @Subscribe methods return true to be registered with EventBus while they live.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * Screens at the root of the app return true: back then asks for a second press and leaves.
     */
    protected boolean isBackExitApp() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!isBackExitApp()) {
            super.onBackPressed();
            return;
        }
        long now = System.currentTimeMillis();
        if (now - mLastBackTime > EXIT_INTERVAL) {
            mLastBackTime = now;
            showMessage("再按一次退出程序");
        } else {
            finishAffinity();
        }
    }

    /**
     * Ends a stream when this screen is destroyed, so its result no longer reaches the views.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(mDestroyed);
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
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
    protected void onDestroy() {
        mDestroyed.onNext(this);
        stopLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /** A permission the screen asked for through EasyPermissions goes on to its @AfterPermissionGranted method. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
