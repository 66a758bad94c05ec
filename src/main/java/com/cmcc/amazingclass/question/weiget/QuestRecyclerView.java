/*
 * A RecyclerView that pulls focus to itself at the start of each touch gesture, before normal
 * dispatch runs, and logs every intercept check while keeping the default intercept result.
 */
package com.cmcc.amazingclass.question.weiget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class QuestRecyclerView extends RecyclerView {
    private static final String TAG = "QuestRecyclerView";
    public QuestRecyclerView(Context context) {
        super(context);
    }

    public QuestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Logs at error level on every intercept check, so this fires for move events too.
        Log.e(TAG, "-------------------onInterceptTouchEvent: -------------------");
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super so the list already holds focus when children get the down event;
        // touch-mode focusability is needed or requestFocus fails while in touch mode.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
        return super.dispatchTouchEvent(ev);
    }
}
