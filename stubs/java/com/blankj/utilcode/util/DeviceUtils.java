/* Stand-in for utilcode's DeviceUtils (com.blankj.utilcode.util), written from this app's calls: device
 * model and Android version name. */
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
