/*
 * Binds a class's other teachers into the item_school_teacher row layout, avatar plus name, the
 * same layout SchoolTeacherAdapter uses.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassOtherTeacherBean;

public class ClassTeacherAdapter extends BaseQuickAdapter<ClassOtherTeacherBean, BaseViewHolder> {

    public ClassTeacherAdapter() {
        super(R.layout.item_school_teacher);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassOtherTeacherBean item) {
        // A null item still renders, with an empty image request and a blank name, instead of
        // throwing.
        Glide.with(mContext).load(item != null ? item.getIconUrl() : "").into((ImageView) holder.getView(R.id.img_teacher_head));
        holder.setText(R.id.tv_teacher_name, item != null ? item.getUserName() : "");
    }
}
