/*
 * A section adapter that draws header rows with only their header text. Ordinary rows get an icon
 * loaded with Glide, a title, an optional reason line and a relative time.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;

public class ParentDakaNoReadMsgAdapter extends BaseSectionQuickAdapter<ParentDakaNoReadMsgItemBean,BaseViewHolder>{

    public ParentDakaNoReadMsgAdapter() {
        // Passes the item layout, the header layout and null as the starting data.
        super(R.layout.layout_parent_daka_no_read_msg,R.layout.layout_comment_item_head,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentDakaNoReadMsgItemBean bean) {
        Glide.with(mContext).load(bean.iconUrl).into((ImageView) holder.getView(R.id.head));
        holder.setText(R.id.title,bean.title);
        holder.setText(R.id.content,bean.reason);
        // Hides the content line when the reason is empty, so the row shrinks instead of leaving a
        // blank line.
        holder.setGone(R.id.content, Helper.isNotEmpty(bean.reason));
        holder.setText(R.id.time, DateUtils.timeDiffTextWX(bean.createTime));
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ParentDakaNoReadMsgItemBean bean) {
        // Header beans supply only the header field; the item fields are not read here.
        holder.setText(R.id.con_head_title,bean.header);
    }
}
