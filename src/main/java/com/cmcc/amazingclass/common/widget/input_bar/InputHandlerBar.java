/*
 * Shows a full-width popup tool bar with a photo button and an audio button near the bottom of the
 * screen, and forwards button taps to a registered listener. Each show first closes any bar
 * already open. Tapping a button, touching outside the bar, or calling hideHandlerBar closes it,
 * and every close also hides the soft keyboard.
 */
package com.cmcc.amazingclass.common.widget.input_bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;

public class InputHandlerBar {

    private PopupWindow mHanderBarWindow;
    private Context mContent;

    public InputHandlerBar(Context context) {
        mContent = context;
    }

    /**
     * Gravity.BOTTOM makes the y offset count up from the screen bottom, so y=100 and
     * softHeight=600 place the bar 700px above the bottom edge, above the keyboard.
     */
    public void showHandlerBar(int y, int softHeight) {
        // Dismisses and drops any earlier window so repeated calls never stack two bars.
        hideHandlerBar();
        View toolBarView = LayoutInflater.from(mContent).inflate(R.layout.layout_audio_tool_bar, null);
        LinearLayout contentLayout = (LinearLayout) toolBarView.findViewById(R.id.view_content);
        View photoButton = toolBarView.findViewById(R.id.btn_photo);
        photoButton.setOnClickListener(v -> {
            hideHandlerBar();
            if (null != onInputHandlerListener) {
                onInputHandlerListener.onStartSelectPhotot();
            }
        });
        View fileButton = toolBarView.findViewById(R.id.btn_audio);
        fileButton.setOnClickListener(v -> {
            hideHandlerBar();
            if (null != onInputHandlerListener) {
                onInputHandlerListener.onStartSound();
            }
        });
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Forces the content row to 46dp whatever height the layout file gives it.
        layoutParams.height = SizeUtils.dp2px(46);
        contentLayout.setLayoutParams(layoutParams);
        mHanderBarWindow = new PopupWindow(toolBarView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHanderBarWindow.setTouchable(true);
        // Close the bar when a touch lands outside of it
        mHanderBarWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE only arrives because setOutsideTouchable(true) is set below;
                // returning false leaves normal touch handling in place.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mHanderBarWindow.dismiss();
                }

                return false;
            }
        });
        // Runs on every dismissal path, so the keyboard is hidden however the bar closes.
        mHanderBarWindow.setOnDismissListener(() -> {
            KeyboardUtils.hideSoftInput(toolBarView);
        });
        mHanderBarWindow.setOutsideTouchable(true);
        mHanderBarWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        mHanderBarWindow.setBackgroundDrawable(cd);
        mHanderBarWindow.showAtLocation(toolBarView, Gravity.BOTTOM, 0, y + softHeight);
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    public void hideHandlerBar() {
        if (null != mHanderBarWindow) {
            mHanderBarWindow.dismiss();
            mHanderBarWindow = null;
        }
    }

    /**
     * May stay null; both button handlers check it before calling.
     */
    private OnInputHandlerListener onInputHandlerListener;

    public void setOnInputHandlerListener(OnInputHandlerListener onInputHandlerListener) {
        this.onInputHandlerListener = onInputHandlerListener;
    }
}
