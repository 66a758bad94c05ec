/*
 * Shows a class's code as a QR image beside the class name and icon, and lets the user save that
 * card as a JPEG or share it. startAty packs the code, name and icon into a bundle, and initViews
 * reads them back with the same keys. initViews also renders the QR bitmap off the main thread
 * once layout has run, and wires the save and share buttons. Both buttons pass through
 * existsPermissions first; when it has to request storage access, @AfterPermissionGranted reruns
 * saveImg or shareCode after the grant. startSaveImg writes the card's drawing cache to a path
 * derived from classCode, and shareCode reuses that same path.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.velradex.core.ui.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ClassCodeActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.img_class_icon)
    CircleImageView imgClassIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_code)
    TextView tvClassCode;
    @BindView(R.id.ll_save)
    CardView llSave;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Starts as "" and is replaced from the extras in initViews. It drives the QR content, the
     * code label and the saved image path.
     */
    private String classCode = "";
    private static final int RC_SHARE_PERMISSION = 109;
    private static final int RC_SD_PERMISSION = 108;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        Intent intent = getIntent();
        // Without an intent there are no extras to read, so the screen closes before any view is
        // filled.
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        classCode = extras.getString("key_class_code");
        String className = extras.getString("key_class_name");
        String classIcon = extras.getString("key_class_icon");

        // Must be enabled before startSaveImg calls getDrawingCache on the same card, or there is
        // no bitmap to save.
        llSave.setDrawingCacheEnabled(true);
        // Posting defers the work until after layout, so imgQrCode has a measured size; read
        // earlier, width and height would be 0.
        btnSave.post(() -> {
            // Encoding runs on an IO thread and the bitmap is set back on the main thread, because
            // views may only be touched there. bindToLifecycle ties the stream to the activity's
            // lifecycle.
            Observable.just(classCode)
                    .compose(bindToLifecycle())
                    .observeOn(Schedulers.io())
                    .map(code -> buildCodeBitmap(code))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> imgQrCode.setImageBitmap(bitmap));

        });

        tvClassName.setText(className);
        Glide.with(this).load(classIcon).into(imgClassIcon);
        tvClassCode.setText("班级号：" + classCode);
        btnSave.setOnClickListener(view -> {
            // A false result means a toast was shown or a permission request was started; in the
            // second case saveImg runs later through its annotation.
            if (existsPermissions(RC_SD_PERMISSION)) {
                saveImg();
            }
        });

        btnShare.setOnClickListener(view -> {
            if (existsPermissions(RC_SHARE_PERMISSION)) {
                shareCode();
            }
        });
    }

    /**
     * The QR encodes the share URL built from the code, not the raw code, and is drawn at the
     * image view's measured size, so it fills the view.
     */
    private Bitmap buildCodeBitmap(String code) {
        String shareUrl = ShareUtils.formatUrlShareParent(code);
        return MakeQRCodeUtil.createQRCodeBitmap(shareUrl, imgQrCode.getMeasuredWidth(), imgQrCode.getMeasuredHeight());
    }

    /**
     * Returns true only when the SD card is usable and SD_PERMS are already held. rc_code only
     * labels the request so the matching annotated method reruns after the grant.
     */
    private boolean existsPermissions(int rc_code) {
        if (!SDCardUtils.isSDCardEnable()) {
            ToastUtils.showShort(getString(R.string.sd_card_not_available));
            return false;
        }
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SD_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_save_img), rc_code, CommonConstant.permission.SD_PERMS);
            return false;
        }
        return true;
    }

    private boolean startSaveImg() {
        String imgPath = PathUtils.getClassCodeImgPath(classCode);
        // Any earlier file at this path is removed first, so the new JPEG replaces it.
        PathUtils.deleteFile(imgPath);

        boolean saveRst = ImageUtils.save(llSave.getDrawingCache(), imgPath, Bitmap.CompressFormat.JPEG);
        // The media scanner is told about the file only when the save succeeded, so the gallery
        // never lists a path that was not written.
        if (saveRst) {
            // 最后通知图库更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(imgPath)));
            sendBroadcast(mediaScanIntent);

        }
        return saveRst;
    }

    @AfterPermissionGranted(RC_SD_PERMISSION)
    private void saveImg() {
        // Shows a short toast with the result: "保存成功" on success, "保存失败" on failure.
        boolean saveRst = startSaveImg();
        ToastUtils.showShort(saveRst ? "保存成功" : "保存失败");
    }

    @AfterPermissionGranted(RC_SHARE_PERMISSION)
    private void shareCode() {
        // Sharing first saves the card again, so the dialog always gets a current image. The path
        // is rebuilt from the same classCode, so it matches the file just written.
        boolean imgStatus = startSaveImg();
        if (imgStatus) {
            String imgPath = PathUtils.getClassCodeImgPath(classCode);
            ShareDialog.newInstance(new ShareBuilder().setImagePath(imgPath)).show(getSupportFragmentManager(), ShareDialog.class.getName());
        } else {
            ToastUtils.showShort("获取图片失败");
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_code;
    }

    /**
     * Keys must match the ones initViews reads. A null name or icon is stored as given.
     */
    public static void startAty(String classCode, String className, String classIcon) {
        Bundle bundle = new Bundle();
        bundle.putString("key_class_code", classCode);
        bundle.putString("key_class_name", className);
        bundle.putString("key_class_icon", classIcon);
        ActivityUtils.startActivity(bundle, ClassCodeActivity.class);
    }
}
