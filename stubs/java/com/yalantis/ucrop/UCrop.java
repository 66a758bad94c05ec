/* Stand-in for uCrop (com.yalantis.ucrop), written from this app's calls: of(source, destination) with an aspect
   ratio and a maximum size; start(activity) opens UCropActivity for REQUEST_CROP, which crops and answers
   RESULT_OK with the destination, read back by getOutput(data). */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "ucrop_input", EXTRA_OUTPUT = "ucrop_output",
            EXTRA_ASPECT_X = "ucrop_aspect_x", EXTRA_ASPECT_Y = "ucrop_aspect_y",
            EXTRA_MAX_X = "ucrop_max_x", EXTRA_MAX_Y = "ucrop_max_y",
            EXTRA_ERROR = "ucrop_error";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_X, width).putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
