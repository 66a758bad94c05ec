package com.cmcc.amazingclass.album.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.listener.OnPhotoItemList;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_album_photo, data);
    }

    public PhotoAdapter() {
        this(null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, String s) {
        Glide.with(mContext)
                .load(s)
                .into((ImageView) holder.getView(R.id.img_album_photo));
        holder.getView(R.id.btn_delete_photo).setOnClickListener(view -> {
            // The layout position counts header rows, so the header count is subtracted to get the
            // data index; with one header, layout position 3 removes data item 2.
            remove(holder.getLayoutPosition() - getHeaderLayoutCount());
        });
        holder.getView(R.id.img_album_photo).setOnClickListener(view -> {
            ArrayList<String> imgs = new ArrayList<>();
            for (String path : getData()) {
                imgs.add("file://" + path);
            }
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            // The viewer needs mContext to be an Activity; any exception while building it is
            // caught and ignored, leaving the screen as it was.
            try {
                new PhotoPagerConfig.Builder((Activity) mContext)
                        .setBigImageUrls(imgs)
                        .setSavaImage(false)
                        .setPosition(position)
                        .setOpenDownAnimate(false)
                        .build();
            } catch (Exception e) {
            }
        });
    }

    private OnPhotoItemList onPhotoItemList;

    public void setOnPhotoItemList(OnPhotoItemList onPhotoItemList) {
        this.onPhotoItemList = onPhotoItemList;
    }

}
