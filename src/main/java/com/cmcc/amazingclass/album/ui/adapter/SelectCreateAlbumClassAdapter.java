/*
 * Shows the names of chosen classes; tapping a row removes that class from the adapter's data,
 * using the row's layout position as the index.
 */
package com.cmcc.amazingclass.album.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;

public class SelectCreateAlbumClassAdapter extends BaseQuickAdapter<UserClassBean, BaseViewHolder> {

    public SelectCreateAlbumClassAdapter() {
        super(R.layout.item_album_select_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserClassBean item) {
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.itemView.setOnClickListener(v -> {
            remove(holder.getLayoutPosition());
        });
    }

}
