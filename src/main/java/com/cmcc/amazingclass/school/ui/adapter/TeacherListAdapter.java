/*
 * Feeds a sectioned teacher list. Rows that the base section adapter treats as headers use the
 * title layout and show the bean's header text. All other rows use the content layout and show the
 * teacher's avatar, loaded by Glide, and the teacher's name.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.TeacherBean;

public class TeacherListAdapter extends BaseSectionQuickAdapter<TeacherBean, BaseViewHolder> {

    public TeacherListAdapter() {
        super(R.layout.item_school_teacher_list_content, R.layout.item_school_teacher_list_title, null);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, TeacherBean teacherBean) {
        baseViewHolder.setText(R.id.tv_title, teacherBean.header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherBean teacherBean) {
        // Glide loads the icon URL into the avatar view of this recycled row without blocking the
        // UI thread.
        Glide.with(mContext)
                .load(teacherBean.getIconUrl())
                .into((ImageView) baseViewHolder.getView(R.id.img_user_head));
        baseViewHolder.setText(R.id.tv_teacher_name, teacherBean.getUserName());
    }
}
