/*
 * A parent-invite dialog that slides up from the bottom at full screen width and shows one button
 * per invite channel. setupDialog styles the window, and obtainCreateViewID supplies the layout,
 * both as hooks for BaseDialog. Every click dismisses the dialog first, then forwards to the
 * matching OnInviteListener method chosen by view id. With no listener set, or on the cancel
 * button, a click only dismisses.
 */
package com.cmcc.amazingclass.common.share;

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

public class ShareParentDialog extends BaseDialog {

    /**
     * Optional; while null, every button still dismisses the dialog but nothing is forwarded.
     */
    private OnInviteListener onInviteListener;

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background means the dialog layout's own background is what shows,
        // not the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The width is taken from the screen, so the bottom sheet spans edge to edge whatever the
        // layout's own width is.
        int sWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = sWidth;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_share_parent;
    }

    @OnClick({R.id.btn_invite_wx, R.id.btn_invite_qq,
            R.id.btn_invite_tzd, R.id.btn_invite_ewm, R.id.btn_invite_txl,R.id.btn_cancel,R.id.btn_invite_qqkj})
    public void onViewClicked(View view) {
        // Dismissal runs before the switch for every id, so a listener callback never sees the
        // dialog still on screen.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_invite_wx:
                if (onInviteListener != null) {
                    onInviteListener.onInviteWX();
                }
                break;
            case R.id.btn_invite_qq:
                if (onInviteListener != null) {
                    onInviteListener.onInviteQQ();
                }
                break;
            case R.id.btn_invite_qqkj:
                if (onInviteListener != null) {
                    onInviteListener.onInviteQZone();
                }
                break;
            case R.id.btn_invite_tzd:
                if (onInviteListener != null) {
                    onInviteListener.onInviteTZD();
                }
                break;
            case R.id.btn_invite_ewm:
                if (onInviteListener != null) {
                    onInviteListener.onInviteEWM();
                }
                break;
            case R.id.btn_invite_txl:
                if (onInviteListener != null) {
                    onInviteListener.onInviteTXL();
                }
                break;
            // btn_cancel has no case and lands here, so cancelling only dismisses.
            default:
                break;
        }

    }

    /**
     * One callback per invite button; the cancel button has no callback.
     */
    public interface OnInviteListener {
        void onInviteWX();
        void onInviteQQ();
        void onInviteQZone();
        void onInviteTXL();
        void onInviteTZD();
        void onInviteEWM();
    }
}
