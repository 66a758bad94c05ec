/*
 * Binds one row per medal-type item: the avatar is loaded from iconUrl, and the student and class
 * names are read directly from the bean's public fields.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;

public class MedalTypeListAdapter extends BaseQuickAdapter<MedalTypeListItemBean, BaseViewHolder> {

    public MedalTypeListAdapter() {
        super(R.layout.layout_medal_type_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalTypeListItemBean item) {
        // Glide loads the image asynchronously into this row's view.
        Glide.with(mContext).load(item.iconUrl).into(((ImageView) helper.getView(R.id.image_head)));
        helper.setText(R.id.tv_name, item.stuName);
        helper.setText(R.id.tv_class_name,item.className);
    }

}
