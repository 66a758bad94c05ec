package com.cmcc.amazingclass.common.widget;

import android.support.design.widget.TabLayout;

/**
 * A TabLayout listener whose callbacks do nothing, so a caller overrides only the ones it needs.
 */
public abstract class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
