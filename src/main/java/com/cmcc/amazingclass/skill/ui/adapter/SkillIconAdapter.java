/*
 * Shows a list of skill icons, loading the image at each SkillIconBean's URL into the row's
 * ImageView through Glide.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;

public class SkillIconAdapter extends BaseQuickAdapter<SkillIconBean, BaseViewHolder> {
    public SkillIconAdapter() {
        super(R.layout.item_skill_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillIconBean item) {
        // This is the only view set here; the adapter adds no click handling of its own.
        Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.img_child_system_photo));
    }

}
