/*
 * Lists teachers with avatar, name and subject, and shows a delete button on each one that is not
 * a manager. Taps on the delete button go to an OnWeekTeacherListener set through
 * setOnWeekTeacherListener, which receives the tapped teacher's bean. While no listener is set,
 * taps are ignored.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;

public class WeekTeacherListAdapter extends BaseQuickAdapter<WeekTeacherBean,BaseViewHolder> {


    public WeekTeacherListAdapter() { super(R.layout.item_week_teacher); }

    private OnWeekTeacherListener onWeekTeacherListener;

    public void setOnWeekTeacherListener(OnWeekTeacherListener onWeekTeacherListener) {
        this.onWeekTeacherListener = onWeekTeacherListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekTeacherBean item) {
        Glide.with(mContext).load(item.getIconUrl() ).into((ImageView) helper.getView(R.id.img_teacher_head));
        helper.setText(R.id.tv_teacher_name, item.getUserName());
        helper.setText(R.id.tv_subject_name,item.getSubjectName());
        // Only isManager equal to 1 hides the delete button and shows the manager label; any other
        // value, such as 0, leaves the teacher deletable.
        if(item.getIsManager() == 1){
            helper.setVisible(R.id.btn_delete_teacher,false);
            helper.setVisible(R.id.tv_sueper_manager,true);
        }else{
            helper.setVisible(R.id.btn_delete_teacher,true);
            helper.setVisible(R.id.tv_sueper_manager,false);
        }


        // Reattached on every bind, so the captured item is always the teacher currently shown in
        // this row.
        helper.getView(R.id.btn_delete_teacher).setOnClickListener(v -> {
            if(onWeekTeacherListener != null){
                onWeekTeacherListener.onDeleteWeekTeacher(item);
            }
        });

    }

    public interface OnWeekTeacherListener{
        void onDeleteWeekTeacher(WeekTeacherBean item);
    }
}
