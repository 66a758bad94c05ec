/*
 * Shows a small popup menu with three scheme actions (more, edit, delete) and reports the chosen
 * one through OnHandlerSchemeListener. The constructor inflates the layout and wires each button.
 * The listener is read on every click, so it can be set any time before a tap. Callers that want
 * the activity dimmed call setBackgroundAlpha, which also arranges for the dimming to be undone on
 * dismiss.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.cmcc.amazingclass.R;

public class GroupSchemeHandlerDialog extends PopupWindow {

    /**
     * Optional: each button checks it for null, so with no listener a tap only closes the popup.
     */
    private OnHandlerSchemeListener onHandlerSchemeListener;
    public void setOnHandlerSchemeListener(OnHandlerSchemeListener onHandlerSchemeListener) {
        this.onHandlerSchemeListener = onHandlerSchemeListener;
    }

    private View parentView;

    public GroupSchemeHandlerDialog(Context context) {
        super(context);
        this.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input such as back while shown, while touches outside
        // it do not close it.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // With clipping off, the popup can be placed partly past the screen edges.
        this.setClippingEnabled(false);

        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_group_scheme_handler, null);
        this.setContentView(parentView);

        // Transparent background, so only the inflated layout's own drawing shows.
        this.setBackgroundDrawable(new ColorDrawable(0));

        parentView.findViewById(R.id.btn_more_scheme).setOnClickListener(v -> {
            // Each button dismisses before calling back, so the dismiss listener, and any dimming
            // undo, runs before the callback.
            dismiss();
            if(onHandlerSchemeListener != null) {
                onHandlerSchemeListener.onMoreScheme();
            }
        });

        parentView.findViewById(R.id.btn_edit_shceme).setOnClickListener(v -> {
            dismiss();
            if(onHandlerSchemeListener != null) {
                onHandlerSchemeListener.onEditScheme();
            }
        });

        parentView.findViewById(R.id.btn_delete_scheme).setOnClickListener(v -> {
            dismiss();
            if(onHandlerSchemeListener != null) {
                onHandlerSchemeListener.onDeleteScheme();
            }
        });
    }

    public interface OnHandlerSchemeListener {
        public void onMoreScheme();
        public void onEditScheme();
        public void onDeleteScheme();
    }

    /**
     * Fades the activity window to 40% opacity with dimming behind it. It also installs a dismiss
     * listener that restores full opacity and clears the dim flag. This replaces any dismiss
     * listener set earlier, so the restore only runs if this is called before the popup is
     * dismissed.
     */
    public void setBackgroundAlpha(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        this.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = activity.getWindow()
                    .getAttributes();
            lp1.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp1);
        });
    }

}
