/*
 * Adds multi-select to the student list: each bound row shows a selection icon, and a tap toggles
 * that student in selectMap and reports the change to an optional listener. Callers can read the
 * live map, select every row, clear it, or drop one student by id. These bulk operations redraw
 * all rows, so convert repaints every icon from the map.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.listener.OnStudentGridMultipleLisener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StudentListMultipleAdapter extends StudentListAdapter {

    private OnStudentGridMultipleLisener onStudentGridMultipleLisener;
    /**
     * Keyed by layout position, not by student id. Both convert and the click handler look
     * positions up here, so a row's icon always mirrors this map.
     */
    private Map<Integer, StudentBean> selectMap = new HashMap<>();

    public StudentListMultipleAdapter(String orderType) {
        // Stores into the inherited orderType field before any row is bound.
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        super.convert(helper, item);

        if (selectMap.containsKey(helper.getLayoutPosition())) {
            helper.setImageResource(R.id.img_sel_state, R.mipmap.ic_select_s);
        } else {
            helper.setImageResource(R.id.img_sel_state, R.mipmap.ic_select_n);
        }
        helper.setVisible(R.id.img_sel_state, true);

        // The position is read again at click time rather than captured at bind, so a recycled
        // holder toggles the row it currently shows. The icon is set directly instead of rebinding
        // the row.
        helper.itemView.setOnClickListener(v -> {
            if (selectMap.containsKey(helper.getLayoutPosition())) {
                selectMap.remove(helper.getLayoutPosition());
                helper.setImageResource(R.id.img_sel_state, R.mipmap.ic_select_n);

                if (onStudentGridMultipleLisener != null) {
                    onStudentGridMultipleLisener.onRemoveStudent(item);
                }
            } else {
                helper.setImageResource(R.id.img_sel_state, R.mipmap.ic_select_s);
                selectMap.put(helper.getLayoutPosition(), item);

                if (onStudentGridMultipleLisener != null) {
                    onStudentGridMultipleLisener.onAddStudent(item);
                }
            }
        });
    }

    public void setOnStudentGridMultipleLisener(OnStudentGridMultipleLisener lisener) {
        this.onStudentGridMultipleLisener = lisener;
    }

    public Map<Integer, StudentBean> getSelectMap() {
        // Returns the live map itself, so a caller's changes show up in later binds.
        return selectMap;
    }

    public void setSelectAll() {
        selectMap.clear();
        // Keys run from 1 to getItemCount() - 1, and each key maps to the item one index lower:
        // with getItemCount() of 4, keys 1, 2 and 3 hold items 0, 1 and 2.
        for (int i = 1; i < getItemCount(); i++) {
            selectMap.put(i, getItem(i - 1));
        }
        notifyDataSetChanged();
    }

    public void clean() {
        selectMap.clear();
        notifyDataSetChanged();
    }

    public void removeStudent(StudentBean studentBean) {
        for (Iterator<Map.Entry<Integer, StudentBean>> it = selectMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, StudentBean> item = it.next();
            // Matches on id rather than position and removes only the first hit. The redraw still
            // happens when nothing matched.
            if (item.getValue().getId() == studentBean.getId()) {
                it.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }
}
