/*
 * Lists the file names in two fixed asset folders, one for student icons and one for user icons.
 * Both go through one helper that reads the app's AssetManager and returns an empty list when the
 * folder cannot be read.
 */
package com.cmcc.amazingclass.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SystemPhotoHelp {

    public static final List<String> getSystemStuiconPhtot(Context mContext){
        return getAsseetsFile(mContext,"images/stuicon");
    }

    public static final List<String> getSystemUsericonPhoto(Context mContext){
        return getAsseetsFile(mContext,"images/usericon");
    }

    private static List<String> getAsseetsFile(Context mContext,String filePath){
        String[] iconAssetsPath;
        AssetManager assetManager = mContext.getAssets();
        try {
            // AssetManager.list returns entry names relative to filePath, not full paths, so
            // callers must prefix the folder to open a file.
            iconAssetsPath = assetManager.list(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            iconAssetsPath = new String[0];
        }
        // Arrays.asList wraps the array as a fixed-size list, so add or remove on the result
        // throws.
        return Arrays.asList(iconAssetsPath);
    }
}
