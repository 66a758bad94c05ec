/* Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), written from this app's calls:
   draws the data set's slices on a Canvas as a ring (hole radius in percent), sized by each value's share of
   the total, starting at the rotation angle, with values (and entry labels) inside the slice or on lines outside.
   animateY grows the slices; a tap on a slice highlights it and reports it to the selection listener. */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private PieData data;
    private OnChartValueSelectedListener listener;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private float rotationAngle = 270f, holeRadius = 50f, transparentCircleRadius = 55f, phase = 1f;
    private boolean rotationEnabled = true, highlightPerTap = true, drawEntryLabels = true, drawCenterText = true,
            drawHole = true;
    private int entryLabelColor = 0xFFFFFFFF, centerTextColor = 0xFF000000, highlighted = -1;
    private float cx, cy, radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() { return data; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    /**
     * The description and legend are only stored and never drawn, unlike MPAndroidChart, which
     * draws both around the chart.
     */
    public void setDescription(Description d) { description = d; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    /**
     * The transparent circle is never drawn here, whereas the library draws a translucent ring of
     * this radius around the hole.
     */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }
    /**
     * The flag is stored but drag rotation is never implemented, so touches never turn the chart,
     * unlike the library, which rotates on drag when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setDrawEntryLabels(boolean draw) { drawEntryLabels = draw; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    /**
     * No center text is drawn at all here, so this flag and the center text color have no effect,
     * unlike the library.
     */
    public void setDrawCenterText(boolean draw) { drawCenterText = draw; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setDrawHoleEnabled(boolean draw) { drawHole = draw; invalidate(); }
    public void setHoleRadius(float percent) { holeRadius = percent; invalidate(); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    private float total() {
        float sum = 0;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getValue());
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, null data set or a zero total, nothing is drawn, whereas the library draws
        // its no-data text when data is null.
        if (data == null || data.getDataSet() == null || total() <= 0) return;
        PieDataSet set = data.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = getPaddingLeft() + extraOffsets[0] * dp, top = getPaddingTop() + extraOffsets[1] * dp;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * dp;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * dp;
        cx = (left + right) / 2;
        cy = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 * (outside ? 0.72f : 0.95f));
        // The hole is cut out of each slice path, so whatever lies behind the view shows through,
        // unlike the library, which paints a filled hole circle (white by default).
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        float total = total(), angle = rotationAngle;
        float space = set.getEntryCount() > 1 ? (float) Math.toDegrees(set.getSliceSpace() * dp / Math.max(1, radius)) : 0;
        paint.setTextSize(data.getValueTextSize() * dp);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            // The highlighted slice moves out by a fixed 6 dp, ignoring the data set's selection
            // shift that the library uses.
            float shift = i == highlighted && set.isHighlightEnabled() ? 6 * dp : 0;
            float ox = (float) Math.cos(mid) * shift, oy = (float) Math.sin(mid) * shift;
            float s = Math.max(0, sweep - space);
            path.reset();
            path.arcTo(new RectF(cx + ox - radius, cy + oy - radius, cx + ox + radius, cy + oy + radius), angle + space / 2, s);
            if (inner > 0) path.arcTo(new RectF(cx + ox - inner, cy + oy - inner, cx + ox + inner, cy + oy + inner), angle + space / 2 + s, -s);
            else path.lineTo(cx + ox, cy + oy);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            if (sweep > 0) drawLabels(canvas, set, e, mid, inner, outside);
            angle += sweep;
        }
    }

    private void drawLabels(Canvas canvas, PieDataSet set, PieEntry e, float mid, float inner, boolean outside) {
        String value = data.isDrawValues() ? data.format(e.getValue()) : null;
        String label = drawEntryLabels ? e.getLabel() : null;
        float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid), h = paint.getTextSize();
        float x, y;
        if (outside) {
            float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f, r2 = radius * 1.15f;
            float x2 = cx + cos * r2, y2 = cy + sin * r2;
            x = x2 + (cos >= 0 ? 12 : -12) * dp;
            y = y2;
            paint.setColor(set.getValueLineColor());
            paint.setStrokeWidth(dp);
            canvas.drawLine(cx + cos * r1, cy + sin * r1, x2, y2, paint);
            canvas.drawLine(x2, y2, x, y, paint);
            paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x += (cos >= 0 ? 3 : -3) * dp;
        } else {
            float r = (radius + inner) / 2;
            x = cx + cos * r;
            y = cy + sin * r;
            paint.setTextAlign(Paint.Align.CENTER);
        }
        if (label != null && value != null) {
            paint.setColor(entryLabelColor);
            canvas.drawText(label, x, y - h * 0.2f, paint);
            paint.setColor(data.getValueTextColor());
            canvas.drawText(value, x, y + h, paint);
        } else if (label != null || value != null) {
            paint.setColor(label != null ? entryLabelColor : data.getValueTextColor());
            canvas.drawText(label != null ? label : value, x, y + h / 3, paint);
        }
    }

    /** Index of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        if (data == null || data.getDataSet() == null || total() <= 0) return -1;
        float dx = x - cx, dy = y - cy, d = (float) Math.hypot(dx, dy);
        if (d > radius || d < (drawHole ? radius * holeRadius / 100f : 0)) return -1;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        a = ((a % 360) + 360) % 360;
        PieDataSet set = data.getDataSet();
        float total = total(), at = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            at += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (a <= at) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int i = sliceAt(event.getX(), event.getY());
            highlighted = i == highlighted ? -1 : i;
            invalidate();
            if (listener != null) {
                if (highlighted >= 0) {
                    PieEntry e = data.getDataSet().getEntryForIndex(i);
                    listener.onValueSelected(e, new Highlight(i, e.getValue()));
                } else {
                    listener.onNothingSelected();
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
