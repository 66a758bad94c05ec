/*
 * Extends the group list with tap-to-toggle multi-selection. Each row shows a state icon, and
 * tapping a row adds or removes its group in a map keyed by layout position. The optional listener
 * hears about every tap, and callers read the current selection through getSelectMap.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.lesson.listener.OnSelectGroupListener;

import java.util.HashMap;
import java.util.Map;

public class GroupListMultipleAdapter extends GroupListAdapter {

    /**
     * A row draws as selected only when its layout position is a key here. getSelectMap returns
     * this same map object, so callers see later taps.
     */
    private Map<Integer, GroupBean> selectMap = new HashMap<>();

    private OnSelectGroupListener onSelectGroupListener;

    public void setOnSelectGroupListener(OnSelectGroupListener onSelectGroupListener) {
        this.onSelectGroupListener = onSelectGroupListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        super.convert(helper, item);
        helper.setVisible(R.id.img_state, true);
        if (selectMap.containsKey(helper.getLayoutPosition())) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
        }
        // The icon is swapped on this holder directly instead of rebinding the row. The listener
        // receives the item on both selection and deselection.
        helper.itemView.setOnClickListener(v -> {
            if (selectMap.containsKey(helper.getLayoutPosition())) {
                selectMap.remove(helper.getLayoutPosition());
                helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
            } else {
                helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
                selectMap.put(helper.getLayoutPosition(), item);
            }

            if (onSelectGroupListener != null) {
                onSelectGroupListener.onSelectGroup(item);
            }
        });
    }

    public Map<Integer, GroupBean> getSelectMap() {
        return selectMap;
    }

}
