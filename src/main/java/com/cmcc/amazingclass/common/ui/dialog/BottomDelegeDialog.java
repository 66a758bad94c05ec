/*
 * A bottom-anchored two-button sheet, with the same transparent, screen-wide window setup and
 * DialogAnimBotm animation as the picker. The clean button only dismisses. The delete button
 * dismisses and then calls onDeleteListener if one was set. Its listeners are attached in
 * initViews, not through Butter Knife click bindings.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

/**
 * 描述:底部删除
 */

public class BottomDelegeDialog extends BaseDialog {
    @BindView(R.id.btn_clean)
    Button btnClean;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Read only when delete is tapped, so it can be set any time before that tap; null means
     * delete just closes.
     */
    private View.OnClickListener onDeleteListener;

    public void setOnDeleteListener(View.OnClickListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));                    //设置对话框背景为透明
        dialog.getWindow().setGravity(Gravity.BOTTOM);    //底部显示
        int windowWidth = ScreenUtils.getScreenWidth();    //获取屏幕宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = windowWidth;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The listeners are set here directly, so the binding class wires no clicks for this
        // dialog.
        btnClean.setOnClickListener(v -> dismiss());
        btnDelete.setOnClickListener(v -> {
            // Dismisses before the callback, matching the order used by the other dialogs.
            dismiss();
            if (onDeleteListener != null)
                onDeleteListener.onClick(v);
        });

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_bottom_delete;
    }
}
