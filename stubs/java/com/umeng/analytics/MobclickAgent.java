/* Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an analytics service that can't be had here, written from
   this app's calls: onEvent writes the event to the log (nothing is sent anywhere); events before UMConfigure.init
   are dropped. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit() && eventId != null) Log.d("MobclickAgent", "event " + eventId);
    }
}
