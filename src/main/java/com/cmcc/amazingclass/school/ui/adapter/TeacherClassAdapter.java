/*
 * Binds each class row with its icon, loaded through Glide using the base adapter's context, and
 * its class name.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ClasseBean;

public class TeacherClassAdapter extends BaseQuickAdapter<ClasseBean, BaseViewHolder> {

    public TeacherClassAdapter() {
        super(R.layout.item_teacher_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClasseBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.img_class_icon));
        helper.setText(R.id.tv_calss_name, item.getClassName());
    }

}
