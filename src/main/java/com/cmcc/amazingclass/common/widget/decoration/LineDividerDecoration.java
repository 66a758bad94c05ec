/*
 * Draws a solid horizontal divider under each RecyclerView child. getItemOffsets reserves
 * dividerHeight pixels below every item, and onDraw paints a rectangle into that gap across the
 * parent's width inside its left and right padding. A flag can leave out the line under the first
 * attached child.
 */
package com.cmcc.amazingclass.common.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * When false, onDraw skips child index 0 of the attached children, though getItemOffsets still
     * reserves the space below it.
     */
    private boolean isDrawFitstLine = true;
    private Paint dividerPaint;
    private int dividerHeight;
    public LineDividerDecoration(Context context, int dividerHeight) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.line_color_1));
        this.dividerHeight = dividerHeight;
    }

    public LineDividerDecoration(Context context, int dividerHeight, int color, boolean isDrawFitstLine){
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(color));
        this.dividerHeight = dividerHeight;
        this.isDrawFitstLine = isDrawFitstLine;
    }

    public LineDividerDecoration(Context context){
        // Defaults to a divider 1 pixel high in the standard line color.
        this(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        for(int i=0; i<childCount; i++){
            if(i == 0 && !isDrawFitstLine){
                continue;
            }
            View childView = parent.getChildAt(i);
            int view_bottom = childView.getBottom();
            // Example: a child whose bottom is 100 with dividerHeight 2 gets a rect from y 100 to
            // 102, which is exactly the offset reserved below it.
            canvas.drawRect(dividerLeft, view_bottom, dividerRight, view_bottom + dividerHeight, dividerPaint);
        }
    }


}
