/*
 * Binds a teacher's list of published questions: name, time elapsed since creation, content,
 * class, and the submitted and total counts from the item's submit result. Category 2 items also
 * get a colored tag for paper types 1 to 3. Row taps and the submit-status button both go to one
 * listener; the button first zeroes the unread count and rebinds the row, so its badge switches
 * icon.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;

import java.util.Date;

public class TeacherQuestionListAdapter extends BaseQuickAdapter<TeacherQuestListItemBean, BaseViewHolder> {

    public TeacherQuestionListAdapter() {
        super(R.layout.item_question_teacher_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherQuestListItemBean item) {
        helper.setText(R.id.tv_question_name, item.getName());
        // getCreateTime is used as epoch milliseconds. The gap to now is computed at bind time, so
        // the text refreshes only when the row is rebound.
        helper.setText(R.id.tv_create_time, DateUtils.timeDiffText(new Date(item.getCreateTime()), new Date(System.currentTimeMillis())));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.setText(R.id.tv_check_num, "" + item.getSubmitResult().getSubmitNum());
        helper.setText(R.id.tv_check_total, "/" + item.getSubmitResult().getTotalNum());

        // The tag is shown only for category 2, since setGone with true makes it visible. A paper
        // type outside 1 to 3 leaves whatever text and colors the recycled view already held.
        helper.setGone(R.id.tv_type, item.getCategory() == 2);

        if (item.getCategory() == 2) {
            switch (item.getPaperType()) {
                case 1:
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_zizhu_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_zizhu_radius_2);
                    helper.setText(R.id.tv_type, "自主评议");
                    break;
                case 2:
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_student_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_student_radius_2);
                    helper.setText(R.id.tv_type, "同学评议");
                    break;
                case 3:
                    helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_parent_question));
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_stroke_parent_radius_2);
                    helper.setText(R.id.tv_type, "家长评议");
                    break;
            }
        }

        helper.itemView.setOnClickListener(v -> {
            if (onQuestionListItemClickListener != null) {
                onQuestionListItemClickListener.onItemClick(helper, item);
            }
        });

        // With no listener set, the button does nothing, not even clear the unread count.
        helper.getView(R.id.btn_submit_status).setOnClickListener(v -> {
            if (onQuestionListItemClickListener != null) {
                item.getSubmitResult().setUnReadNum(0);
                // notifyItemChanged reruns convert for this row, which reads the zeroed count and
                // shows the ic_verify_3 icon.
                notifyItemChanged(helper.getAdapterPosition());
                onQuestionListItemClickListener.onSeeSubmitStatus(helper, item);
            }
        });

        if (item.getSubmitResult().getUnReadNum() > 0) {
            helper.setImageResource(R.id.img_check_state, R.mipmap.ic_verify_2);
        } else {
            helper.setImageResource(R.id.img_check_state, R.mipmap.ic_verify_3);
        }
    }

    private OnQuestionListItemClickListener onQuestionListItemClickListener;

    public void setOnQuestionListItemClickListener(OnQuestionListItemClickListener onQuestionListItemClickListener) {
        this.onQuestionListItemClickListener = onQuestionListItemClickListener;
    }

    public interface OnQuestionListItemClickListener {
        void onItemClick(BaseViewHolder helper, TeacherQuestListItemBean item);

        void onSeeSubmitStatus(BaseViewHolder helper, TeacherQuestListItemBean item);
    }
}
