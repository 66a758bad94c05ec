/*
 * Reports students being added to or removed from a multiple selection.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.cmcc.amazingclass.common.bean.StudentBean;

public interface OnStudentGridMultipleLisener {
    void onAddStudent(StudentBean studentBean);
    void onRemoveStudent(StudentBean studentBean);
}
