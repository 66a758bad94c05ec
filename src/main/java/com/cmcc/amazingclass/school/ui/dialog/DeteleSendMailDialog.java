/*
 * Bottom dialog for a sent mail, offering delete and a second button that only dismisses.
 * setupDialog makes the window transparent, full screen width, anchored to the bottom with a slide
 * animation style, and closable by tapping outside. Both buttons close the dialog, but only the
 * delete button forwards the click to the listener.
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

/**
 * 删除发件Dialog
 */
public class DeteleSendMailDialog extends BaseDialog {

    private View.OnClickListener onDeleteMailListener;

    public void setOnDeleteMailListener(View.OnClickListener onDeleteMailListener) {
        this.onDeleteMailListener = onDeleteMailListener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        // Reads the window attributes, edits the width and applies them again, so the window spans
        // the full screen width that ScreenUtils reports.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_school_delete_mail;
    }

    @OnClick({R.id.btn_delete, R.id.btn_clean})
    public void onViewClicked(View view) {
        dismiss();
        // The listener receives the clicked delete view itself; if no listener was registered, the
        // tap only dismisses.
        if (view.getId() == R.id.btn_delete && onDeleteMailListener != null) {
            onDeleteMailListener.onClick(view);
        }
    }
}
