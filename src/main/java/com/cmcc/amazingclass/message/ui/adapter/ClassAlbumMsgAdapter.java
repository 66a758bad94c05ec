/*
 * Binds class album notification rows into a multi-type list. The constructor maps each view type
 * to a layout, and convert dispatches on the holder's view type to a per-type binder. Both binders
 * first run convertCommon for the shared date, user name, avatar and album thumbnail, and comment
 * rows then add the comment text. Type 4 rows use the footer layout and get no data bound here.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.message.bean.ClassAlbumMsgBean;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.Date;

public class ClassAlbumMsgAdapter extends CustomMultiItemQuickAdapter<ClassAlbumMsgBean, BaseViewHolder> {

    public ClassAlbumMsgAdapter() {
        super(null);
        addItemType(2, R.layout.item_class_msg_give);
        // Types 1 and 3 share the comment layout, so convert sends both to the same binder.
        addItemType(1, R.layout.item_class_msg_comment);
        addItemType(3, R.layout.item_class_msg_comment);
        addItemType(4, R.layout.item_class_msg_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAlbumMsgBean item) {
        switch (helper.getItemViewType()) {
            case 2:
                convertGive(helper, item);
                break;
            case 1:
            case 3:
                convertComment(helper, item);
                break;
        }

    }

    private void convertGive(BaseViewHolder helper, ClassAlbumMsgBean item) {
        convertCommon(helper, item);
    }

    /**
     * Only comment rows fill tv_comment. Give rows stop after the common fields.
     */
    private void convertComment(BaseViewHolder helper, ClassAlbumMsgBean item) {
        convertCommon(helper, item);
        helper.setText(R.id.tv_comment, item.getCommentContent());

    }

    private void convertCommon(BaseViewHolder helper, ClassAlbumMsgBean item) {
        long commentTime = item.getCommentTime();
        // commentTime is taken as epoch milliseconds, as java.util.Date expects, before DateUtils
        // turns it into relative text.
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(commentTime)));
        helper.setText(R.id.tv_user_name, item.getCommentUserName());
        Glide.with(mContext).load(item.getCommentIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        Glide.with(mContext).load(item.getPhoneUrl()).into((ImageView) helper.getView(R.id.img_album_icon));
    }
}
