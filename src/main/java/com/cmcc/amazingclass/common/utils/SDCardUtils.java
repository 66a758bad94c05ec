package com.cmcc.amazingclass.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage state and root path.
 */
public class SDCardUtils {

    private SDCardUtils() {
    }

    /** True when external storage is mounted for reading and writing. */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The external storage root, ending with a separator, e.g. "/storage/emulated/0/". */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
