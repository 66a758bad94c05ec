/*
 * Shows a bottom sheet that lets the user pick an image from the gallery, take one with the
 * camera, or choose the "system" option, and reports the choice to an OnSelectPhotoResult listener
 * together with the flag given at creation. newInstance stores flag, title, systemTitle and
 * isHolderSystem in the arguments Bundle, and initViews reads them back to set the texts and to
 * hide the system row. Album and camera taps first check the SD card and the permissions through
 * EasyPermissions; once the permissions are granted, @AfterPermissionGranted runs the same method
 * again. The launched activity answers in onActivityResult, which dismisses the dialog and passes
 * a file path to the listener, with phothPath carrying the camera file path from openShot to that
 * callback.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.utils.SDCardUtils;
import com.velradex.core.ui.dialog.BaseDialog;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BottomPhotoDialog extends BaseDialog implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private final static int CAMERA_REQUEST_CODE = 200;
    private static final int ALBUM_REQUEST_CODE = 201;

    /**
     * Permission request codes; RC_OPEN_SETTINGS also returns through onActivityResult, so it must
     * not equal the two request codes above.
     */
    private final static int RC_ALBUM_AND_SD = 100;
    private static final int RC_OPEN_SETTINGS = 102;
    private static final int RC_SHOT_AND_SD = 103;

    private OnSelectPhotoResult onSelectPhotoResult;

    /**
     * The same pair is requested for both album and camera, so either action goes ahead only when
     * both are granted.
     */
    private final String[] ManifestPerms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * Camera output path, set in openShot before the camera starts and reported in
     * onActivityResult; for an album pick it is overwritten with the path resolved from the
     * returned URI.
     */
    private String phothPath;

    /**
     * Caller's value, passed back unchanged in every listener callback so one listener can tell
     * several dialogs apart.
     */
    private int flag;

    /**
     * An empty systemTitle leaves the layout's own system button text, and isHolderSystem true
     * keeps the system row visible.
     */
    public static BottomPhotoDialog newInstance(int flag, String title) {
        return newInstance(flag, title, "", true);
    }

    public static BottomPhotoDialog newInstance(int flag, String title, String systemTitle) {
        return newInstance(flag, title, systemTitle, true);
    }

    /**
     * The keys written here must match the ones read in initViews.
     */
    public static BottomPhotoDialog newInstance(int flag, String title, String systemTitle, boolean isHolderSystem) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("title", title);
        args.putString("systemTitle", systemTitle);
        args.putBoolean("isHolderSystem", isHolderSystem);

        BottomPhotoDialog fragment = new BottomPhotoDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_bottom_photo;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 去除背景色
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        int screenW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 90% of the screen, e.g. a 1080 px screen gives (int)(0.9 * 1080) = 972 px.
        lp.width = (int) (0.9F * ((float) screenW));
        dialog.getWindow().setAttributes(lp); // 设置对话框大小
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);

        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        flag = getArguments().getInt("flag");

        String systemTitle = getArguments().getString("systemTitle");
        // A null or empty systemTitle keeps the text from the layout.
        if (!TextUtils.isEmpty(systemTitle)) {
            ((TextView)findView(R.id.btn_system)).setText(systemTitle);
        }

        ((TextView) findView(R.id.tv_title_name)).setText(getArguments().getString("title"));

        // Hiding both the divider and the button removes the whole system row.
        if (!getArguments().getBoolean("isHolderSystem")) {
            findView(R.id.view_line_system_top).setVisibility(View.GONE);
            findView(R.id.btn_system).setVisibility(View.GONE);
        }
    }


    @Override
    protected void initEvents(View view) {

    }

    /**
     * Clicks reach this method through BottomPhotoDialog_ViewBinding.
     */
    @OnClick({R.id.btn_album, R.id.btn_shot, R.id.btn_cancel, R.id.btn_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_album:
                openAlbum();
                // 相册
                break;
            case R.id.btn_shot:
                openShot();
                // 拍摄
                break;
            case R.id.btn_cancel:
                // 取消
                dismiss();
                break;
            case R.id.btn_system:
                // The listener may be unset; the dialog is dismissed either way.
                if (onSelectPhotoResult != null) {
                    onSelectPhotoResult.onSelectSystemIcon(flag);
                }
                dismiss();
                break;
        }
    }

    public void showErronSD() {
        ToastUtils.showShort("SD卡不可用");
    }

    /**
     * After every permission for RC_ALBUM_AND_SD is granted, EasyPermissions calls openAlbum
     * again, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_ALBUM_AND_SD)
    public void openAlbum() {
        if (!SDCardUtils.isSDCardEnable()) {
            showErronSD();
            return;
        }

        if (!EasyPermissions.hasPermissions(getContext(), ManifestPerms)) {
            EasyPermissions.requestPermissions(this, "拍照需要访问SD卡权限", RC_ALBUM_AND_SD, ManifestPerms);
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // Below API 19, ACTION_GET_CONTENT is used with the openable image type; from API 19
            // the intent is replaced by ACTION_PICK on the external images collection, so the
            // category and type above apply only to the older branch.
            if (Build.VERSION.SDK_INT < 19) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            }
            else {
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        }
    }

    /**
     * Runs again automatically once the RC_SHOT_AND_SD permissions are granted, as openAlbum does.
     */
    @AfterPermissionGranted(RC_SHOT_AND_SD)
    public void openShot() {

        if (!SDCardUtils.isSDCardEnable()) {
            showErronSD();
            return;
        }

        if (!EasyPermissions.hasPermissions(getContext(), ManifestPerms)) {
            EasyPermissions.requestPermissions(this, "拍照需要访问摄像头", RC_SHOT_AND_SD, ManifestPerms);
            return;
        }

        Intent intent1;
        Uri outputFileUri = null;
        try {
            // The file name is the current time in milliseconds, appended to the app's external
            // files directory path.
            phothPath = "" + System.currentTimeMillis();
            phothPath = getContext().getExternalFilesDir(null).getAbsolutePath() + phothPath;

            File file = new File(phothPath);
            intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT < 24) {
                outputFileUri = Uri.fromFile(file);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, phothPath);

                outputFileUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
            }

            if (Helper.isNotNull(outputFileUri)) {
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent1, CAMERA_REQUEST_CODE);
            }
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "没有找到储存目录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dismisses on every result, including a cancelled pick or capture, before any branch
        // runs.
        dismiss();

        // The camera writes to EXTRA_OUTPUT and returns no path, so the path saved in openShot is
        // reported.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (Helper.isNotNull(onSelectPhotoResult)) {
                onSelectPhotoResult.onSelectPhotoResult(phothPath, flag);
            }
        } else if (requestCode == ALBUM_REQUEST_CODE && data != null && resultCode == Activity.RESULT_OK) {
            Uri originalUri = data.getData(); // 获得图片的uri

            if (Helper.isNotNull(onSelectPhotoResult)) {
                phothPath = ImageFactory.getRealFilePath(getContext(), originalUri);
                onSelectPhotoResult.onSelectPhotoResult(phothPath, flag);
            }
        } else if (requestCode == RC_OPEN_SETTINGS) {
            if (EasyPermissions.hasPermissions(getContext(), ManifestPerms)) {
                ToastUtils.showShort(R.string.toast_permission_retry);
            } else {
                ToastUtils.showShort(R.string.toast_permission_refuse);
            }
        }
    }

    public void setOnSelectPhotoResult(OnSelectPhotoResult onSelectPhotoResult) {
        this.onSelectPhotoResult = onSelectPhotoResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the matching @AfterPermissionGranted method on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Any denial, for either request code, opens the app settings dialog, whose result comes back
     * with RC_OPEN_SETTINGS.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
            // 用自定义的提示語打开设置对话框
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permisssion_title_settings_dialog))
                    .setPositiveButton(getString(R.string.permission_button_setting))
                    .setNegativeButton(getString(R.string.permission_button_cancle))
                    .setRequestCode(RC_OPEN_SETTINGS)
                    .build().show();
    }

    /**
     * onSelectPhotoResult receives a file path plus the flag; onSelectSystemIcon receives only the
     * flag, when the system button is tapped.
     */
    public interface OnSelectPhotoResult {
        void onSelectPhotoResult(String photoPath, int flag);

        void onSelectSystemIcon(int flag);
    }
}
