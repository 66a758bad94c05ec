/* Stand-in for MobSDK (com.mob), the share service's set-up, written from this app's calls: init keeps the app
   context; the share stand-in needs nothing else. */
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
