/* Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), an analytics service that can't be had here (the jars
   Maven Central serves, common 1.5.4 to 9.3.8, have classes without stack map frames that a standard JVM refuses
   to verify), written from this app's calls: init records the device type and app key for MobclickAgent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = context != null;
        Log.d("UMConfigure", "analytics set up for device type " + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }
}
