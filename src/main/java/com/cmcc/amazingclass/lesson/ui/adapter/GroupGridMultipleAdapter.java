/*
 * Adds tap-to-select to the group grid. Each cell gets a tick, and selectMap, keyed by layout
 * position, records the picks. Each tap toggles the entry and notifies the listener. With no
 * constructor of its own, it uses GroupGridAdapter's grid layout.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.lesson.listener.OnSelectGroupListener;

import java.util.HashMap;
import java.util.Map;

public class GroupGridMultipleAdapter extends GroupGridAdapter {

    private OnSelectGroupListener onSelectGroupListener;
    /**
     * Keys are positions, so an entry stays tied to its position even if the data changes.
     */
    private Map<Integer, GroupBean> selectMap = new HashMap<>();//选中名单

    @Override
    protected void convert(BaseViewHolder holder, GroupBean groupBean) {
        // The base convert runs first to fill in the avatars, name and score.
        super.convert(holder, groupBean);
        // Forces img_state visible before its icon is set.
        holder.setVisible(R.id.img_state, true);
        if (selectMap.containsKey(holder.getLayoutPosition())) {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
        } else {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
        }
        // The listener is called with the same group on both select and deselect.
        holder.itemView.setOnClickListener(view -> {
            if (selectMap.containsKey(holder.getLayoutPosition())) {
                selectMap.remove(holder.getLayoutPosition());
                holder.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
            } else {
                holder.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
                selectMap.put(holder.getLayoutPosition(), groupBean);
            }
            if (onSelectGroupListener != null) {
                onSelectGroupListener.onSelectGroup(groupBean);
            }
        });
    }

    public void setOnSelectGroupListener(OnSelectGroupListener onSelectGroupListener) {
        this.onSelectGroupListener = onSelectGroupListener;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public Map<Integer, GroupBean> getSelectMap() {
        return selectMap;
    }
}
