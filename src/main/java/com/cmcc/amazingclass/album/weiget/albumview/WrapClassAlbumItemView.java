/*
 * Wraps a ClassAlbumItemView inside a ConstraintLayout so callers can reach it through a public
 * field. Each constructor runs init, which inflates view_class_album_item into this view and looks
 * up the child with id item_class_album_view.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.cmcc.amazingclass.R;

/**
 * <p>
 *     班级相册相册的展示界面
 * </p>
 */
public class WrapClassAlbumItemView extends ConstraintLayout {

    /**
     * Assigned in init during construction. It is null if the inflated layout has no view with
     * that id, since findViewById returns null in that case.
     */
    public ClassAlbumItemView mAlbumView;

    public WrapClassAlbumItemView(Context context) {
        super(context);
        init(context);
    }

    public WrapClassAlbumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WrapClassAlbumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_class_album_item, this);
        mAlbumView = (ClassAlbumItemView)findViewById(R.id.item_class_album_view);
    }
}
