package com.cmcc.amazingclass.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system settings where the user can turn the app's notifications on.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Opens the app's notification settings (Android 8 and later), or its details page before
     * that or when the first cannot be opened.
     */
    public static void GotoSettingActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        String packageName = activity.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
                // falls back to the details page
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no settings screen to open
        }
    }
}
