/*
 * Renders each verification request as a row with the requester's avatar, user name and subject
 * name, then sets the action buttons from the item's status, following the same pattern as
 * ClassVerifyAdapter. Status 3 shows both buttons and wires them to the listener given through
 * setOnVerifyMsgListener, which receives the item through onAgree or onPass. Statuses 0 and 2 show
 * an ignored label and status 1 shows a passed label.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.message.listener.OnVerifyMsgListener;

public class SchoolVerifyAdapter extends BaseQuickAdapter<SchoolVerifyMsgBean, BaseViewHolder> {

    /**
     * The lambdas read this field at click time, so while it is null clicks do nothing, and a
     * listener set later works without rebinding rows.
     */
    private OnVerifyMsgListener onVerifyMsgListener;

    public void setOnVerifyMsgListener(OnVerifyMsgListener onVerifyMsgListener) {
        this.onVerifyMsgListener = onVerifyMsgListener;
    }

    public SchoolVerifyAdapter() {
        super(R.layout.item_verify_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolVerifyMsgBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_teacher_head));
        helper.setText(R.id.tv_teacher_name, item.getUserName());
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        TextView btnPass = helper.getView(R.id.btn_pass);
        TextView btnAgree = helper.getView(R.id.btn_agree);

        // Every field is rewritten on each bind because rows are recycled. The branches differ
        // only in label, colour, the second button's visibility and whether the buttons act.
        switch (item.getStatus()) {
            case 3:
                btnAgree.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_26));
                btnAgree.setText("通过");
                btnAgree.setTextColor(mContext.getResources().getColor(R.color.white));
                btnPass.setVisibility(View.VISIBLE);
                btnAgree.setOnClickListener(v -> {
                    if (onVerifyMsgListener != null) {
                        onVerifyMsgListener.onAgree(item);
                    }
                });
                btnPass.setOnClickListener(v -> {
                    if (onVerifyMsgListener != null) {
                        onVerifyMsgListener.onPass(item);
                    }
                });
                break;
            // Falls through, so statuses 2 and 0 both show the ignored label.
            case 2:
                // 忽略
            case 0:
                // Cleared so a recycled row no longer calls onAgree with an item bound to it
                // earlier.
                btnAgree.setOnClickListener(null);
                btnAgree.setBackgroundColor(Color.argb(0, 0, 0, 0));
                btnAgree.setText("已忽略");
                btnAgree.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                // INVISIBLE keeps the second button's space in the layout, whereas
                // ClassVerifyAdapter uses GONE.
                btnPass.setVisibility(View.INVISIBLE);
                break;
            case 1:
                btnAgree.setOnClickListener(null);
                // Both listeners are dropped, so neither button keeps a callback from a row that
                // was bound earlier with status 3.
                btnPass.setOnClickListener(null);
                btnAgree.setBackgroundColor(Color.argb(0, 0, 0, 0));
                btnAgree.setText("已通过");
                btnAgree.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                btnPass.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
