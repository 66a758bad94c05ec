/*
 * Lists classes with name, teacher count, student count and a checkbox per row. Checked rows are
 * recorded in a map keyed by row position, which callers read through getSelectMap. Each checkbox
 * change is reported to the listener with that row's class.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.cmcc.amazingclass.classes.listener.OnSelectClassesListener;

import java.util.HashMap;
import java.util.Map;

public class ClassesSelectAdapter extends BaseQuickAdapter<ClassListBean, BaseViewHolder> {

    private Map<Integer, ClassListBean> selectMap = new HashMap<>();
    private OnSelectClassesListener onSelectClassesListener;

    public ClassesSelectAdapter() {
        super(R.layout.item_classes_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClassListBean item) {
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.setText(R.id.tv_teacher_num, String.valueOf(item.getTeacherNum()));
        holder.setText(R.id.tv_student_num, String.valueOf(item.getStudentNum()));
        // Keys are layout positions, so the map matches the rows only while no rows are inserted,
        // removed or moved.
        holder.setOnCheckedChangeListener(R.id.cb_select, (compoundButton, b) -> {
            if (b) {
                selectMap.put(holder.getLayoutPosition(), item);
            } else {
                selectMap.remove(holder.getLayoutPosition());
            }
            if (onSelectClassesListener != null) {
                onSelectClassesListener.onSelectClasses(item);
            }
        });
        // Restores the checkbox from the map, so a recycled view shows the state of the position
        // it now binds rather than the one it held.
        holder.setChecked(R.id.cb_select, selectMap.containsKey(holder.getLayoutPosition()));
    }

    /**
     * Returns the live map, not a copy; the caller's changes affect what rows show on the next
     * bind.
     */
    public Map<Integer, ClassListBean> getSelectMap() {
        return selectMap;
    }

    public void setOnSelectClassesListener(OnSelectClassesListener onSelectClassesListener) {
        this.onSelectClassesListener = onSelectClassesListener;
    }
}
