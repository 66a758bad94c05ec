/*
 * Binds teacher rows with an avatar, loaded through Glide from the icon URL, and the teacher's
 * user name.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.TeacherBean;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * Context passed to the constructor. Glide uses it for every avatar load instead of the base
     * adapter's own context.
     */
    private Context context;

    public TeacherAdapter(Context context) {
        super(R.layout.item_teacher_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        Glide.with(context).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_teacher_head));

        helper.setText(R.id.tv_teacher_name, item.getUserName());
    }

}
