/*
 * Shows a prompt inviting parents with an invite button and a close button on a transparent
 * window. Both buttons close the dialog; only the invite button then passes the clicked view to an
 * optional listener. Clicks arrive through InviteParentDialog_ViewBinding rather than listeners
 * set in initViews.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class InviteParentDialog extends BaseDialog {

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_invite_parent;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Clearing the window background leaves only the layout's own shape visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Receives the invite button's view when it is tapped; the close button never reaches it.
     */
    private View.OnClickListener buttonListener;

    public void setButtonListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void initEvents(View rootView) {

    }

    /**
     * Bound to both buttons; dismiss runs for either id, and the switch then forwards only the
     * invite click.
     */
    @OnClick({R.id.btn_invite_parent, R.id.btn_close})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.btn_invite_parent:
                if(buttonListener != null) {
                    buttonListener.onClick(view);
                }
                break;
        }
    }
}
