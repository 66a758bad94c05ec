/*
 * Asks the user to confirm deleting a group scheme with a cancel button and a confirm button.
 * Confirm closes the dialog and then fires a callback that carries no data, so the caller must
 * track which scheme is being deleted.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class GroupSchemeDeleteDialog extends BaseDialog {

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_group_scheme_delete;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    /**
     * Filled by GroupSchemeDeleteDialog_ViewBinding; the fields cannot be private for that reason.
     */
    @BindView(R.id.tv_agility_content) TextView tvAgilityContent;
    @BindView(R.id.btn_cancel) TextView btnCancel;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.btn_confirm) TextView btnConfirm;

    /**
     * Optional; when unset, confirm only closes the dialog.
     */
    private OnDeleteGroupSchemeListener onDeleteGroupSchemeListener;
    public void setOnDeleteGroupSchemeListener(OnDeleteGroupSchemeListener onDeleteGroupSchemeListener) {
        this.onDeleteGroupSchemeListener = onDeleteGroupSchemeListener;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Click handlers are wired in initViews, which runs after the binding has assigned the
        // buttons.
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            // Dismissing first means the callback runs with the dialog already closing, so it can
            // safely open other UI.
            dismiss();
            if(onDeleteGroupSchemeListener != null) {
                onDeleteGroupSchemeListener.onDeleteGroupScheme();
            }
        });
    }

    public interface OnDeleteGroupSchemeListener {
        public void onDeleteGroupScheme();
    }
}
