/*
 * Binds each row of a parent-facing questionnaire list to the item_question_parent_list layout and
 * routes row or button taps to one externally set listener. convert fills the icon, names,
 * relative release time and a deadline prompt. Only category 2 items get a coloured type tag. The
 * submit flags then decide whether the button is enabled and whether the tap target is the button
 * or the whole row. The listener field is read when a click happens, so it can be set before or
 * after binding.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;

import java.util.Date;

public class ParentQuestionListAdapter extends BaseQuickAdapter<ParentQuestionListItemBean, BaseViewHolder> {

    /**
     * Registers the single row layout; every item in this adapter uses it.
     */
    public ParentQuestionListAdapter() {
        super(R.layout.item_question_parent_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentQuestionListItemBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_class_icon));
        holder.setText(R.id.tv_teacher_name, item.getUserName());
        holder.setText(R.id.tv_class_name, item.getClassName());
        holder.setText(R.id.tv_student_name, item.getStuName());
        // The release time is the gap between the item's createTime and the current clock, as text
        // from DateUtils.timeDiffText, so it is only as fresh as the last bind.
        holder.setText(R.id.tv_release_time, DateUtils.timeDiffText(
                new Date(item.getCreateTime()), new Date(System.currentTimeMillis())));
        // An endTime of zero or less means no deadline, so the prompt omits the formatted cutoff.
        // Otherwise the millis are rendered with the "yyyy-MM-dd HH:mm" pattern.
        if (item.getEndTime() <= 0) {
            holder.setText(R.id.tv_content, "您有一份\"" + item.getName() + "\"待填写");
        } else {
            String endTimeStr = TimeUtils.millis2String(item.getEndTime(), DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_content, "您有一份\"" + item.getName() + "\"待填写，截止时间" + endTimeStr);
        }

        // setGone shows the tag only when category is 2. For that category, paperType 1, 2 or 3
        // picks the tag's colour, outline drawable and label.
        holder.setGone(R.id.tv_type, item.getCategory() == 2);
        if (item.getCategory() == 2) {
            switch (item.getPaperType()) {
                case 1:
                    holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_zizhu_question));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_zizhu_radius_2);
                    holder.setText(R.id.tv_type, "自主评议");
                    break;
                case 2:
                    holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_student_question));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_student_radius_2);
                    holder.setText(R.id.tv_type, "同学评议");
                    break;
                case 3:
                    holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_parent_question));
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_parent_radius_2);
                    holder.setText(R.id.tv_type, "家长评议");
                    break;
                default:
                    break;
            }
        }
        Button btnSunmit = holder.getView(R.id.btn_sunmit);

        // With isSubmit 1 the button is disabled and the whole row carries the click. With
        // isSubmit 0, status 0 makes the button the only tap target, and status 2 disables it and
        // makes the row clickable again.
        if (item.getIsSubmit() == 1) {
            btnSunmit.setEnabled(false);
            btnSunmit.setText("已提交");
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(holder, item);
                }
            });
        } else if (item.getIsSubmit() == 0) {
            if (item.getStatus() == 0) {
                btnSunmit.setEnabled(true);
                btnSunmit.setText("填写报告");
                // Clears a row listener a recycled view may still carry from a submitted or closed
                // item, so only the enabled button reacts.
                holder.itemView.setOnClickListener(null);
                btnSunmit.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClickListener(holder, item);
                    }
                });
            } else if (item.getStatus() == 2) {
                btnSunmit.setEnabled(false);
                btnSunmit.setText("已关闭");
                holder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClickListener(holder, item);
                    }
                });
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called. Each click lambda checks it first, so taps
     * before that do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(BaseViewHolder holder, ParentQuestionListItemBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
