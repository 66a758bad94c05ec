/* Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport), written from this app's calls. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }
    }
}
