/*
 * Lists the teachers already picked by name only, and removes a row when it is tapped, then passes
 * the removed teacher to the listener so the owner can update other views. removeData drops a bean
 * from the data by equality without calling the listener, for removals that start elsewhere.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;

public class AddWeekTeacherSelectListAdapter extends BaseQuickAdapter<WeekTeacherBean, BaseViewHolder> {

    private OnAddWeekTeacherSelectListener onAddWeekTeacherSelectListener;

    private long time;

    public void setOnAddWeekTeacherSelectListener(OnAddWeekTeacherSelectListener onAddWeekTeacherSelectListener) {
        this.onAddWeekTeacherSelectListener = onAddWeekTeacherSelectListener;
    }

    public AddWeekTeacherSelectListAdapter() {
        super(R.layout.item_week_add_teacher_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekTeacherBean item) {
        helper.setText(R.id.tv_student_name, item.getUserName());

        helper.itemView.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Taps within 800 ms of the last accepted one are ignored, so a fast double tap
            // removes only one row; for example, a tap at 1000 ms is taken and one at 1500 ms is
            // dropped.
            if (currentTime - time > 800) {
                time = currentTime;
                remove(helper.getLayoutPosition());
                if (onAddWeekTeacherSelectListener != null) {
                    onAddWeekTeacherSelectListener.onDeleteSelectTeacher(item);
                }
            }
        });
    }

    public interface OnAddWeekTeacherSelectListener {
        void onDeleteSelectTeacher(WeekTeacherBean bean);
    }

    public void removeData(WeekTeacherBean bean) {
        getData().remove(bean);
        notifyDataSetChanged();
    }
}
