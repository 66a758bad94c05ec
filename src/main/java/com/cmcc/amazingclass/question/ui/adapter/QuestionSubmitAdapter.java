/*
 * Binds one row per student's parent in a submission list: it loads the avatar with Glide, labels
 * the name as the student's parent, and sets a status label chosen from the item's flags.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;

public class QuestionSubmitAdapter extends BaseQuickAdapter<QuestionSubmitItemBean, BaseViewHolder> {

    public QuestionSubmitAdapter() {
        super(R.layout.item_question_submit);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSubmitItemBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_parent_head));
        helper.setText(R.id.tv_parent_name, item.getStuName() + "的家长");
        setStateText(helper, item);
    }

    /**
     * Checks run in priority order. isSubmit 1 shows a grey '去查看' with a right arrow; otherwise
     * isRead 1 shows grey '家长已查看'; otherwise bind 1 shows red '家长未查看'; otherwise the unbound label
     * replaces the status text.
     */
    private void setStateText(BaseViewHolder helper, QuestionSubmitItemBean item) {
        // Both labels' visibility and the drawables are reset first, because recycled rows keep
        // the previous item's state and each branch below changes only part of it.
        TextView tvUnBind = helper.getView(R.id.tv_unbind);
        tvUnBind.setVisibility(View.GONE);
        TextView tvSubmitState = helper.getView(R.id.tv_submit_state);
        tvSubmitState.setVisibility(View.VISIBLE);
        tvSubmitState.setCompoundDrawables(null, null, null, null);
        tvSubmitState.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        if (item.getIsSubmit() == 1) {
            tvSubmitState.setText("去查看");
            tvSubmitState.setTextColor(Color.parseColor("#868686"));
            final Drawable arrowRight = mContext.getResources().getDrawable(R.mipmap.ic_arrw_right_1);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow is
            // sized to 6 by 10 dp first.
            arrowRight.setBounds(0, 0, SizeUtils.dp2px(6), SizeUtils.dp2px(10));
            tvSubmitState.setCompoundDrawables(null, null, arrowRight, null);
        } else {
            if (item.getIsRead() == 1) {
                tvSubmitState.setTextColor(Color.parseColor("#999999"));
                tvSubmitState.setText("家长已查看");
            } else {
                if (item.getBind() == 1) {
                    tvSubmitState.setTextColor(Color.parseColor("#FF3830"));
                    tvSubmitState.setText("家长未查看");
                } else {
                    tvUnBind.setVisibility(View.VISIBLE);
                    tvSubmitState.setVisibility(View.GONE);
                }
            }
        }
    }
}
