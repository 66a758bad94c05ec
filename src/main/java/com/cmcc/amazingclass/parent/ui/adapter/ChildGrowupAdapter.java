/*
 * Renders a child's growth timeline with two kinds of row, chosen in convert by view type: type 1
 * for medals and type 2 for family-show posts. Both kinds share the same timeline header: a
 * connector line above every row except the first, a rounded picture, and the creation time split
 * into a month-day label and an hour-minute label. Medal rows add a share button that opens
 * ChildGrowupShareActivity. Tapping a row of either kind opens the item's linkUrl in
 * BaseMessageWebActivity, with different arguments for each kind.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.parent.bean.ChildGrowupItemBean;
import com.cmcc.amazingclass.parent.ui.ChildGrowupShareActivity;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.Date;

public class ChildGrowupAdapter extends CustomMultiItemQuickAdapter<ChildGrowupItemBean, BaseViewHolder> {

    public ChildGrowupAdapter() {
        super(null);
        addItemType(1, R.layout.layout_child_growup_item);
        addItemType(2, R.layout.layout_child_growup_family_show);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChildGrowupItemBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                growUpMedal(helper, item);
                break;

            case 2:
                growUpFamilyShow(helper, item);
                break;
        }

    }

    /**
     * 展示奖章
     */
    private void growUpMedal(final BaseViewHolder helper, final ChildGrowupItemBean item) {
        // The line above the row is hidden only at adapter position 0, so the timeline starts at
        // the first entry; positions 1, 2 and later show it.
        helper.setVisible(R.id.up_top_line, helper.getAdapterPosition() != 0);
        ImageManager.getInstance().setRoundSize(8).loadImage(mContext, (ImageView) helper.getView(R.id.up_image_bg), item.photoUrl, ImageManager.ImageType.ROUND);
        // createTime is epoch milliseconds. It is formatted twice, once as month and day and once
        // as hour and minute.
        helper.setText(R.id.up_time_big, DateUtils.getDateText(new Date(item.createTime), "MM月dd日"));
        helper.setText(R.id.up_time_small, DateUtils.getDateText(new Date(item.createTime), "HH:mm"));

        helper.getView(R.id.up_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The medal's id is passed in the MEDAL_ID extra so the share screen can find the
                // medal.
                Intent intent = new Intent(mContext, ChildGrowupShareActivity.class);
                intent.putExtra("MEDAL_ID", item.id);
                // mContext must be an Activity here, because the next step casts it in order to
                // start the screen with zero enter and exit animations.
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Medal taps pass the medal id to the web screen; family-show taps below pass
                // fixed arguments instead.
                BaseMessageWebActivity.startAty("", item.linkUrl, true,item.id);
            }
        });
    }

    private void growUpFamilyShow(final BaseViewHolder helper, final ChildGrowupItemBean item) {
        // Builds the same timeline header as medal rows. This kind has no share button and adds
        // the post's text content.
        helper.setVisible(R.id.up_top_line, helper.getAdapterPosition() != 0);
        ImageManager.getInstance().setRoundSize(8).loadImage(mContext, (ImageView) helper.getView(R.id.up_image_bg), item.photoUrl, ImageManager.ImageType.ROUND);
        helper.setText(R.id.up_time_big, DateUtils.getDateText(new Date(item.createTime), "MM月dd日"));
        helper.setText(R.id.up_time_small, DateUtils.getDateText(new Date(item.createTime), "HH:mm"));
        helper.setText(R.id.content, item.content);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMessageWebActivity.startAty("", item.linkUrl, 2, true, 0, false);
            }
        });
    }
}
