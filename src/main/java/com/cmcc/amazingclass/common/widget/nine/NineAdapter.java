/*
 * Handles taps on a nine-grid image view. Each tap collects thumbnail URLs for the images, capped
 * at maxSize when limiting is on, and opens them in a full-screen pager at the tapped position.
 * When limiting is on, the tapped slot is the last allowed one and more images exist, the
 * registered StartDetailed listener runs instead of the pager. Each constructor sets at most one
 * of maxSize (default 9) or isLimitNumber (default true).
 */
package com.cmcc.amazingclass.common.widget.nine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.lzy.ninegrid.IImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NineAdapter<T> extends NineGridViewAdapter<T> {

    /**
     * Optional; it stays null until setStartDetailed is called.
     */
    private StartDetailed startDetailed;
    private boolean isLimitNumber = true;
    private int maxSize = 9;

    public NineAdapter(Context context, List<T> imageInfo) {
        super(context, imageInfo);
    }

    public NineAdapter(Context context, List<T> imageInfo, int maxSize) {
        super(context, imageInfo);
        this.maxSize = maxSize;
    }


    public NineAdapter(Context context, List<T> imageInfo, boolean isLimitNumber) {
        super(context, imageInfo);
        this.isLimitNumber = isLimitNumber;
    }

    public void setStartDetailed(StartDetailed startDetailed) {
        this.startDetailed = startDetailed;
    }


    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<IImageInfo> imageInfo) {
        ArrayList<String> mBigList = new ArrayList<>();
        // Example: 12 images with maxSize 9 and limiting on gives 9 URLs; with limiting off all 12
        // are kept.
        int maxForNumber = imageInfo.size();
        if (isLimitNumber) {
            if (maxForNumber > maxSize) {
                maxForNumber = maxSize;
            }
        }

        for (int mI = 0; mI < maxForNumber; mI++) {
            View imageView;
            // Indexes past the grid's own maximum fall back to its last child view.
            if (mI < nineGridView.getMaxSize()) {
                imageView = nineGridView.getChildAt(mI);
            } else {
                imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            imageView.getLocationInWindow(new int[2]);
            mBigList.add(imageInfo.get(mI).getThumbnailUrl());
        }
        // With limiting on, tapping slot maxSize - 1 calls the listener, but only when the list
        // holds more than maxSize images. A null listener makes the tap do nothing.
        if (isLimitNumber && index == maxSize - 1 && imageInfo.size() > maxSize) {
            if (startDetailed != null) {
                startDetailed.onStart();
            }
        } else {
            // The context is cast to Activity, so it must be one. The pager shows the thumbnail
            // URLs gathered above and opens at the tapped index.
            new PhotoPagerConfig.Builder((Activity) (context))
                    .setBigImageUrls(mBigList)
                    .setSavaImage(true)
                    .setPosition(index)
                    .setOpenDownAnimate(true)
                    .build();
        }
    }


    public interface StartDetailed {
        public void onStart();
    }
}
