/*
 * Draws a thin horizontal line in a fixed resource color between consecutive RecyclerView items.
 * getItemOffsets reserves dividerHeight pixels below each item, and onDraw paints a rectangle into
 * that gap, so both must use the same height.
 */
package com.cmcc.amazingclass.parent.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.R;

/**
 * 消息分割线
 */

public class AlbumMsgDecoration extends RecyclerView.ItemDecoration{
    private Paint dividerPaint = new Paint();
    private int dividerHeight;

    public AlbumMsgDecoration(Context context) {
      // Defaults to a 1 pixel line.
      this(context,1);
    }

    public AlbumMsgDecoration(Context context, int dividerHeight) {
        dividerPaint.setColor(context.getResources().getColor(R.color.line_color_1));
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets the bottom gap, even though onDraw leaves the
        // last gap unpainted.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops before the last visible child, so with zero or one child nothing is drawn; each
        // line spans the parent's width minus its left and right padding.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
