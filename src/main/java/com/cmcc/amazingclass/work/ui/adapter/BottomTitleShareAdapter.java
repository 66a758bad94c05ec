/*
 * Shows a list of plain strings as title rows in a bottom dialog, putting one string into each
 * row's content text view.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

/**
 * 底部对话框-item-标题
 *
 */
public class BottomTitleShareAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public BottomTitleShareAdapter() {
        super(R.layout.layout_bottom_title_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content,item);
    }
}
