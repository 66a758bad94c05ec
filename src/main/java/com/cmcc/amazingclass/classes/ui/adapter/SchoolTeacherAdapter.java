/*
 * Binds school teachers into rows of avatar and user name in the item_school_teacher layout;
 * unlike ClassTeacherAdapter it does not guard against null items.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.SchoolTeacherBean;

public class SchoolTeacherAdapter extends BaseQuickAdapter<SchoolTeacherBean, BaseViewHolder> {

    public SchoolTeacherAdapter() {
        super(R.layout.item_school_teacher);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolTeacherBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_teacher_head));
        holder.setText(R.id.tv_teacher_name, item.getUserName());
    }
}
