/* Stand-in for hedgehog's RatingBar (com.hedgehog.ratingbar), written from this app's calls: a row of stars drawn on a
   Canvas (android:numStars sets how many, 5 by default); setStar fills them (fractions fill part of a star). When
   the view is clickable (android:clickable, default true) a tap or drag sets whole stars and reports the new
   rating to the listener. */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starCount;
    private final float dp;
    private float rating;
    /**
     * This stub uses fixed colours on a star path it draws itself, whereas the library's bar shows
     * the starEmpty, starFill and starHalf drawables given in XML.
     */
    private int fillColor = 0xFFFFC107, emptyColor = 0xFFE0E0E0;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        // This stub reads the star count and clickability from android:numStars and
        // android:clickable, whereas the library's bar reads its own starCount and clickable
        // attributes.
        starCount = attrs == null ? 5 : Math.max(1, attrs.getAttributeIntValue(ANDROID, "numStars", 5));
        setClickable(attrs == null || attrs.getAttributeBooleanValue(ANDROID, "clickable", true));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float starCount) {
        rating = Math.max(0, Math.min(this.starCount, starCount));
        invalidate();
    }

    public float getStar() {
        return rating;
    }

    private float size() {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) starCount;
        return Math.max(0, Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int s = (int) (24 * dp);
        setMeasuredDimension(resolveSize(s * starCount + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(s + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = size(), cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) starCount;
        for (int i = 0; i < starCount; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f), cy = getPaddingTop() + s / 2, r = s * 0.45f;
            star.reset();
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (Math.cos(a) * rr), y = cy + (float) (Math.sin(a) * rr);
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(fillColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) return false;
        int action = event.getAction();
        // Down, move and up all set the rating, so dragging across the bar changes it. The
        // library's bar reacts only to a click on a single star.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) starCount;
            int stars = cell <= 0 ? 0 : (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            stars = Math.max(1, Math.min(starCount, stars));
            if (stars != rating) {
                setStar(stars);
                if (listener != null) listener.onRatingChange(stars);
            }
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
