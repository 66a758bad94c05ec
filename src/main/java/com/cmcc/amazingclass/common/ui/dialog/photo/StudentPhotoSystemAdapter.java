/*
 * Binds built-in student icon file names to image cells and reports taps to a listener.
 */
package com.cmcc.amazingclass.common.ui.dialog.photo;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.LocalPhotoUtils;

public class StudentPhotoSystemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StudentPhotoSystemAdapter() {
        super(R.layout.item_photo_system);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, item "a.png" becomes "images/stuicon/a.png". The image loads from
        // formatLocalUrl of that path, while the listener gets the unformatted path.
        String photoUrl = "images/stuicon/" + item;

        Glide.with(mContext)
                .load(LocalPhotoUtils.formatLocalUrl(photoUrl))
                .into((ImageView) helper.getView(R.id.img_child_system_photo));


        // getAdapterPosition is read at tap time, so the reported position follows the row's
        // current place.
        helper.itemView.setOnClickListener(view -> {
            if (photoSystemListener != null)
                photoSystemListener.onSelectPhotoUrl(helper.getAdapterPosition(), photoUrl);
        });
    }


    private PhotoSystemListener photoSystemListener;

    public void setPhotoSystemListener(PhotoSystemListener photoSystemListener) {
        this.photoSystemListener = photoSystemListener;
    }
}
