/*
 * Sizes and paints even gaps between grid cells. getItemOffsets gives each cell a left and right
 * share of the gap based on its column, and a top gap for every row after the first. onDraw fills
 * those offset areas around each child with the builder's colour. The Builder holds the colour
 * resource and size until build.
 */
package com.cmcc.amazingclass.common.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid (none on its outer edges), painted in one color. Made
 * through the Builder: color is a color resource id, size the gap in pixels.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        size = builder.size;
        paint.setColor(builder.context.getResources().getColor(builder.colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any layout manager other than a GridLayoutManager is treated as one column, which gives
        // only row gaps.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // The column comes from the position alone, so it matches the layout only when every item
        // takes one span.
        int column = position % spanCount;
        // Each cell gives up the same width, so all cells stay equally wide.
        outRect.left = column * size / spanCount;
        // With 3 columns and a 30px gap, the columns get left/right 0/20, 10/10 and 20/0: each
        // cell gives up 20px, and each inner gap is 30px.
        outRect.right = size - (column + 1) * size / spanCount;
        outRect.top = position >= spanCount ? size : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // These bounds are the child plus its offsets and margins, so the strips below cover
            // exactly the gap areas.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            c.drawRect(offsets.left, offsets.top, child.getLeft(), offsets.bottom, paint);
            c.drawRect(child.getRight(), offsets.top, offsets.right, offsets.bottom, paint);
            // Only the left, right and top strips are painted, since no bottom offset is ever set.
            c.drawRect(child.getLeft(), offsets.top, child.getRight(), child.getTop(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Without color(), the gaps are spaced but not coloured; without size(), the gap is 0.
         */
        private int colorRes = android.R.color.transparent;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
