/*
 * Shows a confirmation dialog for calling a phone number that is passed in when the dialog is
 * created. newInstance stores the number in the arguments. initViews reads it into the phone field
 * and displays it with a +86 prefix. The confirm button either requests the call permission
 * through EasyPermissions or calls callPhone at once; callPhone also runs after a later grant.
 */
package com.cmcc.amazingclass.classes.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.utils.CommonUtils;
import com.velradex.core.ui.dialog.BaseDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ClassTeacherRingDialog extends BaseDialog {
    @BindView(R.id.ring_content)
    TextView ringContent;
    @BindView(R.id.ring_cancel)
    TextView ringCancel;
    @BindView(R.id.ring_sure)
    TextView ringSure;

    private String phone;

    /**
     * Use this factory rather than the constructor, because initViews reads the number back from
     * the arguments under the key "phone".
     */
    public static ClassTeacherRingDialog newInstance(String phone) {
        Bundle args = new Bundle();

        args.putString("phone", phone);
        ClassTeacherRingDialog fragment = new ClassTeacherRingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window is made 80% of the screen width; for example, a 1080 px wide screen gives a
        // 864 px wide dialog.
        layoutParams.width = (int) (0.8 * screenWidth);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        phone = getArguments().getString("phone");
        ringContent.setText("+86 " + phone);
    }

    @Override
    protected void initEvents(View contentView) {
        super.initEvents(contentView);
        ringCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ringSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0x55 matches the @AfterPermissionGranted annotation on callPhone,
                // so EasyPermissions runs callPhone once the user grants the permission. When the
                // permission is already held, callPhone is called directly.
                if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(ClassTeacherRingDialog.this, "拨打电话需要权限", 0x55, CommonConstant.permission.CALL_PHONE);
                } else {
                    callPhone();
                }
            }
        });
    }

    @AfterPermissionGranted(0x55)
    public void callPhone() {
        // An empty or null number skips the call, but the dialog is dismissed in both cases.
        if (!TextUtils.isEmpty(phone)) {
            CommonUtils.getUtils().callPhoneNeedPermision(getContext(), phone);
        }
        dismiss();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.layout_dialog_class_teacher_ring;
    }

}
