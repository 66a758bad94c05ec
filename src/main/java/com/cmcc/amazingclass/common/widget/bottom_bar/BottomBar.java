/*
 * Holds BottomBarTabs in a horizontal row and tracks which one is selected. addItem adds a tab,
 * wires its click to select and marks it selected if it sits at currentPosition. select flips the
 * two tabs' looks and then notifies the listener.
 */
package com.cmcc.amazingclass.common.widget.bottom_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs of equal width; one is selected at a time (the first at the start).
 * Tapping a tab or setCurrentItem selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0, so the first tab added shows selected without any onTabSelected call.
     */
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        int position = tabs.size();
        // The position is captured at add time, so it equals the tab's index in the list.
        tab.setOnClickListener(v -> select(position));
        tabs.add(tab);
        // Zero width with weight 1 makes every tab the same width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(position == currentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public BottomBarTab getItem(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    private void select(int position) {
        // Out-of-range positions, such as any position before tabs are added, are ignored.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Choosing the current tab only reports a reselect; looks and position stay unchanged.
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int pre = currentPosition;
        tabs.get(pre).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            // onTabSelected gets the new and previous positions and is called before
            // onTabUnselected for the old tab.
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }
}
