/*
 * Binds one chip per skill type, showing its name with the count in parentheses and highlighting
 * it when the bean's flag is set.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekSkillTypeBean;

public class WeekSkillShowTypeAdapter extends BaseQuickAdapter<WeekSkillTypeBean,BaseViewHolder> {

    public WeekSkillShowTypeAdapter() {
        super(R.layout.item_skill_class_subject);
    }



    @Override
    protected void convert(BaseViewHolder helper, WeekSkillTypeBean item) {

        // For example, name "Reading" with count 3 reads "Reading (3)".
        helper.setText(R.id.tv_student_name,item.schoolPropertyName + " (" + item.count + ")");

        // Both branches set background and text color, so a recycled chip never keeps the previous
        // row's highlight.
        if(item.flag){
            helper.setBackgroundRes(R.id.tv_student_name,R.drawable.shape_bg_29);
            helper.setTextColor(R.id.tv_student_name,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.tv_student_name,R.drawable.shape_bg_48);
            helper.setTextColor(R.id.tv_student_name,mContext.getResources().getColor(R.color.text_color_3));

        }


    }
}
