/*
 * Draws a centred column of index letters and maps touches on it to letters. setNavigators fills
 * the list and resets the highlight. letterHeight and blockTop lay out the column, and onDraw and
 * onTouchEvent both use them, so drawing and hit-testing agree. A touch is clamped to the nearest
 * letter and drives touchedIndex through changeTo, which repaints and notifies only when the
 * letter changes.
 */
package com.cmcc.amazingclass.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of index letters beside a list. Touching or sliding over it reports the letter
 * under the finger: onTouchingStart when the finger goes down, onTouchingLetterChanged each time
 * it reaches another letter (and once on the first), onTouchingEnd when it lifts.
 */
public class IndexBar extends View {

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String letter);

        void onTouchingStart(String letter);

        void onTouchingEnd(String letter);
    }

    private final List<String> navigators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxLetterHeight;
    private OnTouchingLetterChangeListener listener;
    /**
     * -1 means no letter is highlighted; up, cancel and setNavigators restore it.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Caps each letter's slot at 20dp, so short lists stay compact instead of stretching over
        // the whole bar.
        maxLetterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    public void setNavigators(List<String> letters) {
        navigators.clear();
        if (letters != null) {
            navigators.addAll(letters);
        }
        touchedIndex = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    /** Letter height: the bar's height shared out, but no taller than 20dp, block centred. */
    private float letterHeight() {
        if (navigators.isEmpty()) {
            return 0;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // With 10 letters, 600px free and a 40px cap, the share of 60 is capped to 40, leaving
        // 200px that blockTop splits above and below.
        return Math.min(maxLetterHeight, available / navigators.size());
    }

    private float blockTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (available - letterHeight() * navigators.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = letterHeight();
        // An empty list gives height 0, so nothing is drawn.
        if (itemHeight <= 0) {
            return;
        }
        float top = blockTop();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < navigators.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#2F9BFF") : Color.parseColor("#666666"));
            float centerY = top + itemHeight * i + itemHeight / 2;
            // Subtracting half of ascent plus descent (ascent is negative) moves the baseline so
            // the glyph centres on centerY.
            canvas.drawText(navigators.get(i), x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (navigators.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = letterHeight();
        // Continuing the example, y 250 gives (250 - 100) / 40 = 3.75, so index 3; a touch above
        // or below the block is clamped to the first or last letter.
        int index = (int) ((event.getY() - blockTop()) / itemHeight);
        index = Math.max(0, Math.min(navigators.size() - 1, index));
        String letter = navigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture once the finger starts moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // Because touchedIndex is -1 at every down, changeTo then also reports the
                    // first letter, after onTouchingStart.
                    listener.onTouchingStart(letter);
                }
                changeTo(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeTo(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    // Reports the letter under the finger at the lift, clamped like the others.
                    listener.onTouchingEnd(letter);
                }
                return true;
            default:
                return true;
        }
    }

    private void changeTo(int index) {
        // Moves within one letter's slot cause no repaint or callback.
        if (index == touchedIndex) {
            return;
        }
        touchedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onTouchingLetterChanged(navigators.get(index));
        }
    }
}
