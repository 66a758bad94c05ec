/*
 * Binds photo entries to image cells in one of two modes and reports taps with the path it used.
 */
package com.cmcc.amazingclass.common.ui.dialog.photo;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.LocalPhotoUtils;

public class UserPhotoSystemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserPhotoSystemAdapter() {
        super(R.layout.item_photo_system);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // With isAdd true (the default), item is a built-in file name: "b.png" becomes
        // "images/usericon/b.png", loads through formatLocalUrl and is reported unformatted. With
        // isAdd false, the item is loaded and reported exactly as given.
        String photoUrl = item;
        if (isAdd) {
            photoUrl = "images/usericon/" + item;
        }

        Glide.with(mContext)
                .load(isAdd ? LocalPhotoUtils.formatLocalUrl(photoUrl) : photoUrl)
                .into((ImageView) helper.getView(R.id.img_child_system_photo));

        // Copied into an effectively final local so the click lambda can capture it.
        String finalPhotoUrl = photoUrl;
        helper.itemView.setOnClickListener(view -> {
            if (photoSystemListener != null)
                photoSystemListener.onSelectPhotoUrl(helper.getAdapterPosition(), finalPhotoUrl);
        });
    }

    /**
     * Read during each bind, so it must be set before data is supplied.
     */
    private boolean isAdd = true;

    public void setAdd(boolean add) {
        isAdd = add;
    }

    private PhotoSystemListener photoSystemListener;

    public void setPhotoSystemListener(PhotoSystemListener photoSystemListener) {
        this.photoSystemListener = photoSystemListener;
    }
}
