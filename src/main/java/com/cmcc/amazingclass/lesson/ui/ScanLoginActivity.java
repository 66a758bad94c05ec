/*
 * Scans a QR code with the camera and passes its text to the presenter, with the id of the lesson
 * passed in at launch. initViews reads the lesson bean, then either starts scanning at once or
 * asks for camera permission, in which case initScanView runs once permission is granted. onResume
 * and onPause start and stop the camera with the activity, and each decoded result arrives in
 * handleResult.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.scanner.ScanView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.presenter.ScanLoginPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IScanLogin;
import com.google.zxing.Result;
import com.velradex.core.ui.activity.BaseMvpActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanLoginActivity extends BaseMvpActivity<ScanLoginPresenter> implements IScanLogin,
        ZXingScannerView.ResultHandler{
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.scan_view)
    ScanView mScanView;


    private SidebarClassBean mLessonBean;
    /**
     * Request code that ties the permission request in initViews to initScanView through the
     * AfterPermissionGranted annotation.
     */
    public static final int QRCODE_PERMISSIONS = 103;
    @Override
    public ScanLoginPresenter getPresenter() {
        return new ScanLoginPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        Intent intent =getIntent();
        if(Helper.isEmpty(intent))
        {
            finish();
            return;
        }

        // The bean is stored whole; getLessonId later turns its id into a string.
        mLessonBean= (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");

        // Without camera permission the scanner is not started here; a granted request runs
        // initScanView through the annotation.
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.CAMERA_PERMS)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", QRCODE_PERMISSIONS, CommonConstant.permission.CAMERA_PERMS);
        } else {
            initScanView();
        }

    }

    @AfterPermissionGranted(QRCODE_PERMISSIONS)
    private void initScanView() {
        showLoading();
        // The loading indicator is dismissed 200 ms later on the main thread, whether or not the
        // camera is ready yet.
        new Handler().postDelayed(() -> stopLoading(),200);
        mScanView.setAutoFocus(true);
        // Decoded results are delivered to this activity's handleResult.
        mScanView.setResultHandler(this);
        mScanView.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mScanView != null) {
            // 开始相机预览
            mScanView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScanView != null) {
            // Preview is stopped before the camera itself is released.
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }


    @Override
    public void handleResult(Result result) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration confirms a decode before the text is sent to the presenter.
        vibrator.vibrate(200);
        mPresenter.scanLogin(result.getText());
    }
    @Override
    public String getLessonId() {
        return String.valueOf(mLessonBean.getId());
    }


    @Override
    public void finishAty() {
        finish();
    }

    public static void startAty(SidebarClassBean lessonBean)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean",lessonBean);
        ActivityUtils.startActivity(bundle,ScanLoginActivity.class);
    }
}
