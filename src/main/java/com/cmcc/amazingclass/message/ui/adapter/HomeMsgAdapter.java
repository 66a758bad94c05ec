/*
 * Binds one summary row per message category: icon, title, latest content, relative time and an
 * unread badge. Each field has a fallback so that an empty category still renders. Missing content
 * gets placeholder text, a time that is not positive hides the date, and a count of zero hides the
 * badge.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;

import java.util.Date;

public class HomeMsgAdapter extends BaseQuickAdapter<HomeTabMessageBean, BaseViewHolder> {

    public HomeMsgAdapter() {
        super(R.layout.item_home_class_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabMessageBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_msg_icon));
        helper.setText(R.id.tv_msg_type, item.getTitle());
        String content = item.getContent();
        // Empty content shows the placeholder text meaning no latest message, instead of a blank
        // line.
        if (Helper.isEmpty(content)) {
            helper.setText(R.id.tv_msg_content, "没有最新消息");
        } else {
            helper.setText(R.id.tv_msg_content, content);
        }
        long itemTime = item.getTime();
        // A time of zero or less counts as no timestamp. setVisible hides the date with INVISIBLE,
        // so the row keeps its space.
        if (itemTime > 0) {
            Date date = new Date(itemTime);
            helper.setVisible(R.id.tv_msg_date, true);
            helper.setText(R.id.tv_msg_date, DateUtils.timeDiffText2(date));
        } else {
            helper.setVisible(R.id.tv_msg_date, false);
        }

        int notReadCount = item.getNotReadCount();
        // setGone shows the badge only for a positive count, so 0 hides it. The text is capped
        // below: 150 shows 99+, while 99 shows 99.
        helper.setGone(R.id.tv_msg_num, notReadCount > 0);
        if (notReadCount > 99) {
            helper.setText(R.id.tv_msg_num, "99+");
        } else {
            helper.setText(R.id.tv_msg_num, String.valueOf(notReadCount));
        }

    }

}
