/*
 * Shows each entry as the student's avatar, loaded with Glide, and the label "<student name>'s
 * parent", followed by one state. The state is a "go to view" text with a right arrow, a "parent
 * has viewed" text, a "parent has not viewed" text, or the separate unbound view.
 */
package com.cmcc.amazingclass.work.ui.adapter;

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
import com.cmcc.amazingclass.work.bean.SubmitBean;

public class UnSubmitAdapter extends BaseQuickAdapter<SubmitBean, BaseViewHolder> {

    public UnSubmitAdapter() {
        super(R.layout.item_work_unsubmit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_parent_name, item.getStuName() + "的家长");
        setStateText(helper, item);
    }

    /**
     * 根据状态显示文本
     * type = 1 去查看
     * isRead = 1 家长已查看
     * bind = 1 家长未查看
     * bind = 0 家长未绑定
     */
    private void setStateText(BaseViewHolder helper, SubmitBean item) {
        // Rows are recycled, so both views, the drawable and its padding are reset first; a
        // previous bind may have hidden the state text or added the arrow.
        TextView tvUnBind = helper.getView(R.id.tv_unbind);
        tvUnBind.setVisibility(View.GONE);

        TextView tvSubmitState = helper.getView(R.id.tv_submit_state);
        tvSubmitState.setVisibility(View.VISIBLE);
        tvSubmitState.setCompoundDrawables(null, null, null, null);
        tvSubmitState.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        // Checks run in a fixed order and the first match wins: type 1 beats isRead, and isRead 1
        // beats bind. For example, type 0, isRead 0 and bind 1 gives the not-viewed text.
        if (item.getType() == 1) {
            tvSubmitState.setText("去查看");
            tvSubmitState.setTextColor(Color.parseColor("#868686"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_arrw_right_1);
            // The arrow needs explicit bounds of 6 by 10 dp, because setCompoundDrawables does not
            // size the drawable itself.
            drawable.setBounds(0, 0, SizeUtils.dp2px(6), SizeUtils.dp2px(10));
            tvSubmitState.setCompoundDrawables(null, null, drawable, null);
            return;
        }

        if (item.getIsRead() == 1) {
            tvSubmitState.setTextColor(Color.parseColor("#999999"));
            tvSubmitState.setText("家长已查看");
            return;
        }
        if (item.getBind() == 1) {
            tvSubmitState.setTextColor(Color.parseColor("#FF3830"));
            tvSubmitState.setText("家长未查看");
            return;
        }
        // Reached only when type, isRead and bind are all not 1: the state text is hidden and the
        // unbound view is shown instead.
        tvUnBind.setVisibility(View.VISIBLE);
        tvSubmitState.setVisibility(View.GONE);
    }
}
