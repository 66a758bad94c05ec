/* Stand-in for utilcode's ScreenUtils (com.blankj.utilcode.util), written from this app's calls: the
 * screen's real size in px. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    private static Point size() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm == null) {
            point.set(Utils.getApp().getResources().getDisplayMetrics().widthPixels,
                    Utils.getApp().getResources().getDisplayMetrics().heightPixels);
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
