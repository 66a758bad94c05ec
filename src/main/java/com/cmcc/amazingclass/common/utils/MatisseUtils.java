/*
 * Starts a Matisse photo-picker request from a fragment or an activity with one shared setup: JPEG
 * and PNG only, numbered selection, a camera entry whose photos are exposed through the app's
 * file-provider authority, MatisseEngine for image loading, and the Dracula theme. Callers can
 * chain further settings onto the returned SelectionCreator before starting it.
 */
package com.cmcc.amazingclass.common.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.MatisseEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class MatisseUtils {

    public static SelectionCreator from(Fragment fragment) {
        return setConfig(Matisse.from(fragment));
    }

    public static SelectionCreator from(Activity activity) {
        return setConfig(Matisse.from(activity));
    }

    public static SelectionCreator setConfig(Matisse matisse) {
        return matisse
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.cmcc.amazingclass.fileprovider"))
                .imageEngine(new MatisseEngine())
                .theme(R.style.Matisse_Dracula);
    }
}
