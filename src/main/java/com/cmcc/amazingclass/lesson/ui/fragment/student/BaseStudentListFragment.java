/*
 * List layout shared by the name-ordered and score-ordered screens. It adds a vertical
 * LinearLayoutManager after the base setup, uses StudentListAdapter, colours the total score in
 * the header by its sign, and opens the multi-student scoring screen. getOrderType is left to the
 * subclasses.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.ui.StudentListMultipleActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentListAdapter;

public abstract class BaseStudentListFragment extends BaseStudentFragment {

    /**
     * Kept as a field so StudentListNameFragment can scroll to a letter's section.
     */
    protected LinearLayoutManager layoutManager;

    @Override
    protected void initViews() {
        super.initViews();
        layoutManager = new LinearLayoutManager(getContext());
        // Set after super.initViews, so the adapter is already attached when the layout manager
        // arrives.
        rvStudentList.setLayoutManager(layoutManager);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The order type comes from the subclass, as a string.
        return new StudentListAdapter(getOrderType());
    }

    @Override
    protected View setHeadView(int scoreAll) {
        View allScore = LayoutInflater.from(getContext()).inflate(R.layout.head_student_list, null);
        TextView tv_score_all = (TextView) allScore.findViewById(R.id.tv_student_score_all);
        tv_score_all.setText(String.valueOf(scoreAll));
        // The colour follows the sign: -3 uses text_color_9, 0 uses text_color_2, and 12 uses the
        // theme colour.
        if (scoreAll < 0) {
            tv_score_all.setTextColor(getResources().getColor(R.color.text_color_9));
        } else if (scoreAll == 0) {
            tv_score_all.setTextColor(getResources().getColor(R.color.text_color_2));
        } else {
            tv_score_all.setTextColor(getResources().getColor(R.color.text_color_theme));
        }
        return allScore;
    }

    @Override
    public void onMultipleScore() {
        // Parses the order type back to an int; both subclasses build it with String.valueOf of an
        // int, e.g. "1". Nothing opens for an empty roster.
        if (Helper.isNotEmpty(studentAdapter.getData()))
            StudentListMultipleActivity.startAty(mSidebarClassBean, studentAdapter.getData(), Integer.valueOf(getOrderType()));
    }

}
