/*
 * Lists comment details per student: it shows the student's head image and the student name
 * followed by the parent suffix. The unbind marker is visible only when getBind() returns 0 and is
 * gone otherwise.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;

/**
 * 点评明细
 *
 */
public class CheckAdapter extends BaseQuickAdapter<WorkCheckBean, BaseViewHolder> {

    public CheckAdapter() {
        super(R.layout.item_work_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCheckBean item) {

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_parent_name,item.getStuName()+"的家长");
        helper.setGone(R.id.tv_parent_unbind,item.getBind()==0);
    }

}
