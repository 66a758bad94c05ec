/*
 * Lets the user pick subjects for a teacher by toggling each ClassSubjectBean's isChoose flag
 * between 1 and 0 in place, so the adapter's data is itself the selection state. After each toggle
 * and each setNewData the listener receives the count of chosen beans. getSelectSubjectIds turns
 * the chosen beans into a comma-separated id string.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;

import java.util.List;

public class SetTeacherSubjectAdapter extends BaseQuickAdapter<ClassSubjectBean, BaseViewHolder> {

    private OnSetTeacherSubjectListener onSetTeacherSubjectListener;

    public void setOnSetTeacherSubjectListener(OnSetTeacherSubjectListener onSetTeacherSubjectListener) {
        this.onSetTeacherSubjectListener = onSetTeacherSubjectListener;
    }

    public SetTeacherSubjectAdapter() {
        super(R.layout.item_class_set_teacher_subject);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClassSubjectBean item) {
        holder.setText(R.id.tv_subject_name, item.getSubjectName());
        // Only the value 1 counts as chosen; any other value shows the unselected image.
        if (item.getIsChoose() == 1) {
            holder.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_n_1);
        } else {
            holder.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_s_1);
        }
        holder.itemView.setOnClickListener(view -> {
            // Any value other than 1 becomes 1, so a tap on an unexpected value selects the row.
            if (item.getIsChoose() == 1) {
                item.setIsChoose(0);
            } else {
                item.setIsChoose(1);
            }
            // Only the tapped row is redrawn because no other bean changed.
            notifyItemChanged(holder.getLayoutPosition());
            if (onSetTeacherSubjectListener != null) {
                onSetTeacherSubjectListener.onSetTeacherSubject(getSelectSubjectCount());
            }
        });
    }

    /**
     * Recounts over all data each time, so the count always matches the flags, including flags
     * preloaded by setNewData.
     */
    private int getSelectSubjectCount() {
        int num = 0;
        for (ClassSubjectBean item : getData()) {
            if (item.getIsChoose() == 1) {
                num++;
            }
        }
        return num;
    }

    /**
     * Joins the ids of chosen beans in list order with commas and no trailing comma, e.g. chosen
     * ids 3 and 7 give "3,7"; with nothing chosen the result has length zero.
     */
    public String getSelectSubjectIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ClassSubjectBean item : getData()) {
            if (item.getIsChoose() == 1) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(item.getId());
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void setNewData(@Nullable List<ClassSubjectBean> data) {
        // The count is sent after the data swap so the listener reflects the flags already set in
        // the new beans.
        super.setNewData(data);
        if (onSetTeacherSubjectListener != null) {
            onSetTeacherSubjectListener.onSetTeacherSubject(getSelectSubjectCount());
        }
    }

    public interface OnSetTeacherSubjectListener {
        void onSetTeacherSubject(int selectNum);
    }

}
