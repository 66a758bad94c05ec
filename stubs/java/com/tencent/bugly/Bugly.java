/* Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report and upgrade service that can't be had here,
 * written from this app's calls: init starts the automatic upgrade check that Beta's settings ask for, once a
 * process (its application), as the SDK is set up once: a later init starts no second check. */
package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    private static Context app;   // the application (process) the SDK was set up in

    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        if (app == context.getApplicationContext()) return;
        app = context.getApplicationContext();
        if (Beta.autoCheckUpgrade) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> Beta.check(false), Beta.initDelay);
        }
    }
}
