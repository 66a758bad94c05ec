/*
 * Fills one row per student with the name and the positive, negative and total scores. Each score
 * is shown as text and colored by its sign.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.bean.StudentQualityDetailBean;

public class StudentQualityDetailAdapter extends BaseQuickAdapter<StudentQualityDetailBean, BaseViewHolder> {

    public StudentQualityDetailAdapter() {
        super(R.layout.layout_student_quality_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQualityDetailBean item) {
        helper.setText(R.id.tv_name, item.name);
        // Prefixing an empty string turns the int into text. Passing the int alone would pick the
        // overload that treats it as a string resource id.
        helper.setText(R.id.tv_good_score, "" + item.positiveScore);
        convertScore((TextView) helper.getView(R.id.tv_good_score), item.positiveScore);
        helper.setText(R.id.tv_bad_score, "" + item.negativeScore);
        convertScore((TextView) helper.getView(R.id.tv_bad_score), item.negativeScore);
        helper.setText(R.id.tv_total_score, "" + item.totalScore);
        convertScore((TextView) helper.getView(R.id.tv_total_score), item.totalScore);
    }

    /**
     * Picks one of three fixed colors: one for scores below zero, one for exactly zero and one for
     * positive scores. So -1, 0 and 5 each get a different color.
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
}
