/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.util), written from this app's calls. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to px with the system display density. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
