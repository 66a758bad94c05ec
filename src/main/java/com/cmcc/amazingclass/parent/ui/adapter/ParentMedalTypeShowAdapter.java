/*
 * Binds each medal entry to its photo, loaded with Glide, and a time text taken directly from the
 * bean.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;

public class ParentMedalTypeShowAdapter extends BaseQuickAdapter<ParentMedalTypeShowItemBean,BaseViewHolder>{

    public ParentMedalTypeShowAdapter() {
        super(R.layout.layout_parent_medal_type_show);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentMedalTypeShowItemBean bean) {
        Glide.with(mContext).load(bean.photoUrl).into((ImageView) holder.getView(R.id.medal_type_image));
        // The time string is shown exactly as given, with no formatting.
        holder.setText(R.id.medal_type_time,bean.reportTIme);
    }
}
