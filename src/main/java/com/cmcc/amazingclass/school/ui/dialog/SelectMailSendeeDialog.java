/*
 * Bottom picker that asks whether a mail goes to teachers or students and reports the choice as
 * SENDEE_TEACHER or SENDEE_STUDENT. Unlike the other dialogs here, initEvents attaches the click
 * handlers by hand, on views the view binding has already filled in. The window setup matches the
 * other bottom dialogs.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class SelectMailSendeeDialog extends BaseDialog {
    /**
     * Type codes passed to onSelectMailSendee: 1 comes from the teacher button and 2 from the
     * student button.
     */
    public static final int SENDEE_TEACHER = 1;
    public static final int SENDEE_STUDENT = 2;

    @BindView(R.id.btn_teacher)
    ImageView btnTeacher;
    @BindView(R.id.btn_student)
    ImageView btnStudent;
    @BindView(R.id.btn_close)
    ImageButton btnClose;

    private OnSelectMailSendeeListener onSelectMailSendeeListener;

    public void setOnSelectMailSendeeListener(OnSelectMailSendeeListener onSelectMailSendeeListener) {
        this.onSelectMailSendeeListener = onSelectMailSendeeListener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initEvents(View view) {
        // Depends on btnTeacher, btnStudent and btnClose having been bound already; a null field
        // here would throw.
        super.initEvents(view);
        // Each choice dismisses the dialog before notifying, and with no listener set the choice
        // is simply dropped.
        btnTeacher.setOnClickListener(v -> {
            dismiss();
            if (onSelectMailSendeeListener != null) {
                onSelectMailSendeeListener.onSelectMailSendee(SENDEE_TEACHER);
            }
        });

        btnStudent.setOnClickListener(v -> {
            dismiss();
            if (onSelectMailSendeeListener != null) {
                onSelectMailSendeeListener.onSelectMailSendee(SENDEE_STUDENT);
            }
        });
        // The close button only dismisses and reports nothing.
        btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_school_select_mail_sendee;
    }

    public interface OnSelectMailSendeeListener {
        void onSelectMailSendee(int sendeeType);
    }
}
