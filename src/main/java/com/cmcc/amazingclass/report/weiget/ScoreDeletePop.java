/*
 * Shows a small transparent popup beside an anchor view with a delete action and, for scores, an
 * add action, and reports the choice through an OnClickIndexListener. Each showAirBubble call
 * builds and shows a new PopupWindow and stores it in mPopupWindow; dismiss and clean close it and
 * clear the field. The listener has to be set with setIndexListener before a button is tapped,
 * because the click handlers call it directly.
 */
package com.cmcc.amazingclass.report.weiget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;

public class ScoreDeletePop {

    private PopupWindow mPopupWindow;
    /**
     * Receives 0 with "add" or 1 with "delete", and each click closes the popup before calling it.
     */
    private OnClickIndexListener<String> indexListener;

    public ScoreDeletePop showAirBubble(View anchorView, boolean isScore) {


        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.layout_score_delete, null);
        TextView add = contentView.findViewById(R.id.add);
        TextView delete = contentView.findViewById(R.id.delete);
        // A click handler is attached to add only when isScore is true; otherwise its visibility
        // is whatever the layout gives it.
        if (isScore) {
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    indexListener.onIndex(0, "add");
                }
            });
        }


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                indexListener.onIndex(1, "delete");
            }
        });

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setTouchable(true);

        // Touches outside the popup close it, and returning false lets the window still handle the
        // event itself.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });

        // 设置好参数之后再show
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The fully transparent background means only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The computed spot is shifted 20dp left and 5dp down, with both offsets converted to
        // pixels for this screen.
        int[] position= calculatePopWindowPos(anchorView, contentView);
        int xOff = SizeUtils.dp2px(20);
        int yOff = SizeUtils.dp2px(5);

        position[0]-=xOff;
        position[1]+=yOff;

        // START|TOP gravity makes the two values the screen coordinates of the popup's top-left
        // corner.
        mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP,  position[0], position[1]);
        return this;
    }

    public void setIndexListener(OnClickIndexListener<String> indexListener) {
        this.indexListener = indexListener;
    }

    public void dismiss() {
        // Clearing the field makes a repeated call do nothing.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void clean() {
        // Performs the same steps as dismiss.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Places the popup flush with the screen's right edge, below the anchor when there is room and
     * above it otherwise.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        // The popup opens upward when the space below the anchor is less than its height. For
        // example, an anchor bottom at 1800 on a 1920 screen leaves 120, so a 200px popup is
        // placed at the anchor's top minus 200.
        if (isNeedShowUp) {
            windowPos[0] = screenWidth-windowWidth  ;
            windowPos[1] = anchorLoc[1]-windowHeight;
        } else {
            windowPos[0] = screenWidth-windowWidth  ;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }

        return windowPos;
    }

}
