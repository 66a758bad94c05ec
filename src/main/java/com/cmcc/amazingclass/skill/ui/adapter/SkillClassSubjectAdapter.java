/*
 * Binds each SkillClassSubjectBean to a chip that shows the subject name followed by its lesson
 * count in parentheses, styled as chosen or not chosen.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;

public class SkillClassSubjectAdapter extends BaseQuickAdapter<SkillClassSubjectBean, BaseViewHolder> {
    public SkillClassSubjectAdapter() {
        super(R.layout.item_skill_class_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillClassSubjectBean item) {
        // A subject named Art with 4 lessons reads Art(4).
        helper.setText(R.id.tv_student_name,item.getSubjectName()+"("+item.getSkillLessonCount()+")");
        // Only the value 1 counts as chosen; 0 or any other value gets the unchosen background and
        // text colour.
        if (item.getIsChoose() == 1) {
            helper.setBackgroundRes(R.id.tv_student_name, R.drawable.shape_bg_29);
            helper.setTextColor(R.id.tv_student_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_student_name, R.drawable.shape_bg_48);
            helper.setTextColor(R.id.tv_student_name, mContext.getResources().getColor(R.color.text_color_3));
        }
    }

}
