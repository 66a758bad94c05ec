/*
 * Shows students to be created, each row with the student's avatar loaded by Glide, the name and
 * the number.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;

public class CreateStudentAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    /**
     * Hides the base adapter's field of the same name. Convert's Glide call reads this one, which
     * holds the context passed to the constructor.
     */
    private Context mContext;

    public CreateStudentAdapter(Context context) {
        super(R.layout.item_create_student);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, StudentBean studentBean) {
        Glide.with(mContext).load(studentBean.getIconUrl())
                .into((ImageView) holder.getView(R.id.img_student_head));
        holder.setText(R.id.tv_student_name, studentBean.getStuName());
        holder.setText(R.id.tv_student_number, studentBean.getStuNumber());
    }
}
