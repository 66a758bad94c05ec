/* Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting.utils), written from this app's calls: a pastel
   palette and hex parsing. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157)};

    private ColorTemplate() {
    }

    /** "#FF8800" (or "FF8800") as an opaque color. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }
}
