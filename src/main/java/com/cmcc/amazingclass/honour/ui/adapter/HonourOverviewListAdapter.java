/*
 * Lists honours by name only: each row of the overview layout gets the honour's name and nothing
 * else.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.honour.bean.HonourBean;

public class HonourOverviewListAdapter extends BaseQuickAdapter<HonourBean, BaseViewHolder> {

    public HonourOverviewListAdapter() {
        super(R.layout.item_honour_overview_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean item) {
        helper.setText(R.id.tv_honour_name,item.getHonorName());
    }
}
