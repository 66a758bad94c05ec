/*
 * Shows a tickable list of classes and records the chosen ones in a map keyed by row position,
 * which callers read or replace through the accessors.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;

import java.util.HashMap;
import java.util.Map;

public class QuestionClassAdapter extends BaseQuickAdapter<QuestionClassBean, BaseViewHolder> {

    private Map<Integer, QuestionClassBean> selectClassMap = new HashMap<>();

    public QuestionClassAdapter() {
        super(R.layout.item_question_calss);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionClassBean item) {
        // The position is captured at bind time and reused by the click handler, so a tap toggles
        // the entry for the position the row had when last bound; the full redraw then rebinds it.
        int layoutPosition = holder.getLayoutPosition();
        if (selectClassMap.containsKey(layoutPosition)) {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        } else {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.itemView.setOnClickListener(v -> {
            if (selectClassMap.containsKey(layoutPosition)) {
                selectClassMap.remove(layoutPosition);
            } else {
                selectClassMap.put(layoutPosition, item);
            }
            notifyDataSetChanged();
        });
    }

    public Map<Integer, QuestionClassBean> getSelectClassMap() {
        return selectClassMap;
    }

    /**
     * Replaces the map without redrawing, so the caller must refresh the list for the icons to
     * match.
     */
    public void setSelectClassMap(Map<Integer, QuestionClassBean> selectClassMap) {
        this.selectClassMap = selectClassMap;
    }
}
