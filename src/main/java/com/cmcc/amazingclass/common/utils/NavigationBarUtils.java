/*
 * Reports the navigation bar height in pixels, or 0 when none is found. A bar counts as present
 * only if a direct child of the window's decor view has the resource entry name
 * navigationBarBackground; only then is the system dimen navigation_bar_height read.
 */
package com.cmcc.amazingclass.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;

public class NavigationBarUtils {

    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * 获取导航栏高度，如果有的话
     *
     * @param activity
     * @return
     */
    public static int getNavigationBarHeight(Activity activity) {
        int result = 0;
        // Below API 17 the result stays 0 whatever the device has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isNavigationBarExist(activity)) {
                Resources res = activity.getResources();
                int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                // getIdentifier returns 0 when the dimen is not defined, which also leaves the
                // result at 0.
                if (resourceId > 0) {
                    result = res.getDimensionPixelSize(resourceId);
                }
            }
        }
        // Logs every call at error level under the tag BarHeight.
        Log.e("BarHeight", "BarHeight:-------------------" + result);
        return result;
    }

    /**
     * 是否存在导航栏
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with no id report -1 (View.NO_ID) and are skipped first, because
                // getResourceEntryName throws Resources.NotFoundException for an id it cannot
                // resolve.
                if (vp.getChildAt(i).getId() != -1
                        && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
