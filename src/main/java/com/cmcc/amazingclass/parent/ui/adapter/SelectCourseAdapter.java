/*
 * Binds SelectCourseBean's public fields to layout_select_course_item. It loads a circular avatar
 * through ImageManager, sets the teacher, class, content and student text, formats a relative time
 * from createTime, and styles one status label.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;

public class SelectCourseAdapter extends BaseQuickAdapter<SelectCourseBean,BaseViewHolder> {



    public SelectCourseAdapter() {
        super(R.layout.layout_select_course_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCourseBean item) {
        ImageManager.getInstance().loadImage(mContext,(ImageView) holder.getView(R.id.head), item.iconUrl, ImageManager.ImageType.CIRCLE);
        holder.setText(R.id.teacher_name,item.userName);
        holder.setText(R.id.class_name,item.className);
        holder.setText(R.id.content,item.content);
        holder.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
        holder.setText(R.id.stu_name,item.stuName);
        // Only status 2 gives the filled "去报名" label in white. Every other value shows "已截止" on a
        // white background in text_color_3. Example: status 3 shows "已截止".
        if(item.status == 2){
            holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_bg_02);
            holder.setText(R.id.tv_status, "去报名");
            holder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.white));
        }else{
            holder.setBackgroundRes(R.id.tv_status, R.color.white);
            holder.setText(R.id.tv_status, "已截止");
            holder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.text_color_3));
        }

    }

}
