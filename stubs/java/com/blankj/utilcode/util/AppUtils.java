/* Stand-in for utilcode's AppUtils (com.blankj.utilcode.util), written from this app's calls: this app's
 * version name, and whether one of its activities is started (in the foreground). */
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppForeground() {
        return Utils.sStarted > 0;
    }
}
