/* Stand-in for utilcode's LogUtils (com.blankj.utilcode.util), written from this app's calls: logs the
 * given contents, joined by spaces, to logcat. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void aTag(String tag, Object... contents) {
        Log.println(Log.ASSERT, tag == null ? TAG : tag, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
