/*
 * Binds one student's homework submission to a row: avatar, name, an unbound tag, a teacher mark
 * of up to five stars, a review label and a marker for work sent back for correction.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.work.bean.SubmitBean;

public class SubmitAdapter extends BaseQuickAdapter<SubmitBean, BaseViewHolder> {
    public SubmitAdapter() {
        super(R.layout.item_work_submit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_parent_name,item.getStuName());
        // The unbound tag is shown only when getBind() returns 0.
        helper.setGone(R.id.tv_parent_unbind,item.getBind()==0);

        int teacherMark=item.getTeacherMark();
        // All five stars are hidden first because rows are recycled; the switch then shows the
        // first N. A mark of 3 shows stars 1 to 3, and 0 or any value outside 1 to 5 shows none.
        helper.setGone(R.id.img_star_1,false);
        helper.setGone(R.id.img_star_2,false);
        helper.setGone(R.id.img_star_3,false);
        helper.setGone(R.id.img_star_4,false);
        helper.setGone(R.id.img_star_5,false);
        switch (teacherMark){
            case 1:
                helper.setGone(R.id.img_star_1,true);
                break;
            case 2:
                helper.setGone(R.id.img_star_1,true);
                helper.setGone(R.id.img_star_2,true);
                break;
            case 3:
                helper.setGone(R.id.img_star_1,true);
                helper.setGone(R.id.img_star_2,true);
                helper.setGone(R.id.img_star_3,true);
                break;
            case 4:
                helper.setGone(R.id.img_star_1,true);
                helper.setGone(R.id.img_star_2,true);
                helper.setGone(R.id.img_star_3,true);
                helper.setGone(R.id.img_star_4,true);
                break;
            case 5:
                helper.setGone(R.id.img_star_1,true);
                helper.setGone(R.id.img_star_2,true);
                helper.setGone(R.id.img_star_3,true);
                helper.setGone(R.id.img_star_4,true);
                helper.setGone(R.id.img_star_5,true);
                break;
        }
        // An isRevise of 2 overrides an existing comment. isComment 1 with isRevise 2 shows "去点评",
        // and isComment 1 with isRevise 0 shows "已点评". With no comment, the label is "去点评".
        if(item.getIsComment()>0){
            if(item.getIsRevise()==2){//重新批改
                helper.setText(R.id.tv_type_name,"去点评");
            }else{
                helper.setText(R.id.tv_type_name,"已点评");
            }
        }else{
            helper.setText(R.id.tv_type_name,"去点评");
        }
        // The change-work marker appears only when isRevise is 2, the same case that reopens the
        // review label.
        helper.setGone(R.id.tv_change_work,item.getIsRevise()==2);

    }
}
