/*
 * Adds multi-selection to the student grid. Each cell shows a state icon, and tapping a cell
 * toggles the student in a map keyed by layout position and reports the addition or removal to the
 * listener. setSelectAll, clean and removeStudent edit the map and then redraw every cell so the
 * icons follow the map.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.listener.OnStudentGridMultipleLisener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StudentGridMultipleAdapter extends StudentGridAdapter {

    private Map<Integer, StudentBean> selectMap = new HashMap<>();

    private OnStudentGridMultipleLisener onStudentGridMultipleLisener;

    /**
     * The no-argument parent constructor supplies the layout; this constructor then sets the
     * inherited orderType.
     */
    public StudentGridMultipleAdapter(String orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean bean) {
        super.convert(helper, bean);
        helper.setVisible(R.id.img_state, true);
        if (selectMap.containsKey(helper.getLayoutPosition())) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
        }
        // The listener is called with onRemoveStudent or onAddStudent after the map has changed.
        helper.itemView.setOnClickListener(v -> {
            if (selectMap.containsKey(helper.getLayoutPosition())) {
                selectMap.remove(helper.getLayoutPosition());
                helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
                if (onStudentGridMultipleLisener != null) {
                    onStudentGridMultipleLisener.onRemoveStudent(bean);
                }
            } else {
                helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
                selectMap.put(helper.getLayoutPosition(), bean);
                if (onStudentGridMultipleLisener != null) {
                    onStudentGridMultipleLisener.onAddStudent(bean);
                }
            }
        });
    }

    public void setOnStudentGridMultipleLisener(OnStudentGridMultipleLisener onStudentGridMultipleLisener) {
        this.onStudentGridMultipleLisener = onStudentGridMultipleLisener;
    }

    public Map<Integer, StudentBean> getSelectMap() {
        return selectMap;
    }

    public void setSelectAll() {
        selectMap.clear();
        // Keys run from 1 to getItemCount() - 1, and each key maps to the item one index before
        // it. For example, with getItemCount() equal to 4, keys 1, 2 and 3 hold items 0, 1 and 2.
        for (int i = 1; i < getItemCount(); i++) {
            StudentBean studentBean = getItem(i - 1);
            selectMap.put(i, studentBean);
        }
        notifyDataSetChanged();
    }

    public void clean() {
        selectMap.clear();
        notifyDataSetChanged();
    }

    public void removeStudent(StudentBean student) {
        // Matches by student id rather than by position and removes at most one entry. Using the
        // iterator's remove avoids a ConcurrentModificationException.
        Iterator<Map.Entry<Integer, StudentBean>> it = selectMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, StudentBean> entry = it.next();
            StudentBean bean = entry.getValue();
            if (bean.getId() == student.getId()) {
                it.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }
}
