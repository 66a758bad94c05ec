/*
 * Binds one row per class in a rank list, showing the rank, the class name, and the positive,
 * negative and total scores. Each score is shown as text and colored by its sign through
 * convertScore.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekClassRankBean;

public class WeekClassRankAdapter extends BaseQuickAdapter<WeekClassRankBean, BaseViewHolder> {

    public WeekClassRankAdapter() {
        super(R.layout.item_week_class_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekClassRankBean item) {
        helper.setText(R.id.tv_rank, item.getRank() + "");
        helper.setText(R.id.tv_student_name, item.getClassName());

        helper.setText(R.id.tv_good_score, item.getPosScore() + "");
        convertScore(helper.getView(R.id.tv_good_score), item.getPosScore());

        helper.setText(R.id.tv_bad_score, item.getNegScore() + "");
        convertScore(helper.getView(R.id.tv_bad_score), item.getNegScore());

        helper.setText(R.id.tv_total_score, item.getTotalScore() + "");
        convertScore(helper.getView(R.id.tv_total_score), item.getTotalScore());
    }

    /**
     * Picks one of three fixed colors by sign: below zero, exactly zero, or above zero. For
     * example, a total of -3 gets the first color, 0 gets the second and 5 gets the third.
     */
    private void convertScore(TextView tv, int score) {
        if (score < 0) {
            tv.setTextColor(Color.parseColor("#DD3C32"));
        } else if (score == 0) {
            tv.setTextColor(Color.parseColor("#333333"));
        } else {
            tv.setTextColor(Color.parseColor("#1DCE67"));
        }
    }
}
