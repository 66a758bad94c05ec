/*
 * Binds a skill settings list in which real skills and two action footers, add and delete, share
 * one row layout. convert picks what to show from each bean's item type. Callers therefore put
 * footer beans into the data with ITEM_TYPE_FOOTER_ADD or ITEM_TYPE_FOOTER_REMOVE, and mark skill
 * beans ITEM_TYPE_CONTENT.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;

public class WeekSkillListAdapter extends BaseQuickAdapter<WeekSkillBean,BaseViewHolder> {

    /**
     * Item type values compared with WeekSkillBean.getItemType; a bean with any other value leaves
     * its row unbound.
     */
    public static final int ITEM_TYPE_CONTENT = 0;
    public static final int ITEM_TYPE_FOOTER_ADD = 1;
    public static final int ITEM_TYPE_FOOTER_REMOVE = 2;

    public WeekSkillListAdapter() {
        super(R.layout.item_week_setting_skill_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSkillBean item) {
        switch (item.getItemType()){
            case ITEM_TYPE_CONTENT:
                Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.img_skill_icon));
                helper.setText(R.id.tv_skill_name,item.getSkillName());

                int skillValue = item.getSkillValue();
                helper.setText(R.id.tv_skill_score,String.valueOf(skillValue));
                // Rows are recycled, so a content row must show the score view again after a
                // footer row hid it.
                helper.setVisible(R.id.tv_skill_score,true);
                // Zero and positive values share shape_bg_40; only negative values use
                // shape_bg_41.
                if(skillValue < 0){
                    helper.setBackgroundRes(R.id.tv_skill_score,R.drawable.shape_bg_41);

                }else{
                    helper.setBackgroundRes(R.id.tv_skill_score,R.drawable.shape_bg_40);
                }


                break;

            case ITEM_TYPE_FOOTER_ADD:// 添加

                Glide.with(mContext).load(R.mipmap.ic_add_6).into((ImageView) helper.getView(R.id.img_skill_icon));

                helper.setText(R.id.tv_skill_name,"添加");

                // setVisible with false hides the score but keeps its space in the layout.
                helper.setVisible(R.id.tv_skill_score,false);

                break;

            case ITEM_TYPE_FOOTER_REMOVE:// 删除

                Glide.with(mContext).load(R.mipmap.ic_delete_1).into((ImageView) helper.getView(R.id.img_skill_icon));
                helper.setText(R.id.tv_skill_name,"删除");
                helper.setVisible(R.id.tv_skill_score,false);


                break;


        }
    }
}
