/*
 * Shows past check-in award entries as a timeline built from a single layout. Each row hides its
 * top connector at adapter position 0 and loads imageUrl as a rounded picture with round size 1.
 * It prints createTime, in epoch milliseconds, as a month-day label and an hour-minute label, and
 * puts content in the title.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;

import java.util.Date;

public class ParentBeforeDakaAwardAdapter extends BaseQuickAdapter<ParentBeforeDakaAwardItemBean,BaseViewHolder> {

    public ParentBeforeDakaAwardAdapter() {
        super(R.layout.layout_parent_before_daka_award);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ParentBeforeDakaAwardItemBean item) {
        helper.setVisible(R.id.up_top_line, helper.getAdapterPosition() != 0);
        ImageManager.getInstance().setRoundSize(1).loadImage(mContext, (ImageView) helper.getView(R.id.up_image_bg), item.imageUrl, ImageManager.ImageType.ROUND);
        helper.setText(R.id.up_time_big, DateUtils.getDateText(new Date(item.createTime), "MM月dd日"));
        helper.setText(R.id.up_time_small, DateUtils.getDateText(new Date(item.createTime), "HH:mm"));
        helper.setText(R.id.title,item.content);
    }
}
