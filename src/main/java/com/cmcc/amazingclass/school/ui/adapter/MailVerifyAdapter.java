/*
 * Renders ReceiveTeacherBean items with two layouts chosen by each item's type. Type 0 is a title
 * row showing the user name, and type 1 is a teacher row with an avatar loaded by Glide plus the
 * name.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;

public class MailVerifyAdapter extends BaseMultiItemQuickAdapter<ReceiveTeacherBean, BaseViewHolder> {

    public MailVerifyAdapter() {
        // Starts with null data, and each item type is mapped to its own layout.
        super(null);
        addItemType(0, R.layout.item_school_mail_verify_title);
        addItemType(1, R.layout.item_school_mail_verify_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReceiveTeacherBean item) {
        // Item types other than 0 and 1 bind nothing.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getUserName());
                break;
            case 1:
                Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
                helper.setText(R.id.tv_teacher_name, item.getUserName());
                break;
        }
    }
}
