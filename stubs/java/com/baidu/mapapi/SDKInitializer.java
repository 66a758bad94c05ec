/* Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), a map service that can't be had here, written
   from this app's calls: the stand-in searches answer from PlaceTable, so initialize only keeps the context. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
