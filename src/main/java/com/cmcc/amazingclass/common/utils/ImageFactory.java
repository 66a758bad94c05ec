package com.cmcc.amazingclass.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;

/**
 * Image helpers: the file behind a picked or cropped image, and a bitmap loaded from a URL.
 */
public class ImageFactory {
    /** Side of the blank bitmap handed on when an image cannot be loaded. */
    private static final int BLANK_SIZE = 100;

    private ImageFactory() {
    }

    /**
     * The file path of a "file" uri, or the media store path of a "content" uri; null when there
     * is none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String data = null;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    data = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return data;
    }

    /**
     * Loads the image at url and hands a copy of it to the listener (code 0) on the main thread;
     * the copy is the caller's to recycle. When loading fails the listener gets a blank white
     * bitmap (code -1), so a share can still go out.
     */
    public static void getBitmapByUrl(Context context, String url, OnResultListener<Bitmap> listener) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap.Config config = resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888;
                listener.onResult(0, "", resource.copy(config, false));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Bitmap blank = Bitmap.createBitmap(BLANK_SIZE, BLANK_SIZE, Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                listener.onResult(-1, "load failed", blank);
            }
        });
    }
}
