/* Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), written from this app's calls. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public static final TimeInterpolator EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;

    private Easing() {
    }
}
