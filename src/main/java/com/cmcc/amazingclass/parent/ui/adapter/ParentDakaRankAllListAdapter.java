/*
 * Binds ranking rows with a circular avatar, student name, a summary of punch and missed counts,
 * and a rank badge. The badge is a medal image for ranks up to 3 and a plain number otherwise. A
 * constructor flag can highlight the row at adapter position 0 with a theme background and white
 * text.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.parent.bean.DakaRankAllListItemBean;

public class ParentDakaRankAllListAdapter extends BaseQuickAdapter<DakaRankAllListItemBean,BaseViewHolder>{

    /**
     * Fixed when the adapter is built; when true, the first adapter position is drawn highlighted.
     */
    private boolean isShowFirst;
    public ParentDakaRankAllListAdapter(boolean isShowFirst) {
        super(R.layout.layout_parent_daka_rank_all_list_item);
        this.isShowFirst = isShowFirst;
    }

    @Override
    protected void convert(BaseViewHolder holder, DakaRankAllListItemBean bean) {
        // Both branches set the background and both text colours, so a recycled row that was
        // highlighted goes back to normal.
        if(holder.getAdapterPosition()==0&&isShowFirst){
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.app_theme_color));
            holder.setTextColor(R.id.name,mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.desc,mContext.getResources().getColor(R.color.white));
        }else{
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.name,mContext.getResources().getColor(R.color.text_color_1));
            holder.setTextColor(R.id.desc,mContext.getResources().getColor(R.color.text_color_2));
        }

        ImageManager.getInstance().loadImage(mContext,(ImageView) holder.getView(R.id.head),bean.iconUrl,ImageManager.ImageType.CIRCLE);
        holder.setText(R.id.name,bean.stuName);
        holder.setText(R.id.desc,"打卡"+bean.punchNum+"次, 缺卡"+bean.lackNum+"次");
        // Only one of the icon and the number is visible. For example, rank 2 shows the icon and
        // hides the number, while rank 7 hides the icon and shows the number "7".
        holder.setGone(R.id.award_icon,bean.rank<=3);
        holder.setGone(R.id.award_num,bean.rank>3);
        holder.setText(R.id.award_num,bean.rank+"");
        holder.setText(R.id.award_num,bean.rank+"");
        // Chooses the medal image that matches ranks 1, 2 and 3.
        if(bean.rank<4){
            switch (bean.rank){
                case 1:
                    holder.setImageResource(R.id.award_icon,R.mipmap.icon_daka_rank_1);
                    break;
                case 2:
                    holder.setImageResource(R.id.award_icon,R.mipmap.icon_daka_rank_2);
                    break;
                case 3:
                    holder.setImageResource(R.id.award_icon,R.mipmap.icon_daka_rank_3);
                    break;
            }
        }
    }
}
