/* Stand-in for NineGridView's NineGridViewAdapter (com.lzy.ninegrid), written from this app's calls:
 * holds the images a NineGridView shows and handles taps on them. */
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewAdapter<T> {
    protected Context context;
    private List<T> imageInfo;

    public NineGridViewAdapter(Context context, List<T> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<T>() : imageInfo;
    }

    public List<T> getImageInfo() {
        return imageInfo;
    }

    /** Called when the image at index is tapped; imageInfo is the adapter's whole list. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<IImageInfo> imageInfo) {
    }

    protected SimpleDraweeView generateImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
