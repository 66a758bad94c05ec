/*
 * Shows a ranking row with rank, student name and three scores colored by sign, and can switch
 * into a selection mode. setShowCheck toggles that mode and rebinds all rows. In selection mode a
 * row tap flips the check flag stored on the StudentRankBean and notifies onResultListener.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.report.bean.StudentRankBean;

public class StudentRankAdapter extends BaseQuickAdapter<StudentRankBean, BaseViewHolder> {
    private boolean isShowCheck;

    private OnResultListener onResultListener;

    public StudentRankAdapter() {
        super(R.layout.item_report_class_all);
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        // The rebind is needed because convert sets both the checkbox visibility and the row click
        // handler.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentRankBean item) {
        helper.setGone(R.id.tv_check, isShowCheck);
        // The check state comes from the bean, so a recycled view shows the right state for its
        // current item.
        helper.setChecked(R.id.tv_check, item.isCheck());
        helper.setText(R.id.tv_rank, "" + item.getRank());
        helper.setText(R.id.tv_student_name, item.getStuName());

        helper.setText(R.id.tv_good_score, "" + item.getPosScore());
        convertScore((TextView) helper.getView(R.id.tv_good_score), item.getPosScore());

        helper.setText(R.id.tv_bad_score, "" + item.getNegScore());
        convertScore((TextView) helper.getView(R.id.tv_bad_score), item.getNegScore());

        helper.setText(R.id.tv_total_score, "" + item.getTotalScore());
        convertScore((TextView) helper.getView(R.id.tv_total_score), item.getTotalScore());

        if (isShowCheck) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the bean, and the view is updated directly without a
                    // rebind. The listener receives only (0, null, null), so it has to read the
                    // checked items from the data itself.
                    item.setCheck(!item.isCheck());
                    helper.setChecked(R.id.tv_check, item.isCheck());

                    if (onResultListener != null)
                        onResultListener.onResult(0, null, null);
                }
            });
        } else {
            // Clearing the handler stops a recycled row from still toggling after selection mode
            // is turned off.
            helper.itemView.setOnClickListener(null);
        }
    }

    /**
     * Uses the same three-way coloring by sign: one color below zero, one at zero and one above
     * zero.
     */
    private void convertScore(TextView view, int score) {
        if (score < 0) {
            view.setTextColor(Color.parseColor("#DD3C32"));
        } else if (score == 0) {
            view.setTextColor(Color.parseColor("#333333"));
        } else {
            view.setTextColor(Color.parseColor("#1DCE67"));
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }
}
