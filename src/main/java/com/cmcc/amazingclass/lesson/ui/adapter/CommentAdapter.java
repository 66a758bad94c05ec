/*
 * Fills a sectioned comment list. Header rows show a section title. Content rows show the avatar,
 * the names, an optional skill name, an icon chosen by skill type and a relative time.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.lesson.bean.CommentItemBean;

import java.util.Date;

public class CommentAdapter extends BaseSectionQuickAdapter<CommentItemBean, BaseViewHolder> {
    public CommentAdapter() {
        // Content layout comes first and header layout second; the data starts as null and is
        // supplied later.
        super(R.layout.layout_comment_item_content, R.layout.layout_comment_item_head, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentItemBean item) {
        Glide.with(mContext).load(item.iconUrl)
                .into((ImageView)(helper.getView(R.id.con_head)));
        helper.setText(R.id.con_name, item.stuName + "的" + item.parentType);
        // The skillName suffix is added only when skillName is non-empty, so a blank skill ends
        // the line after the teacher part.
        helper.setText(R.id.con_from, "来自" + item.userName + "老师的评价" + (TextUtils.isEmpty(item.skillName) ? "" : ": " + item.skillName));
        // setGone shows the view when passed true. So skillType 1 shows con_zan with a fixed icon,
        // and any other value shows con_sure instead.
        if (item.skillType == 1) {
            helper.setGone(R.id.con_zan, true);
            helper.setGone(R.id.con_sure, false);
            Glide.with(mContext).load(R.mipmap.ic_album_up_give_s).into((ImageView)(helper.getView(R.id.con_zan)));
        } else {
            helper.setGone(R.id.con_zan, false);
            helper.setGone(R.id.con_sure, true);
        }
        // The Date constructor reads createTime as milliseconds since the epoch.
        helper.setText(R.id.con_time, DateUtils.timeDiffText2(new Date(item.createTime)));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommentItemBean item) {
        helper.setText(R.id.con_head_title, item.header);
    }
}
