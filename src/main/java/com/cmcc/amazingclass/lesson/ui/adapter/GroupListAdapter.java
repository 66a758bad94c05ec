/*
 * A list of groups showing avatars, name, member count and a score chosen by the inherited score
 * type, with the score coloured by its sign.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.widget.GroupHeadLayout;

public class GroupListAdapter extends BaseGroupAdapter {

    public GroupListAdapter() {
        super(R.layout.item_group_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBean groupBean) {
        ((GroupHeadLayout) holder.getView(R.id.group_head_layout)).setImageUrl(groupBean.getList());
        holder.setText(R.id.tv_group_name, groupBean.getGroupName());
        // The member count is the size of the group's student list, followed by the 人 unit.
        holder.setText(R.id.tv_people_num, groupBean.getList().size() + "人");
        // Same choice as the grid: type 1 reads getScore, type 2 reads getAllStuScore, and any
        // other value shows 0.
        int score = 0;
        switch (getmScoreType()) {
            case 1:
                score = groupBean.getScore();
                break;
            case 2:
                score = groupBean.getAllStuScore();
                break;
        }
        holder.setText(R.id.tv_score, String.valueOf(score));
        // Negative scores use text_color_9, zero uses text_color_2 and positive scores use the
        // theme colour. For example, -3 gets text_color_9, and score type 0 always yields 0 and so
        // text_color_2.
        if (score < 0) {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.text_color_9));
        } else if (score == 0) {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.text_color_2));
        } else {
            holder.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.text_color_theme));
        }
    }
}
