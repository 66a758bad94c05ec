/* Stand-in for SectorProgressView's ColorfulRingProgressView (com.timqi.sectorprogressview), written from this app's
   calls: a ring drawn on a Canvas in the background color, with the percent (0..100) drawn over it from the top,
   clockwise, in a start-to-end color sweep. */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private int bgColor = 0xFFE1E1E1, fgColorStart = 0xFFFFE400, fgColorEnd = 0xFFFF4800;
    private final float strokeWidth;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to View here, so the ring keeps these fixed defaults; the
     * library instead reads percent, colors, start angle and stroke width from XML attributes.
     */
    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = Float.isNaN(percent) ? 0 : Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half,
                getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (percent <= 0) return;
        canvas.save();
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        paint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), fgColorStart, fgColorEnd));
        canvas.drawArc(oval, 0, percent * 3.6f, false, paint);
        canvas.restore();
    }
}
