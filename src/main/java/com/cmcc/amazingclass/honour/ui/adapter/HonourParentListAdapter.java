/*
 * Fills a parent's honour rows with name, level, type, last-modified time and review status. The
 * status label and its colour are chosen from the state code.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.honour.bean.HonourBean;

import java.util.Date;

public class HonourParentListAdapter extends BaseQuickAdapter<HonourBean, BaseViewHolder> {

    public HonourParentListAdapter() {
        super(R.layout.item_honour_parent_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean item) {
        helper.setText(R.id.tv_honour_name, item.getHonorName());
        helper.setText(R.id.tv_honour_level, item.getHonorLevelName());
        helper.setText(R.id.tv_honour_type, item.getHonorTypeName());
        // new Date takes epoch milliseconds, so getModifyTime is read as milliseconds before
        // formatting to seconds precision.
        helper.setText(R.id.tv_honour_date, DateUtils.getDateText(new Date(item.getModifyTime()),"yyyy-MM-dd HH:mm:ss"));
        // State 1 gives the under-review label and state 3 the approved label, both in the theme
        // colour; state 2 gives the review-failed label in text_color_11. Any other value sets
        // neither text nor colour on the status view.
        switch (item.getState()) {
            case 1:
                helper.setText(R.id.tv_honour_status, "审核中");
                helper.setTextColor(R.id.tv_honour_status, mContext.getResources().getColor(R.color.text_color_theme));
                break;
            case 2:
                helper.setText(R.id.tv_honour_status, "审核失败");
                helper.setTextColor(R.id.tv_honour_status, mContext.getResources().getColor(R.color.text_color_11));
                break;
            case 3:
                helper.setText(R.id.tv_honour_status, "审核通过");
                helper.setTextColor(R.id.tv_honour_status, mContext.getResources().getColor(R.color.text_color_theme));
                break;
        }
    }
}
