/* Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report and upgrade service that can't be had here,
 * written from this app's calls: init starts the automatic upgrade check that Beta's settings ask for. */
package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        if (Beta.autoCheckUpgrade) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> Beta.check(false), Beta.initDelay);
        }
    }
}
