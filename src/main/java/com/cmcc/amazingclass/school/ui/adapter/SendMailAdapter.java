/*
 * Binds one sent-mail summary row. It shows the send date as month and day, how long ago the mail
 * was sent relative to now, the mail text, and two counters that are each shown against the total
 * recipient count.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.school.bean.SendMailBean;

import java.util.Date;

public class SendMailAdapter extends BaseQuickAdapter<SendMailBean, BaseViewHolder> {

    public SendMailAdapter(){
        super(R.layout.item_school_send_mial);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendMailBean item) {
        // createTime is used as epoch milliseconds, both for this formatted date and for the
        // relative-time text on the next line.
        helper.setText(R.id.tv_date_1, TimeUtils.millis2String(item.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日")));
        helper.setText(R.id.tv_date_2, DateUtils.timeDiffText(new Date(item.getCreateTime()), new Date(System.currentTimeMillis())));
        helper.setText(R.id.tv_content, item.getContent());
        // The check and verify counts are each paired with the same getTotalNum value, which is
        // written into two separate views.
        helper.setText(R.id.tv_check_num, String.valueOf(item.getCheckNum()));
        helper.setText(R.id.tv_all_num_1, String.valueOf(item.getTotalNum()));
        helper.setText(R.id.tv_verify_num, String.valueOf(item.getVerifyNum()));
        helper.setText(R.id.tv_all_num_2, String.valueOf(item.getTotalNum()));
    }
}
