/*
 * Shows the photos picked for a new assignment as thumbnails, each with a delete button, and opens
 * a full-screen pager over all of them when one is tapped. Items are plain path or URL strings.
 * Both click handlers turn the holder's layout position into a data index by subtracting the
 * header count, so they stay correct while a header view is present.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

import java.util.ArrayList;

/**
 * 发布作业（照片）
 *
 */
public class AddWorkPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddWorkPhotoAdapter() {
        super(R.layout.item_add_work_photo);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_album_photo));

        helper.getView(R.id.btn_delete_photo).setOnClickListener(view -> { // 点击删除
            // A negative index means the holder is a header or is no longer laid out, so nothing
            // is removed in that case.
            int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (pos >= 0) {
                remove(pos);

                // Once the last photo is gone the header views are dropped too, leaving the list
                // fully empty.
                if (getData().size() == 0) {
                    removeAllHeaderView();
                }
            }
        });

        helper.getView(R.id.img_album_photo).setOnClickListener(view -> { // 查看照片

            ArrayList<String> photoList = new ArrayList<>();
            for (String url : getData()) {
                // 兼容本地图片和网络图片
                if (!RegexUtils.isURL(url)) {
                    photoList.add("file://" + url);
                } else {
                    photoList.add(url);
                }
            }
            // The pager opens on the tapped photo, with saving and the opening animation both
            // turned off.
            new PhotoPagerConfig.Builder((Activity) mContext)
                    .setBigImageUrls(photoList)
                    .setSavaImage(false)
                    .setPosition(helper.getLayoutPosition() - getHeaderLayoutCount())
                    .setOpenDownAnimate(false)
                    .build();
        });
    }


    @Override
    public void addData(@NonNull String newData) {
        super.addData(newData);
    }
}
