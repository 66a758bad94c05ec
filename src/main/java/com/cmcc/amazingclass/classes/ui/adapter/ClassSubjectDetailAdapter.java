/*
 * Binds each lesson entry of a subject's detail into a row showing the teacher's avatar, loaded by
 * Glide, and the user name.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.dto.SubjectDetailDto;

/**
 * The item type is the nested LessonListBean of SubjectDetailDto, so rows come from that DTO's
 * lesson list.
 */
public class ClassSubjectDetailAdapter extends BaseQuickAdapter<SubjectDetailDto.LessonListBean, BaseViewHolder> {

    public ClassSubjectDetailAdapter() {
        super(R.layout.item_class_subject_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectDetailDto.LessonListBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_teacher_head));
        holder.setText(R.id.tv_teacher_name, item.getUserName());
    }

}
