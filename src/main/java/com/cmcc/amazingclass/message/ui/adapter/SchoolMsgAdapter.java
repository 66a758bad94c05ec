/*
 * Binds school notice rows: content text, relative creation time, and an unread marker driven by
 * the item's status.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolMsgBean;
import com.cmcc.amazingclass.common.utils.DateUtils;

import java.util.Date;

public class SchoolMsgAdapter extends BaseQuickAdapter<SchoolMsgBean, BaseViewHolder> {

    public SchoolMsgAdapter() {
        super(R.layout.item_school_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolMsgBean item) {
        helper.setText(R.id.tv_msg_content, item.getContent());
        helper.setText(R.id.tv_msg_date, DateUtils.timeDiffText2(new Date(item.getCreateTime())));
        // The marker shows only for status 0. Any other status makes it INVISIBLE, which keeps its
        // layout space.
        helper.setVisible(R.id.img_isread, item.getStatus() == 0);
    }
}
