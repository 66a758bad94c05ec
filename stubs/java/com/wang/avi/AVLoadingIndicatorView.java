/* Stand-in for AVLoadingIndicatorView (com.wang.avi), written from this app's calls: a few bars that rise and fall
   while animating, drawn on a Canvas; show()/hide() also change visibility. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final int BARS = 4, FRAME_MS = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private int frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            frame++;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The color is fixed and the attribute set is not read; the library takes indicatorColor
        // and indicatorName from XML attributes to pick the color and animation style.
        paint.setColor(0xFF45A5FF);
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    public void startAnimation() {
        if (animating) return;
        animating = true;
        removeCallbacks(tick);
        postDelayed(tick, FRAME_MS);
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float bar = w / (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            double wave = animating ? (Math.sin((frame + i * 2) * Math.PI / 6) + 1) / 2 : 0.3;
            float bh = h * (0.3f + 0.7f * (float) wave);
            float left = getPaddingLeft() + i * 2 * bar, top = getPaddingTop() + (h - bh) / 2;
            canvas.drawRect(left, top, left + bar, top + bh, paint);
        }
    }
}
