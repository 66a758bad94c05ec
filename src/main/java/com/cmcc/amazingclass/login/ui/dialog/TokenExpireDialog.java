/*
 * Shows a fixed notice with a single button in a dialog built from dialog_token_expire. The base
 * dialog class takes the layout from obtainCreateViewID, the window setup from setupDialog, and
 * the text and button wiring from initViews and initEvents.
 */
package com.cmcc.amazingclass.login.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

/**
 * Tells the user, on the login screen, that the session ran out and they must log in again.
 */
public class TokenExpireDialog extends BaseDialog {

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_token_expire;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80% of the screen width, e.g. 864 px on a 1080 px wide screen, and the
        // height keeps whatever the window attributes already held.
        lp.width = (int) (0.8 * ScreenUtils.getScreenWidth());
        dialog.getWindow().setAttributes(lp);
        // The transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the window are ignored, which leaves the confirm button as the on-screen
        // way to close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initViews(View view) {
        ((TextView) findView(R.id.tv_content)).setText("登录已过期，请重新登录");
    }

    @Override
    protected void initEvents(View view) {
        // Confirm only dismisses the dialog and runs nothing else.
        findView(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
