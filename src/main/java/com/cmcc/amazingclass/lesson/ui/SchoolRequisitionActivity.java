/*
 * Shows a QR code for a class code and lets the user save it as a JPEG or share it as an image.
 * The QR bitmap is built off the main thread from the link that ShareUtils.formatUrlShareParent
 * makes for the code, sized to the image view. Saving and sharing both snapshot the llSave layout
 * through its drawing cache into the path PathUtils gives for the code. Each first passes
 * existsPermissions, and when that has to ask for storage permission, the matching
 * AfterPermissionGranted method runs once the user grants it.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.cmcc.amazingclass.common.utils.SDCardUtils;
import com.cmcc.amazingclass.common.widget.scanner.MakeQRCodeUtil;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.presenter.view.BaseView;
import com.velradex.core.ui.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SchoolRequisitionActivity extends BaseActivity implements BaseView{


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Set from the key_class_code extra in initViews and reused by every save, share and path
     * lookup.
     */
    private String classCode="";
    /**
     * 108 routes a granted request to saveImg and 109 to shareCode, so after the grant the action
     * the user tapped goes on.
     */
    private static final int RC_SD_PERMISSION = 108;
    private static final int RC_SHARE_PERMISSION = 109;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_requisition;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        Intent intent = getIntent();
        if(Helper.isEmpty(intent))
        {
            finish();
            return;
        }
        classCode=intent.getExtras().getString("key_class_code");
        // Must be enabled before startSaveImg calls getDrawingCache, which captures the layout as
        // a bitmap.
        llSave.setDrawingCacheEnabled(true);
        statusBarShadow.titleToolBar.inflateMenu(R.menu.share);
        // Returning true marks the menu click as handled whether or not sharing started.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            if (existsPermissions(RC_SHARE_PERMISSION)) {
                shareCode();
            }
            return true;
        });

        // Posting waits until the view has been laid out, so buildCodeBitmap reads the image
        // view's measured size rather than values from before layout. The bitmap is made on the io
        // scheduler and set on the main thread.
        btnSave.post(() -> Observable.just(classCode)
                .compose(bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(s -> buildCodeBitmap(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    imgQrCode.setImageBitmap(bitmap);
                }));

        btnSave.setOnClickListener(view -> {
            if (existsPermissions(RC_SD_PERMISSION)) {
                saveImg();
            }
        });
    }

    private Bitmap buildCodeBitmap(String codeContent) {
        return MakeQRCodeUtil.createQRCodeBitmap(ShareUtils.formatUrlShareParent(codeContent),
                imgQrCode.getMeasuredWidth(),
                imgQrCode.getMeasuredHeight());
    }

    /**
     * Returns true only when storage is available and permission is already granted. Otherwise it
     * shows a toast, or starts a request under mRequestCode, and returns false, which leaves the
     * action to the annotated method.
     */
    private boolean existsPermissions(int mRequestCode) {
        if (!SDCardUtils.isSDCardEnable()) {
            ToastUtils.showShort(getString(R.string.sd_card_not_available));
            return false;
        }

        if (!EasyPermissions.hasPermissions(this,
                CommonConstant.permission.SD_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_save_img),
                    mRequestCode,
                    CommonConstant.permission.SD_PERMS);
            return false;
        }
        return true;
    }

    /**
     * 保存图片
     *
     */
    private boolean startSaveImg() {
        // 获取图片存储路径
        String destPath = PathUtils.getSchoolRequisitionImgPath(classCode);
        // Removes the old file at the same path before the new snapshot is written.
        PathUtils.deleteFile(destPath);

        boolean isSuccess = ImageUtils.save(llSave.getDrawingCache(),
                destPath,
                Bitmap.CompressFormat.JPEG);
        // On failure no broadcast is sent and the caller gets false.
        if (isSuccess) {
            // 把文件插入系统图库
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(destPath)));
            sendBroadcast(scanIntent);
        }
        return isSuccess;
    }

    @AfterPermissionGranted(RC_SD_PERMISSION)
    private void saveImg() {
        ToastUtils.showShort(startSaveImg() ? "保存成功" : "保存失败");
    }

    @AfterPermissionGranted(RC_SHARE_PERMISSION)
    private void shareCode() {
        // Sharing always writes a fresh snapshot first, then hands the same path to ShareDialog. A
        // failed save shows a toast and no dialog.
        if (startSaveImg()) {
            String path = PathUtils.getSchoolRequisitionImgPath(classCode);
            ShareDialog.newInstance(new ShareBuilder().setImagePath(path))
                    .show(getSupportFragmentManager(), ShareDialog.class.getName());
        } else {
            ToastUtils.showShort("获取图片失败");
        }
    }

    /**
     * 启动当前Activity
     */
    public static void startAty(String classCode)
    {
        Bundle bundle = new Bundle();
        // Uses key_class_code, the key initViews reads back.
        bundle.putString("key_class_code",classCode);
        ActivityUtils.startActivity(bundle,SchoolRequisitionActivity.class);
    }
}
