/*
 * Shows a group's students with avatar, score and name, plus a tick on each row that toggles on
 * tap. The selection lives in selectMap, keyed by layout position. Binding reads it to draw the
 * tick, taps flip it and notify the listener, and selectAll fills it for every row. Callers read
 * the result through getSelectMap.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.listener.OnSelectStudentListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小组详情
 */
public class GroupDetailAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    /**
     * Keys are row positions, not student ids, so an entry belongs to whatever student sits at
     * that position.
     */
    private Map<Integer, StudentBean> selectMap = new HashMap<>();//选中名单
    private OnSelectStudentListener onSelectStudentListener;

    public GroupDetailAdapter() {
        super(R.layout.item_group_detail);
    }

    /**
     * Adds every position from 0 to size-1; for example, three students give keys 0, 1 and 2. The
     * listener is not called here.
     */
    public void selectAll() {
        List<StudentBean> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            selectMap.put(i, data.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentBean studentBean) {

        Glide.with(mContext).load(studentBean.getIconUrl())
                .into((ImageView) holder.getView(R.id.img_student_head));
        holder.setText(R.id.tv_student_score, String.valueOf(studentBean.getScore()));
        holder.setText(R.id.tv_student_name, studentBean.getStuName());
        if (selectMap.containsKey(holder.getLayoutPosition())) {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
        } else {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
        }
        // The listener gets the student on both select and deselect, and must check getSelectMap
        // to tell which one happened.
        holder.itemView.setOnClickListener(view -> {
            if (selectMap.containsKey(holder.getLayoutPosition())) {
                selectMap.remove(holder.getLayoutPosition());
                holder.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
            } else {
                selectMap.put(holder.getLayoutPosition(), studentBean);
                holder.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
            }
            if (onSelectStudentListener != null) {
                onSelectStudentListener.onSelectStudent(studentBean);
            }
        });
    }

    /**
     * Returns the live map, so changes the caller makes show on the next bind.
     */
    public Map<Integer, StudentBean> getSelectMap() {
        return selectMap;
    }

    public void setOnSelectStudentListener(OnSelectStudentListener onSelectStudentListener) {
        this.onSelectStudentListener = onSelectStudentListener;
    }
}
