/*
 * Shows a grid of skill icons, loading each bean's url with Glide into the row's image view; there
 * is no selection or other state.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;

public class StudentIconAdapter extends BaseQuickAdapter<SkillIconBean, BaseViewHolder> {

    public StudentIconAdapter() {
        super(R.layout.item_photo_system);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillIconBean item) {
        Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.img_child_system_photo));
    }

}
