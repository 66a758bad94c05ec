/*
 * Shows honour photos as rows, loading each path or URL with Glide. Each row has a delete button
 * that removes the item and then tells the listener. Tapping an image opens a full-screen preview
 * of all items at the tapped position. isHolderDelete decides whether delete buttons show, and
 * setHolderDelete changes it and rebinds every row.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

import java.util.ArrayList;

public class HonourPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnDeleteHonourPhotoListnenr onDeleteHonourPhotoListnenr;

    /**
     * Passed to setGone as the visible flag, so true (the default) shows the delete buttons and
     * false hides them.
     */
    private boolean isHolderDelete = true;

    public HonourPhotoAdapter() {
        super(R.layout.item_honour_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_album_photo));
        helper.getView(R.id.btn_delete_photo).setOnClickListener(v -> {
            // Layout position minus header count gives the data index; with one header, the row at
            // layout position 3 removes item 2. The listener runs after removal, so it sees the
            // shorter list.
            remove(helper.getLayoutPosition() - getHeaderLayoutCount());
            if(onDeleteHonourPhotoListnenr != null) {
                onDeleteHonourPhotoListnenr.OnDeleteHonourPhoto();
            }
        });
        helper.setGone(R.id.btn_delete_photo, isHolderDelete);
        helper.getView(R.id.img_album_photo).setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<String>();
            for (String path : getData()
                    ) {
                if (!RegexUtils.isURL(path)) {
                    list.add("file://" + path);
                } else {
                    list.add(path);
                }
            }
            // The cast requires the adapter's context to be an Activity. The position uses the
            // same header offset as deletion.
            new PhotoPagerConfig.Builder((Activity) mContext)//启动预览
                    .setBigImageUrls(list)
                    .setSavaImage(false)
                    .setPosition(helper.getLayoutPosition() - getHeaderLayoutCount())//设置点击的图片的位置
                    .setOpenDownAnimate(false)
                    .build();
        });
    }

    public void setOnDeleteHonourPhotoListnenr(OnDeleteHonourPhotoListnenr onDeleteHonourPhotoListnenr) {
        this.onDeleteHonourPhotoListnenr = onDeleteHonourPhotoListnenr;
    }

    public void setHolderDelete(boolean holderDelete) {
        isHolderDelete = holderDelete;
        // Rebinding every row applies the new visibility to rows already on screen.
        notifyDataSetChanged();
    }

    public interface OnDeleteHonourPhotoListnenr {
        void OnDeleteHonourPhoto();
    }
}
