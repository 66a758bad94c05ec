/*
 * Shows a list of teachers, each with a Glide-loaded avatar, a name and a subject, and lets the
 * user toggle teachers in and out of a private selection list by tapping rows. Each toggle updates
 * the selection, tells the optional listener whether the teacher was added or deleted, and redraws
 * every row so the check icon matches. Another screen can undo a selection through remove, which
 * drops the teacher from the selection and redraws but does not call the listener.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class AddWeekTeacherListAdapter extends BaseQuickAdapter<WeekTeacherBean, BaseViewHolder> {

    private List<WeekTeacherBean> selectTeacherList = new ArrayList<>();
    private OnAddWeekTeacherListener onAddWeekTeacherListener;

    public void setOnAddWeekTeacherListener(OnAddWeekTeacherListener onAddWeekTeacherListener) {
        this.onAddWeekTeacherListener = onAddWeekTeacherListener;
    }

    public AddWeekTeacherListAdapter() {
        super(R.layout.item_week_add_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekTeacherBean item) {
        // Membership uses WeekTeacherBean's equals, and the icon is chosen again on every bind
        // from selectTeacherList, so recycled rows always reflect the current selection.
        if (selectTeacherList.contains(item)) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }
        Glide.with(mContext)
                .load(item.getIconUrl())
                .into((ImageView) helper.getView(R.id.img_teacher_head));
        helper.setText(R.id.tv_teacher_name, item.getUserName());
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        helper.itemView.setOnClickListener(v -> {
            if (selectTeacherList.contains(item)) {
                selectTeacherList.remove(item);
                if (onAddWeekTeacherListener != null) {
                    onAddWeekTeacherListener.onDeleteWeekTeacher(item);
                }
            } else {
                selectTeacherList.add(item);
                if (onAddWeekTeacherListener != null) {
                    onAddWeekTeacherListener.onAddWeekTeacher(item);
                }
            }
            // Every row is redrawn, not just this one, because the check icon of any visible row
            // is derived from the shared selection list.
            notifyDataSetChanged();
        });
    }

    public void remove(WeekTeacherBean item) {
        selectTeacherList.remove(item);
        notifyDataSetChanged();
    }

    public interface OnAddWeekTeacherListener {
        void onAddWeekTeacher(WeekTeacherBean bean);

        void onDeleteWeekTeacher(WeekTeacherBean bean);
    }
}
