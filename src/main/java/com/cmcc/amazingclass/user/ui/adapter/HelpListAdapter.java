/*
 * Binds each HelpBean in a help list to the item_user_help row layout, showing only its title; the
 * home and search help fragments both use it.
 */
package com.cmcc.amazingclass.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.user.bean.HelpBean;

public class HelpListAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder>{
    public HelpListAdapter() {
        super(R.layout.item_user_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tv_help_name, item.getTitle());
    }
}
