/*
 * Draws a radar chart from two caller-held lists. The labels set the axis count, and the values
 * are matched to axes by index. onDraw sizes the chart to the view, draws five rings and the
 * spokes with their labels, then the value polygon, filled and outlined. polygon serves both rings
 * (full share) and values (clamped share).
 */
package com.cmcc.amazingclass.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar (spider) chart: one axis per label, values from 0 to 100 plotted along them as a filled
 * polygon over five grid rings. Set labels and values, then call refresh().
 */
public class MyRadarChart extends View {
    /**
     * Values are read as percentages of this: 60 plots at 0.6 of the radius.
     */
    private static final double MAX_VALUE = 100;
    private static final int RINGS = 5;

    /**
     * The setters keep the caller's list itself, so later edits to it show at the next redraw.
     */
    private List<String> lableList = new ArrayList<>();
    private List<Double> dataList = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRadarChart(Context context) {
        this(context, null);
    }

    public MyRadarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        gridPaint.setStrokeWidth(density);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#662F9BFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#2F9BFF"));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList == null ? new ArrayList<>() : lableList;
    }

    public void setDataList(List<Double> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    /** Redraws with the labels and values set. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = lableList.size();
        // Fewer than three axes cannot make a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves three text heights for the labels: a 600x400 view with 36px text gives min(300,
        // 200) - 108 = 92.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 3;
        if (radius <= 0) {
            return;
        }
        // With 5 labels the step is 72 degrees.
        double step = 2 * Math.PI / count;
        for (int ring = 1; ring <= RINGS; ring++) {
            // Rings sit at 20, 40, 60, 80 and 100 percent of the radius, matching values 20 to
            // 100.
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, count, step, null), gridPaint);
        }
        for (int i = 0; i < count; i++) {
            // Subtracting a quarter turn puts axis 0 straight up; because canvas y grows downward,
            // the next axes follow clockwise.
            double angle = i * step - Math.PI / 2;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, gridPaint);
            float tx = (float) (cx + (radius + textPaint.getTextSize() * 1.5f) * Math.cos(angle));
            // Labels sit 1.5 text heights past each spoke's end; adding half a text height lowers
            // the baseline so the text centres on that point.
            float ty = (float) (cy + (radius + textPaint.getTextSize() * 1.5f) * Math.sin(angle)) + textPaint.getTextSize() / 2;
            canvas.drawText(lableList.get(i), tx, ty, textPaint);
        }
        // The same path is filled with the translucent paint and then stroked, so the outline sits
        // on top.
        Path area = polygon(cx, cy, radius, count, step, dataList);
        canvas.drawPath(area, areaPaint);
        canvas.drawPath(area, linePaint);
    }

    /** A closed polygon at radius, or at each value's share of it when values are given. */
    private Path polygon(float cx, float cy, float radius, int count, double step, List<Double> values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            double share = 1;
            if (values != null) {
                // A missing or null value plots at the centre; values past the label count are
                // ignored.
                double value = i < values.size() && values.get(i) != null ? values.get(i) : 0;
                // Clamps into 0..100: 150 plots at full radius, -10 at the centre.
                share = Math.max(0, Math.min(MAX_VALUE, value)) / MAX_VALUE;
            }
            double angle = i * step - Math.PI / 2;
            float x = (float) (cx + radius * share * Math.cos(angle));
            float y = (float) (cy + radius * share * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
