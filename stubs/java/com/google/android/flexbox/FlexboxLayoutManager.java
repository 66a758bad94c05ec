/* Stand-in for flexbox's FlexboxLayoutManager (com.google.android.flexbox), written from this app's
 * calls: a support-library RecyclerView.LayoutManager that places items left to right and wraps them
 * into rows (FlexWrap.WRAP), packed at the row start, each item stretched to its row's height
 * (AlignItems.STRETCH). Scrolls vertically; also measures itself under wrap_content. */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The direction and justify-content values are stored, but onLayoutChildren never reads them,
     * so items always run left to right, packed at the row start. The flexbox library's manager
     * also lays out columns, reversed lines and other justifications.
     */
    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mAlignItems = AlignItems.STRETCH;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        List<View> row = new ArrayList<>();
        // Every item is created, measured and laid out on each pass, and none is recycled when it
        // scrolls off screen. The flexbox library's manager fills only the visible area.
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            if (mFlexWrap == FlexWrap.WRAP && !row.isEmpty() && x + w > right) {
                layoutRow(row, left, y, rowHeight);
                y += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
            }
            row.add(v);
            x += w;
            rowHeight = Math.max(rowHeight, outerHeight(v));
        }
        layoutRow(row, left, y, rowHeight);
        mContentHeight = y + rowHeight + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        if (getHeight() > 0) offsetChildrenVertical(-mScrollOffset);
        else mScrollOffset = 0;
    }

    private int outerWidth(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    private void layoutRow(List<View> row, int x, int y, int rowHeight) {
        for (View v : row) {
            int w = outerWidth(v), h = outerHeight(v);
            if (mAlignItems == AlignItems.STRETCH && h < rowHeight) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                int decor = getDecoratedMeasuredHeight(v) - v.getMeasuredHeight();
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight - decor - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY));
                h = rowHeight;
            }
            layoutDecoratedWithMargins(v, x, y, x + w, y + h);
            x += w;
        }
    }

    /**
     * Scrolling is always vertical in this stub, whereas the flexbox library's manager scrolls
     * horizontally when the main axis is a column.
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(mScrollOffset + dy, max));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
