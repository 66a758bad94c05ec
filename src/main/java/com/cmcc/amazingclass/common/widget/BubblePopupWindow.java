/*
 * Wraps a content view in a BubbleRelativeLayout and shows it as a popup beside an anchor view. A
 * caller first installs content with one of the setBubbleView overloads, because show dereferences
 * bubbleView. It then calls show, which picks a leg orientation opposite the requested side and
 * passes it with an offset to the bubble view. show then positions the window from the anchor's
 * screen location and the content's measured size, and calling show while the popup is up
 * dismisses it instead. setBackgroundAlpha can dim the host activity until dismissal.
 */
package com.cmcc.amazingclass.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;

public class BubblePopupWindow extends PopupWindow {

    private BubbleRelativeLayout bubbleView;
    private Context mContext;

    public BubblePopupWindow(Context context) {
        this.mContext = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key and touch focus; clipping is disabled so the window may
        // be placed partly beyond the screen edges.
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);

        // A fully transparent background drawable leaves only the bubble content visible around
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setBackgroundAlpha(Activity context) {
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        // On dismiss this restores full opacity and clears the dim flag; it replaces any dismiss
        // listener set earlier on this popup.
        setOnDismissListener(() -> {
            final WindowManager.LayoutParams dismissLp = context.getWindow().getAttributes();
            dismissLp.alpha = 1f;
            context.getWindow()
                   .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(dismissLp);
        });
    }

    public void setBubbleView(View view) {
        bubbleView = new BubbleRelativeLayout(mContext);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        bubbleView.addView(view);
        setContentView(bubbleView);
    }

    public void setBubbleView(int resId) {
        // The inflated layout's root must itself be a BubbleRelativeLayout, otherwise the cast
        // throws ClassCastException.
        bubbleView = (BubbleRelativeLayout)LayoutInflater.from(mContext).inflate(resId, null);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        setContentView(bubbleView);
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * 默认从控件正上方显示
     *
     * @param v
     */
    public void show(View v) {
        // The offset defaults to half the content's natural width.
        show(v, Gravity.TOP, getMeasuredWidth() / 2);
    }

    /**
     * 从指定位置显示
     *
     * @param v
     * @param gravity
     */
    public void show(View v, int gravity) {
        show(v, gravity, getMeasuredWidth() / 2);
    }

    /**
     * 从指定位置显示,并决定偏移位置
     *
     * @param v
     * @param gravity
     * @param offset
     */
    public void show(View v, int gravity, float offset) {
        // LEFT is only a fallback: for a gravity other than the four handled, the leg stays LEFT
        // but the second switch shows nothing.
        BubbleRelativeLayout.BubbleLegOrientation orientation =
                BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        if (!isShowing()) {
            // The leg points back at the anchor, so it sits on the side opposite the gravity, e.g.
            // TOP places the bubble above the view with its leg at the bottom.
            switch (gravity) {
                case Gravity.TOP:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
            }
            bubbleView.setBubbleParams(orientation, offset);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            switch (gravity) {
                case Gravity.TOP:
                    // Example: an anchor at screen y 500 and content measuring 120 px tall give a
                    // popup top at 380, just above the anchor.
                    showAtLocation(v, Gravity.NO_GRAVITY, location[0],
                            location[1] - getMeasureHeight());
                    break;
                case Gravity.BOTTOM:
                    // Drops below the anchor, shifted 250 dp to the left.
                    showAsDropDown(v, -SizeUtils.dp2px(250), 0);
                    break;
                case Gravity.LEFT:
                    showAtLocation(v, Gravity.NO_GRAVITY, location[0] - getMeasuredWidth(),
                            location[1] - v.getHeight() / 2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(),
                            location[1] - v.getHeight() / 2);
                    break;
            }

        } else {
            dismiss();
        }
    }

    public int getMeasureHeight() {
        // Measuring with 0 specs (UNSPECIFIED) yields the content's natural size even before the
        // window is shown; content must already be set.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getMeasuredWidth() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredWidth();
    }
}
