package com.cmcc.amazingclass.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Phone helpers, shared through getUtils().
 */
public class CommonUtils {
    private static CommonUtils utils;

    private CommonUtils() {
    }

    public static CommonUtils getUtils() {
        if (utils == null) {
            utils = new CommonUtils();
        }
        return utils;
    }

    /**
     * Calls the number directly when the call permission is granted; without it the dialer opens
     * with the number filled in, so the user can still place the call.
     */
    public void callPhoneNeedPermision(Context context, String phone) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
