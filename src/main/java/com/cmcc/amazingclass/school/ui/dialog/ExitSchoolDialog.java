/*
 * Bottom confirmation dialog for leaving a school. Its window setup matches the other bottom
 * dialogs: transparent, full width, bottom gravity, slide animation and cancel on outside tap.
 * Both buttons dismiss the dialog; only the exit button then notifies the ExitSchoolListener, if
 * one is set.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class ExitSchoolDialog extends BaseDialog {

    private ExitSchoolListener exitSchoolListener;

    public void setExitSchoolListener(ExitSchoolListener exitSchoolListener) {
        this.exitSchoolListener = exitSchoolListener;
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

    /**
     * Nothing to prepare here: the view binding wires the buttons.
     */
    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initEvents(View view) {

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_exit_school;
    }

    @OnClick({R.id.btn_exit_school, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Because dismissal comes first, cancel needs no branch of its own; the listener is called
        // afterwards only for the exit button.
        dismiss();
        if (view.getId() == R.id.btn_exit_school
                && exitSchoolListener != null) {
            exitSchoolListener.onExitSchool();
        }
    }
}
