/*
 * Grid image loader that asks Glide for images decoded at 70% of the target view's current width
 * and height, and that offers no cached bitmap of its own.
 */
package com.cmcc.amazingclass.common.widget.nine;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cmcc.amazingclass.common.utils.Helper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

public class NineImageLoader implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, SimpleDraweeView imageView, String url) {
        // Example: a 300 by 200 pixel view gives an override of 210 by 140; the cast truncates any
        // fraction.
        int diff = (int) (imageView.getWidth() * 0.7);
        int diff1 = (int) (imageView.getHeight() * 0.7);
        // An empty URL starts no load, so the view keeps whatever it showed before.
        if (Helper.isNotEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.override(diff, diff1);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Returning null means the grid never gets a bitmap from this loader's cache.
        return null;
    }
}
