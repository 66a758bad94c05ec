/*
 * Binds each weekly skill entry to a list row showing its value, icon and name. The background of
 * the value is chosen by the sign of the value.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;

public class WeekSkillAdapter extends BaseQuickAdapter<WeekSkillBean,BaseViewHolder> {


    public WeekSkillAdapter() {
        super(R.layout.item_week_skill_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, WeekSkillBean item) {
        int skillValue = item.getSkillValue();

        // Every branch sets a background so recycled rows don't keep an old one; 2 gets
        // shape_bg_18, -2 gets shape_bg_19, and 0 uses resource 0, which clears the background.
        if(skillValue > 0){

            helper.setBackgroundRes(R.id.tv_score,R.drawable.shape_bg_18);

        }else if(skillValue < 0){
            helper.setBackgroundRes(R.id.tv_score,R.drawable.shape_bg_19);

        }else{
            helper.setBackgroundRes(R.id.tv_score,0);
        }
        // The raw int is shown, so negatives keep their minus sign and positives get no "+".
        helper.setText(R.id.tv_score,String.valueOf(skillValue));


        Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.img_model_icon));

        helper.setText(R.id.tv_model_name,item.getSkillName());

    }
}
