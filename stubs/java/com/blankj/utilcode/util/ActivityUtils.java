/* Stand-in for utilcode's ActivityUtils (com.blankj.utilcode.util), written from this app's calls:
 * starts activities from the top activity (or the application, in a new task) and looks up the
 * activity stack that Utils tracks. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = context();
        Intent intent = new Intent(context, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity a : Utils.ACTIVITIES) {
            if (a.getClass().equals(clz) && !a.isFinishing()) return true;
        }
        return false;
    }

    private static Context context() {
        Activity top = Utils.getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
