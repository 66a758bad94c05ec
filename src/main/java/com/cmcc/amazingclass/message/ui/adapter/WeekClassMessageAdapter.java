/*
 * Binds weekly class messages into a list with two row kinds. Type 5 rows show an avatar, a title,
 * a colored score, a skill name and a time text. Type 4 rows are footers with no data bound. The
 * constructor registers the layout for each type, and convert picks a branch by the holder's view
 * type.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.Date;

public class WeekClassMessageAdapter extends CustomMultiItemQuickAdapter<WeekClassMsgBean, BaseViewHolder> {


    public WeekClassMessageAdapter() {
        super(null);
        // These type numbers must match the cases in convert, or rows go unbound.
        addItemType(5, R.layout.item_msg_week_class);
        addItemType(4, R.layout.item_class_msg_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekClassMsgBean item) {
        // A view type other than 5 or 4 matches no case, so nothing is bound.
        switch (helper.getItemViewType()) {
            case 5:
                // Glide loads the icon URL into the avatar, tied to the adapter's context.
                Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_teacher_head));
                // The title joins the user name, a fixed phrase and the class name.
                helper.setText(R.id.tv_msg_title, item.getUserName() + "评价了" + item.getClassName());
                // A positive score gets a "+" and green, so 3 shows "+3". A negative one keeps its
                // own sign in red, so -2 shows "-2". A score of 0 shows "0" in grey.
                if (item.getScore() > 0) {
                    helper.setText(R.id.tv_skill_score, "+" + item.getScore());
                    helper.setTextColor(R.id.tv_skill_score, Color.parseColor("#1DCE67"));
                } else if(item.getScore()<0){
                    helper.setText(R.id.tv_skill_score, ""+item.getScore());
                    helper.setTextColor(R.id.tv_skill_score, Color.parseColor("#F54141"));
                } else {
                    helper.setText(R.id.tv_skill_score, ""+item.getScore());
                    helper.setTextColor(R.id.tv_skill_score, Color.GRAY);
                }
                helper.setText(R.id.tv_skill_name, item.getSkillName());
                long createTime = item.getCreateTime();
                // The Date constructor reads createTime as milliseconds since the epoch. The shown
                // text comes from DateUtils.timeDiffText2.
                helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(createTime)));
                break;
            case 4:
                // footer: nothing to bind
                break;
        }
    }
}
