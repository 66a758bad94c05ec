/*
 * Shows week skills as rows with an icon, a name and a signed score, and lets the user tap rows to
 * toggle them in and out of a selection list. convert sets each row's mark image from that list,
 * each tap rebuilds all rows, and callers read the selection through getSelectSkillList.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;

import java.util.ArrayList;
import java.util.List;

public class DeleteWeekSkillAdapter extends BaseQuickAdapter<WeekSkillBean, BaseViewHolder> {

    /**
     * Holds the tapped items across rebinds; contains and remove match items with equals, so equal
     * beans count as the same row.
     */
    private List<WeekSkillBean> selectSkillList = new ArrayList<>();

    public DeleteWeekSkillAdapter() {
        super(R.layout.item_week_delete_skill);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSkillBean item) {
        Glide.with(mContext)
                .load(item.getSkillIconUrl())
                .into((ImageView) helper.getView(R.id.img_skill_icon));
        helper.setText(R.id.tv_skill_name, item.getSkillName());
        helper.setText(R.id.tv_skill_score, item.getSkillValue() + "");
        // Positive and negative values get different score backgrounds. A zero value clears the
        // background.
        if (item.getSkillValue() > 0) {
            helper.setBackgroundRes(R.id.tv_skill_score, R.drawable.shape_bg_40);
        } else if (item.getSkillValue() < 0) {
            helper.setBackgroundRes(R.id.tv_skill_score, R.drawable.shape_bg_41);
        } else {
            helper.setBackgroundRes(R.id.tv_skill_score, 0);
        }
        if (selectSkillList.contains(item)) {
            helper.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_n_1);
        } else {
            helper.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_s_1);
        }
        // A tap toggles the item's membership, then notifyDataSetChanged rebinds every row so the
        // mark images show the new selection.
        helper.itemView.setOnClickListener(v -> {
            if (selectSkillList.contains(item)) {
                selectSkillList.remove(item);
            } else {
                selectSkillList.add(item);
            }
            notifyDataSetChanged();
        });
    }

    public List<WeekSkillBean> getSelectSkillList() {
        // Returns the live list itself, so later taps also change what a caller already holds.
        return selectSkillList;
    }
}
