/*
 * A grid of groups showing member avatars, the group name and a score chosen by the inherited
 * score type.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.widget.GroupHeadLayout;

public class GroupGridAdapter extends BaseGroupAdapter {

    public GroupGridAdapter() {
        super(R.layout.item_group_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBean groupBean) {
        ((GroupHeadLayout) holder.getView(R.id.group_head_layout)).setImageUrl(groupBean.getList());
        holder.setText(R.id.tv_group_name, groupBean.getGroupName());
        // Stays 0 for any score type other than 1 or 2. For example, type 2 with getAllStuScore()
        // of 15 shows "15".
        int score = 0;
        switch (getmScoreType()) {
            case 1:
                score = groupBean.getScore();
                break;
            case 2:
                score = groupBean.getAllStuScore();
                break;
        }
        holder.setText(R.id.tv_group_score, String.valueOf(score));
    }
}
