/*
 * Binds work-ranking rows with a circular avatar and the student name. The first row gets a marker
 * added to the name when it belongs to the current user.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;

public class ParentDakaRankAllWorkAdapter extends BaseQuickAdapter<ParentDakaRankAllWorkItemBean,BaseViewHolder>{

    public ParentDakaRankAllWorkAdapter() {
        super(R.layout.layout_parent_daka_rank_all_work_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentDakaRankAllWorkItemBean bean) {
        ImageManager.getInstance().loadImage(mContext,(ImageView) holder.getView(R.id.head),bean.iconUrl,ImageManager.ImageType.CIRCLE);
        // The marker is added only when both hold: the row is at adapter position 0 and isOwn
        // equals 1. Any other row shows the name unchanged.
        if(holder.getAdapterPosition()==0&&bean.isOwn ==1){
            holder.setText(R.id.name,bean.stuName+" (自己)");
        }else{
            holder.setText(R.id.name,bean.stuName);
        }
    }
}
