package com.cmcc.amazingclass.lesson.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.Map;

/**
 * Letter title bars for a list grouped by index letter. headers maps the adapter position where
 * each group starts to its letter. A bar is drawn above each group's first row, and the bar of the
 * group at the top stays pinned there, pushed up by the next group's bar as it arrives.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<Integer, String> headers;
    private final int barHeight;
    private final int textLeft;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headers) {
        this.headers = headers;
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = (int) (30 * density);
        textLeft = (int) (15 * density);
        barPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = headers.containsKey(position) ? barHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String letter = headers.get(position);
            if (letter != null) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawBar(c, left, right, bottom - barHeight, letter);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || headers.isEmpty()) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        String letter = letterFor(first);
        if (letter == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's bar pushes the pinned one up as it comes near the top.
        View next = parent.findViewHolderForAdapterPosition(first + 1) == null ? null
                : parent.findViewHolderForAdapterPosition(first + 1).itemView;
        if (next != null && headers.containsKey(first + 1)) {
            int nextBarTop = next.getTop() - barHeight;
            if (nextBarTop < top + barHeight) {
                top = nextBarTop - barHeight;
            }
        }
        drawBar(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    /** The letter of the group holding position, or null above the first group. */
    private String letterFor(int position) {
        String letter = null;
        int best = -1;
        for (Map.Entry<Integer, String> entry : headers.entrySet()) {
            int start = entry.getKey();
            if (start <= position && start > best) {
                best = start;
                letter = entry.getValue();
            }
        }
        return letter;
    }

    private void drawBar(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + barHeight, barPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + barHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(letter, left + textLeft, baseline, textPaint);
    }
}
