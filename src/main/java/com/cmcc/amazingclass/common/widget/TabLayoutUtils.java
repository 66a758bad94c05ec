package com.cmcc.amazingclass.common.widget;

import android.support.design.widget.TabLayout;

/**
 * Tab layout tweaks shared by the status screens.
 */
public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /** Narrows each tab's selection indicator to the width of its title. */
    public static void reflex(TabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setTabIndicatorFullWidth(false);
        }
    }
}
