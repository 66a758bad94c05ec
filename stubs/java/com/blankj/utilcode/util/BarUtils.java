/* Stand-in for utilcode's BarUtils (com.blankj.utilcode.util), written from this app's calls: the
 * system status bar height in px. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
