/*
 * Binds skill rows that each have a checkbox, name and icon. It records the checked skills in a
 * map keyed by the row's layout position, and getSelectMap exposes that map.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;

import java.util.HashMap;
import java.util.Map;

public class DeleteSkillAdapter extends BaseQuickAdapter<SkillBean , BaseViewHolder> {

    private Map<Integer , SkillBean> selectMap = new HashMap<>();

    public DeleteSkillAdapter(){
        super(R.layout.item_delete_skill);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillBean item) {

        // Rows whose item type is not 1 are hidden, but they still take a position, and so a
        // possible map key.
        if(item.getItemType() == 1) {
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setVisibility(View.GONE);
        }

        CheckBox cbSkill = helper.getView(R.id.cb_skill);
        // Rows are recycled, so the check state is restored from the map on each bind.
        cbSkill.setChecked(selectMap.containsKey(helper.getLayoutPosition()));
        // A click listener is used rather than a checked-change listener, so the setChecked above
        // never alters the map. By the time the click handler runs, isChecked already reflects the
        // new state.
        cbSkill.setOnClickListener(view -> {
            if(cbSkill.isChecked()) {
                selectMap.put(helper.getLayoutPosition() , item);
            } else {
                selectMap.remove(helper.getLayoutPosition());
            }
        });
        helper.setText(R.id.tv_skill_name, item.getSkillName());
        Glide.with(mContext)
                .load(item.getSkillIconUrl())
                .into((ImageView) helper.getView(R.id.img_skill_icon));
    }

    /**
     * Returns the live map, so callers see later changes and can modify it.
     */
    public Map<Integer, SkillBean> getSelectMap() {
        return selectMap;
    }
}
