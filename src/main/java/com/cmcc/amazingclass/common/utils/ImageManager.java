/*
 * Loads images into ImageView widgets through Glide, using one shared instance and choosing
 * circle-cropped, rounded-corner or untransformed rendering by ImageType. The short loadImage
 * overloads pass a zero size to the sized ones, which then apply no size override; the URL and
 * drawable-resource versions mirror each other. Circle and round RequestOptions are built on first
 * use and cached in fields that both source kinds share, so the first call of each type fixes
 * those options for every later call. Each request is bound to the application context rather than
 * an activity.
 */
package com.cmcc.amazingclass.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.IntRange;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageManager {

    /**
     * Created on the first getInstance call; the private constructor leaves getInstance as the
     * only way to get an instance.
     */
    private static ImageManager imageManager;
    /**
     * Corner radius in pixels for ROUND loads, 10 dp converted by dp2px unless setRoundSize
     * changes it.
     */
    private int roundSize;
    /**
     * Stays null until the first CIRCLE load of either overload builds it, then is reused as is.
     */
    private RequestOptions optionsCircle = null;
    /**
     * Stays null until the first ROUND load of either overload builds it, capturing roundSize at
     * that moment.
     */
    private RequestOptions optionsRound = null;


    private ImageManager() {
        roundSize = SizeUtils.dp2px(10);
    }

    public static ImageManager getInstance() {
        if (imageManager == null) {
            imageManager = new ImageManager();
        }
        return imageManager;
    }

    /**
     * Takes dp and stores pixels; it only affects ROUND loads if called before optionsRound is
     * first built. Returns this for chaining, as in getInstance().setRoundSize(8).loadImage(...).
     */
    public ImageManager setRoundSize(@IntRange(from = 1, to = 100) int size) {
        roundSize = SizeUtils.dp2px(size);
        return this;
    }

    /**
     * load image
     *
     * @param context
     * @param into
     * @param url
     * @param type    image type
     */
    public void loadImage(Context context, ImageView into, String url, ImageType type) {
        // Zero width and height fail the > 0 check below, so Glide picks the size itself.
        loadImage(context, into, 0, 0, url, type);
    }

    /**
     * load image
     *
     * @param context
     * @param into
     * @param width   imageView width
     * @param height  imageView height
     * @param url
     * @param type    image type
     */
    public void loadImage(Context context, ImageView into, int width, int height, String url, ImageType type) {
        RequestBuilder requestBuilder;
        switch (type) {
            case CIRCLE:
                if (optionsCircle == null) {
                    optionsCircle = RequestOptions.circleCropTransform();
                    optionsCircle = optionsCircle.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The override is applied only when both sizes are positive and only while the
                    // cached options are being created, so a later call with another size still
                    // uses the first call's size.
                    if (width > 0 && height > 0)
                        optionsCircle = optionsCircle.override(width, height);
                }
                // The application context keeps the request from being cancelled with the calling
                // activity's lifecycle.
                requestBuilder = Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(optionsCircle);
                requestBuilder.into(into);
                break;
            case ROUND:
                if (optionsRound == null) {
                    optionsRound = new RequestOptions();
                    optionsRound.transforms(new CenterCrop(), new RoundedCorners(roundSize));
                    if (width > 0 && height > 0)
                        optionsRound.override(width, height);
                }
                requestBuilder = Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(optionsRound);
                requestBuilder.into(into);
                break;
            case NARMOL:
                // No RequestOptions here, so Glide's default caching and sizing apply.
                requestBuilder = Glide.with(context.getApplicationContext()).load(url);
                requestBuilder.into(into);
                break;
        }
    }

    /**
     * load image
     *
     * @param context
     * @param into
     * @param res
     * @param type    image type
     */
    public void loadImage(Context context, ImageView into, int res, ImageType type) {
        // Zero sizes mean no override, as in the URL version.
        loadImage(context, into, 0, 0, res, type);
    }

    /**
     * load image
     *
     * @param context
     * @param into
     * @param width   imageView width
     * @param height  imageView height
     * @param res
     * @param type    image type
     */
    public void loadImage(Context context, ImageView into, int width, int height, int res, ImageType type) {
        RequestBuilder requestBuilder;
        switch (type) {
            case CIRCLE:
                // Shares optionsCircle with the URL overload; if this branch builds it first, the
                // cached options carry no ALL disk cache strategy.
                if (optionsCircle == null) {
                    optionsCircle = RequestOptions.circleCropTransform();
                    if (width > 0 && height > 0)
                        optionsCircle = optionsCircle.override(width, height);
                }
                requestBuilder = Glide.with(context.getApplicationContext())
                        .load(res)
                        .apply(optionsCircle);
                requestBuilder.into(into);
                break;
            case ROUND:
                if (optionsRound == null) {
                    optionsRound = new RequestOptions();
                    optionsRound.transforms(new CenterCrop(), new RoundedCorners(roundSize));
                    if (width > 0 && height > 0)
                        optionsRound.override(width, height);
                }
                requestBuilder = Glide.with(context.getApplicationContext())
                        .load(res)
                        .apply(optionsRound);
                requestBuilder.into(into);
                break;
            case NARMOL:
                requestBuilder = Glide.with(context.getApplicationContext()).load(res);
                requestBuilder.into(into);
                break;
        }
    }

    public void getBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
    }

    public void scale(){

    }


    /**
     * Clears only Glide's memory cache, not its disk cache; Glide requires this call on the main
     * thread.
     */
    public void clearGlideMemory(Context context) {
        Glide.get(context.getApplicationContext()).clearMemory();
    }


    public void clearGlideDiskCache(Context context) {
    }

    /**
     * NARMOL selects loading with no transformation.
     */
    public enum ImageType {
        CIRCLE,
        ROUND,
        NARMOL
    }
}
