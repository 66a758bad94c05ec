/*
 * Shows students with avatar and name and lets taps toggle each student in a selection map keyed
 * by layout position. The map can be read or replaced from outside. A replaced map decides which
 * rows show the selected state on their next bind.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;

import java.util.HashMap;
import java.util.Map;

public class SelectStudentAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    private Map<Integer, StudentBean> selectMap = new HashMap<>();

    public SelectStudentAdapter() {
        super(R.layout.item_select_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        // The icon is chosen from whether this position is a key of selectMap, so a rebind keeps
        // the state that a tap set.
        if (selectMap.containsKey(helper.getLayoutPosition())) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_student_name, item.getStuName());

        // A tap updates the map and this holder's icon directly, without notifying the adapter.
        helper.itemView.setOnClickListener(v -> {
            if (selectMap.containsKey(helper.getLayoutPosition())) {
                selectMap.remove(helper.getLayoutPosition());
                helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
            } else {
                selectMap.put(helper.getLayoutPosition(), item);
                helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
            }
        });
    }

    public Map<Integer, StudentBean> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(Map<Integer, StudentBean> selectMap) {
        this.selectMap = selectMap;
    }
}
