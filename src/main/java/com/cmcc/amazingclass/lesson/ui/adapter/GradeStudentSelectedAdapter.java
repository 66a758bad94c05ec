/*
 * Lists students picked for grading; tapping a row reports the student as removed and drops it
 * from the list. The add and clear methods pass studentBeans to setNewData, and removeStudent
 * edits that same list before refreshing.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.listener.OnGradeStudentSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class GradeStudentSelectedAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    private OnGradeStudentSelectedListener onGradeStudentSelectedListener;
    /**
     * Every add and clear method passes this list to setNewData.
     */
    private List<StudentBean> studentBeans = new ArrayList<>();

    public GradeStudentSelectedAdapter() {
        super(R.layout.item_grade_student_selected);
    }

    public void setOnGradeStudentSelectedListener(OnGradeStudentSelectedListener onGradeStudentSelectedListener) {
        this.onGradeStudentSelectedListener = onGradeStudentSelectedListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentBean studentBean) {
        holder.setText(R.id.tv_student_name, studentBean.getStuName());
        // With no listener set, a tap does nothing; otherwise the listener hears of the removal
        // before the row is dropped.
        holder.itemView.setOnClickListener(view -> {
            if (onGradeStudentSelectedListener != null) {
                onGradeStudentSelectedListener.OnGradeStudentRemove(studentBean);
                removeStudent(studentBean);
            }
        });

    }

    /**
     * Removes the first equal entry, per List.remove, and then redraws every row rather than
     * animating one.
     */
    public void removeStudent(StudentBean studentBean) {
        studentBeans.remove(studentBean);
        notifyDataSetChanged();
    }

    /**
     * There is no duplicate check, so adding the same student twice shows it twice.
     */
    public void addStudent(StudentBean studentBean) {
        studentBeans.add(studentBean);
        setNewData(studentBeans);
    }

    /**
     * Replaces the whole selection; an empty argument leaves the list empty.
     */
    public void addAllStudent(List<StudentBean> studentBeanList) {
        studentBeans.clear();
        studentBeans.addAll(studentBeanList);
        setNewData(studentBeans);
    }

    public void removeAllStudent() {
        studentBeans.clear();
        setNewData(studentBeans);
    }

}
