/* Stand-in for NineGridView (com.lzy.ninegrid), written from this app's calls: a ViewGroup (used in XML)
 * that lays out up to getMaxSize() images of its adapter in a grid (3 columns, 2 for four images),
 * loads each through the static ImageLoader once laid out, and passes taps to the adapter. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, SimpleDraweeView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader sImageLoader;

    private NineGridViewAdapter<?> mAdapter;
    private final List<IImageInfo> mShown = new ArrayList<>();
    /**
     * The maximum of nine images and the 3 dp spacing are fixed in this stub, whereas the
     * library's view reads them from its ngv_maxSize and ngv_gridSpacing attributes and can also
     * change them in code.
     */
    private final int mMaxSize = 9;
    private final int mSpacing;
    private int mColumns = 3;
    private int mCell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public NineGridViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mShown.clear();
        if (adapter == null) return;
        final List<IImageInfo> infos = new ArrayList<>();
        for (Object o : adapter.getImageInfo()) infos.add(asImageInfo(o));
        int count = Math.min(infos.size(), mMaxSize);
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            mShown.add(infos.get(i));
            SimpleDraweeView imageView = adapter.generateImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, new ArrayList<>(infos));
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    /** Raw adapters here are sometimes filled with plain URL strings; those are shown by that URL. */
    private static IImageInfo asImageInfo(final Object o) {
        if (o instanceof IImageInfo || o == null) return (IImageInfo) o;
        return new IImageInfo() {
            @Override
            public String getThumbnailUrl() {
                return o.toString();
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        // A single image gets an ordinary grid cell in this stub, whereas the library's view shows
        // one image at its own larger size and aspect ratio.
        mCell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3);
        if (count > 0) {
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * mCell + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(mCell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    private final java.util.Map<View, String> mLoaded = new java.util.WeakHashMap<>();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (mCell + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCell + mSpacing);
            child.layout(left, top, left + mCell, top + mCell);
            String url = mShown.get(i) == null ? null : mShown.get(i).getThumbnailUrl();
            if (sImageLoader != null && mCell > 0 && (url == null || !url.equals(mLoaded.get(child)))) {
                mLoaded.put(child, url);   // not the view's tag: Glide keeps its own there
                sImageLoader.onDisplayImage(getContext(), (SimpleDraweeView) child, url);
            }
        }
    }
}
