/*
 * Renders received mail rows: avatar, sender, content, relative time, an unread marker and a
 * verify button. Button taps go to onVerifyMail and row taps go to onMailItem, each with the
 * current adapter position and the bean. When no listener is set, both taps do nothing.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.school.listener.OnReceiveMailListener;

import java.util.Date;

public class ReceiveMailAdapter extends BaseQuickAdapter<ReceiveMailBean, BaseViewHolder> {

    public void setOnReceiveMailListener(OnReceiveMailListener onReceiveMailListener) {
        this.onReceiveMailListener = onReceiveMailListener;
    }

    private OnReceiveMailListener onReceiveMailListener;

    public ReceiveMailAdapter() {
        super(R.layout.item_receive_mail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveMailBean item) {
        // Glide loads the avatar URL into the row's head image.
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());
        // createTime is taken as epoch milliseconds and turned into text relative to the current
        // time by DateUtils.timeDiffText.
        helper.setText(R.id.tv_date, DateUtils.timeDiffText(new Date(item.getCreateTime()), new Date(System.currentTimeMillis())));
        // The marker is shown only when checkType is 0.
        helper.setVisible(R.id.is_check, item.getCheckType() == 0);
        // verifyType 0 gives an enabled, theme-coloured prompt, and 1 gives a disabled, grey
        // confirmed label. Any other value sets nothing, so the button keeps whatever state its
        // view already had.
        switch (item.getVerifyType()) {
            case 0:
                helper.setText(R.id.btn_verify, "点击确认");
                helper.getView(R.id.btn_verify).setEnabled(true);
                helper.setTextColor(R.id.btn_verify, mContext.getResources().getColor(R.color.text_color_theme));
                break;
            case 1:
                helper.setText(R.id.btn_verify, "已确认");
                helper.getView(R.id.btn_verify).setEnabled(false);
                helper.setTextColor(R.id.btn_verify, mContext.getResources().getColor(R.color.text_color_2));
                break;
        }
        // The position is read at click time, so it reflects where the row is now rather than
        // where it was bound.
        helper.getView(R.id.btn_verify).setOnClickListener(v -> {
            if (onReceiveMailListener != null) {
                onReceiveMailListener.onVerifyMail(helper.getAdapterPosition(), item);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (onReceiveMailListener != null) {
                onReceiveMailListener.onMailItem(helper.getAdapterPosition(), item);
            }
        });
    }
}
