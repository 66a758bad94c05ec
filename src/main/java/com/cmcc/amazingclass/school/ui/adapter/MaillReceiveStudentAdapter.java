/*
 * Multi-select list of grades, each labelled with its student count, with selectGradeList holding
 * the chosen grades. A row tap toggles one grade, and selectAll and cleanAll replace the selection
 * wholesale. After every change the list is redrawn and onCallBackListener reports the summed
 * student count, plus whether every row is selected, to the optional listener.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;

import java.util.ArrayList;
import java.util.List;

public class MaillReceiveStudentAdapter extends BaseQuickAdapter<SchoolGradeBean, BaseViewHolder> {

    /**
     * Membership uses contains, add and remove, so it relies on SchoolGradeBean's equals.
     */
    private List<SchoolGradeBean> selectGradeList = new ArrayList<>();

    public MaillReceiveStudentAdapter() {
        super(R.layout.item_school_maill_receive_student);
    }

    public void setOnMaillReceiveStudentListener(OnMaillReceiveStudentListener onMaillReceiveStudentListener) {
        this.onMaillReceiveStudentListener = onMaillReceiveStudentListener;
    }

    private OnMaillReceiveStudentListener onMaillReceiveStudentListener;

    public interface OnMaillReceiveStudentListener {
        /**
         * num is the total students across the selected grades; isAll is true when the selection
         * size equals the data size.
         */
        void onMaillReceiveStudent(int num, boolean isAll);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolGradeBean item) {
        // For example, a grade named "Grade 1" with 40 students shows as "Grade 1(40)".
        helper.setText(R.id.tv_grade_name, item.getGradeName() + "(" + item.getStuNumber() + ")");
        if (selectGradeList.contains(item)) {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_selecd_1);
        } else {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_unselecd_1);
        }
        helper.itemView.setOnClickListener(v -> {
            if (selectGradeList.contains(item))
                selectGradeList.remove(item);
            else
                selectGradeList.add(item);
            notifyDataSetChanged();
            onCallBackListener();
        });
    }


    public void selectAll() {
        // Clearing first keeps addAll from duplicating grades that were already selected.
        selectGradeList.clear();
        selectGradeList.addAll(getData());
        notifyDataSetChanged();
        onCallBackListener();
    }

    public void cleanAll() {
        selectGradeList.clear();
        notifyDataSetChanged();
        onCallBackListener();
    }

    private void onCallBackListener() {
        // Sums the selected grades' counts; for example, grades of 30 and 25 students report 55.
        int num = 0;
        for (SchoolGradeBean it : selectGradeList) {
            num += it.getStuNumber();
        }
        // Only sizes are compared for isAll, so an empty list with an empty selection reports 0 ==
        // 0, which is true.
        if (onMaillReceiveStudentListener != null)
            onMaillReceiveStudentListener.onMaillReceiveStudent(num, selectGradeList.size() == getData().size());
    }

    /**
     * Returns the live list, so callers see later changes.
     */
    public List<SchoolGradeBean> getSelectGradeList() {
        return selectGradeList;
    }
}
