/*
 * Binds SkillBean items for a skill-picking dialog: each row shows the skill icon loaded from its
 * URL, the skill name, and a badge with its signed score.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;

public class SkillDialogAdapter extends BaseQuickAdapter<SkillBean, BaseViewHolder> {
    public SkillDialogAdapter() {
        super(R.layout.item_skill_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillBean item) {
        int skillValue = item.getSkillValue();
        // Only strictly positive values get shape_bg_18; zero and negative values such as 0 or -3
        // get shape_bg_19.
        if (skillValue > 0) {
            helper.setBackgroundRes(R.id.tv_score, R.drawable.shape_bg_18);
        } else {
            helper.setBackgroundRes(R.id.tv_score, R.drawable.shape_bg_19);
        }
        // The badge is hidden for group items, but its text and background are still set.
        helper.setVisible(R.id.tv_score, !item.isGroup);
        helper.setText(R.id.tv_score, String.valueOf(skillValue));
        Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.img_model_icon));
        helper.setText(R.id.tv_model_name, item.getSkillName());
    }

}
